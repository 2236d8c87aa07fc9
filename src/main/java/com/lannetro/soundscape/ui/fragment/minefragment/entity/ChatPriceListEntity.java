/*
 * Groups price options for three kinds of chat (message, voice and video), each held as a list of
 * value/extension pairs. A MaxBean alongside them holds a single int for each kind. The class
 * itself never compares the lists with the max values or with each other.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class ChatPriceListEntity extends BaseEntity {

    private List<MessagePriceBean> message_price;

    private MaxBean max;

    /**
     * voice_price and video_price reuse MessagePriceBean, so all three lists share the same
     * val/ext shape.
     */
    private List<MessagePriceBean> voice_price;
    private List<MessagePriceBean> video_price;

    public List<MessagePriceBean> getMessage_price() {
        return message_price;
    }

    public void setMessage_price(List<MessagePriceBean> message_price) {
        this.message_price = message_price;
    }

    public MaxBean getMax() {
        return max;
    }

    public void setMax(MaxBean max) {
        this.max = max;
    }

    public List<MessagePriceBean> getVoice_price() {
        return voice_price;
    }

    public void setVoice_price(List<MessagePriceBean> voice_price) {
        this.voice_price = voice_price;
    }

    public List<MessagePriceBean> getVideo_price() {
        return video_price;
    }

    public void setVideo_price(List<MessagePriceBean> video_price) {
        this.video_price = video_price;
    }

    /**
     * One price option: val is an int amount and ext is a string carried beside it, and neither is
     * checked.
     */
    public static class MessagePriceBean {
        private int val;
        private String ext;

        public int getVal() {
            return val;
        }

        public void setVal(int val) {
            this.val = val;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }
    }

    /**
     * Holds one int for each chat kind, under the same three names as the outer lists, but as
     * single numbers rather than lists.
     */
    public static class MaxBean {
        private int message_price;
        private int voice_price;
        private int video_price;

        public int getMessage_price() {
            return message_price;
        }

        public void setMessage_price(int message_price) {
            this.message_price = message_price;
        }

        public int getVoice_price() {
            return voice_price;
        }

        public void setVoice_price(int voice_price) {
            this.voice_price = voice_price;
        }

        public int getVideo_price() {
            return video_price;
        }

        public void setVideo_price(int video_price) {
            this.video_price = video_price;
        }
    }
}
