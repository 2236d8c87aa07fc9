// Stand-in for YImagePicker (com.ypx.imagepicker): ProgressSceneEnum, what a progress dialog is shown for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop
}
