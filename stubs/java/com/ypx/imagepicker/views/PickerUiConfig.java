// Stand-in for YImagePicker (com.ypx.imagepicker): PickerUiConfig, the picker's look; this stand-in shows no picker UI, so the settings are accepted and unused.
package com.ypx.imagepicker.views;

public class PickerUiConfig {
    public void setThemeColor(int themeColor) {
    }

    public void setStatusBarColor(int statusBarColor) {
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
    }

    public void setFolderListOpenDirection(int folderListOpenDirection) {
    }

    public void setFolderListOpenMaxMargin(int folderListOpenMaxMargin) {
    }

    public void setShowStatusBar(boolean showStatusBar) {
    }

    public void setPickerUiProvider(PickerUiProvider pickerUiProvider) {
    }
}
