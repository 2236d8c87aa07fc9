// Stand-in for YImagePicker (com.ypx.imagepicker): ICameraExecutor, the picker's camera action (no camera in this stand-in).
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
}
