package com.lannetro.soundscape.utils;

public class TUIConstants {
    public static class TUIChat {
        /** Preferences file of the chat UI. */
        public static final String UI_PARAMS = "chat_ui_params";
        public static final String SOFT_KEY_BOARD_HEIGHT = "soft_key_board_height";
    }
}
