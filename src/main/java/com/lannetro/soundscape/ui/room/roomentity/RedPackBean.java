/*
 * Holds a red-packet payload: a type and a time value plus a list of DataBean records, each
 * describing one packet by sender, receiver, price, counts, timings, id and status. DataBean keeps
 * the super flag as an int but exposes it as a boolean. It starts its status at -1 rather than 0
 * and carries current_down_time, a long, alongside the int down_time. Both classes override
 * toString; the outer one prints the list, which in turn prints each DataBean.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

/**
 * 服务器实体_红包
 *
 */

public class RedPackBean  extends BaseEntity{

    /**
     * Primitive ints: an unset type or time reads 0.
     */
    private int type;
    private int time;
    /**
     * May be null until set; callers iterating it must check first.
     */
    private List<DataBean> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Concatenating the list calls List.toString, which prints each DataBean through its own
     * toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "RedPackBean{" +
                "type=" + type +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    /**
     * One packet record; its numeric fields default to 0 apart from red_status, so only the status
     * has a distinct not-set value.
     */
    public static class DataBean {
        /**
         * rid:直播间rid
         * sendTime:红包发送时间
         * red_id:红包id
         * handletime:点击红包的时间
         * down_time:服务端传回的倒计时
         */
        private int rid;
        private int srcUid;
        private int dstUid;
        /**
         * price, gid, count and userCount are stored as given; nothing in this class bounds them.
         */
        private int price;
        private int gid;
        private int count;
        private int userCount;
        private int sendTime;
        private int handletime;
        private String src_nickname;
        private String src_headimage;
        private String dst_nickname;
        private String dst_headimage;
        private int is_super;//是不是超级红包
        private String red_id;//红包id
        private int red_status = -1;//红包状态，-1为未设置
        private int down_time;
        /**
         * The only field toString leaves out, and a long while down_time is an int; nothing in
         * this class links the two, so callers must set it themselves.
         */
        private long current_down_time;//本地计算的时间

        /**
         * True only when is_super is exactly 1; 0, 2 or -1 all give false.
         */
        public boolean isIs_super() {
            return is_super == 1;
        }

        /**
         * Takes the raw int, not a boolean, so any value can be stored even though the getter
         * reduces it to equal-to-1 or not.
         */
        public void setIs_super(int is_super) {
            this.is_super = is_super;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public int getSrcUid() {
            return srcUid;
        }

        public void setSrcUid(int srcUid) {
            this.srcUid = srcUid;
        }

        public int getDstUid() {
            return dstUid;
        }

        public void setDstUid(int dstUid) {
            this.dstUid = dstUid;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getSendTime() {
            return sendTime;
        }

        public void setSendTime(int sendTime) {
            this.sendTime = sendTime;
        }

        public int getHandletime() {
            return handletime;
        }

        public void setHandletime(int handletime) {
            this.handletime = handletime;
        }

        public String getSrc_nickname() {
            return src_nickname;
        }

        public void setSrc_nickname(String src_nickname) {
            this.src_nickname = src_nickname;
        }

        public String getSrc_headimage() {
            return src_headimage;
        }

        public void setSrc_headimage(String src_headimage) {
            this.src_headimage = src_headimage;
        }

        public String getDst_nickname() {
            return dst_nickname;
        }

        public void setDst_nickname(String dst_nickname) {
            this.dst_nickname = dst_nickname;
        }

        public String getDst_headimage() {
            return dst_headimage;
        }

        public void setDst_headimage(String dst_headimage) {
            this.dst_headimage = dst_headimage;
        }

        public String getRed_id() {
            return red_id;
        }

        public void setRed_id(String red_id) {
            this.red_id = red_id;
        }

        public int getRed_status() {
            return red_status;
        }

        public void setRed_status(int red_status) {
            this.red_status = red_status;
        }

        public int getDown_time() {
            return down_time;
        }

        public void setDown_time(int down_time) {
            this.down_time = down_time;
        }

        public long getCurrent_down_time() {
            return current_down_time;
        }

        public void setCurrent_down_time(long current_down_time) {
            this.current_down_time = current_down_time;
        }


        /**
         * Wraps is_super and red_status in quotes as if they were text, e.g. is_super='1',
         * red_status='-1', and omits current_down_time.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "rid=" + rid +
                    ", srcUid=" + srcUid +
                    ", dstUid=" + dstUid +
                    ", price=" + price +
                    ", gid=" + gid +
                    ", count=" + count +
                    ", userCount=" + userCount +
                    ", sendTime=" + sendTime +
                    ", handletime=" + handletime +
                    ", src_nickname='" + src_nickname + '\'' +
                    ", src_headimage='" + src_headimage + '\'' +
                    ", dst_nickname='" + dst_nickname + '\'' +
                    ", dst_headimage='" + dst_headimage + '\'' +
                    ", is_super='" + is_super + '\'' +
                    ", red_id='" + red_id + '\'' +
                    ", red_status='" + red_status + '\'' +
                    ", down_time=" + down_time +
                    '}';
        }
    }
}
