package com.lannetro.soundscape.data.entity;

/** A push message: its body carries the ticker, the vibrate flag and the details as JSON (custom). */
public class NotificeEntiry {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String ticker, custom;
        private boolean play_vibrate;

        public String getTicker() {
            return ticker;
        }

        public String getCustom() {
            return custom;
        }

        public boolean getPlay_vibrate() {
            return play_vibrate;
        }
    }
}
