// Stand-in for YImagePicker (com.ypx.imagepicker): PickerItemAdapter, the picker grid's adapter (no picker UI in this stand-in).
package com.ypx.imagepicker.adapter;

public class PickerItemAdapter {
}
