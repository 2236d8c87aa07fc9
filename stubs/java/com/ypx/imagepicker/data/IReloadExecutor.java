// Stand-in for YImagePicker (com.ypx.imagepicker): IReloadExecutor, the picker's reload action (no picker UI in this stand-in).
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
