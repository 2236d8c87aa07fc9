package com.lannetro.soundscape.app.view;

/** Camera helper; callers use only its focus callback type. */
public class CameraInterface {
    public interface FocusCallback {
        void focusSuccess();
    }
}
