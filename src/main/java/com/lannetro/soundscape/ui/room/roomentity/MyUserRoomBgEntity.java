/*
 * Holds a page of room backgrounds owned by the user: a total count and a list of entries. Each
 * entry has its background info, expiry, price options and image fields. Each entry also has
 * isSelect and isCustomAdd, booleans with setters that let code mark an entry beyond what the
 * server sent.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class MyUserRoomBgEntity extends BaseEntity {

    /**
     * count is stored as sent and is never checked against list.size(); list stays null when its
     * key is absent.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * end_time is numeric while end_time_str and start_time are strings; nothing here converts
         * between them, so callers pick the form they need.
         */
        private long end_time;
        private String back_id;
        private BackInfoEntity backInfo;
        private String end_time_str;
        private String id;
        /**
         * Integer codes rather than booleans; any reading of them as true or false happens outside
         * this class.
         */
        private int is_overdue;
        private int is_ribbon;
        private String uid;
        private String img_extend;
        private List<PriceListEntity> priceList;
        /**
         * Defaults to false; Gson fills isSelect and isCustomAdd only if the JSON has keys with
         * exactly these names.
         */
        private boolean isSelect;
        private String start_time;
        private boolean isCustomAdd;
        private String backimg_url;

        private String upload_id; //自定义id
        public String getUpload_id() {
            return upload_id;
        }

        public void setUpload_id(String upload_id) {
            this.upload_id = upload_id;
        }

        public String getBackimg_url() {
            return backimg_url;
        }

        public void setBackimg_url(String backimg_url) {
            this.backimg_url = backimg_url;
        }

        /**
         * The getter and setter drop the is prefix of the field name, following the JavaBean
         * boolean style.
         */
        public boolean isCustomAdd() {
            return isCustomAdd;
        }

        public void setCustomAdd(boolean customAdd) {
            isCustomAdd = customAdd;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time_str() {
            return end_time_str;
        }

        public void setEnd_time_str(String end_time_str) {
            this.end_time_str = end_time_str;
        }

        public String getBack_id() {
            return back_id;
        }

        public void setBack_id(String back_id) {
            this.back_id = back_id;
        }

        public BackInfoEntity getBackInfo() {
            return backInfo;
        }

        public void setBackInfo(BackInfoEntity backInfo) {
            this.backInfo = backInfo;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_overdue() {
            return is_overdue;
        }

        public void setIs_overdue(int is_overdue) {
            this.is_overdue = is_overdue;
        }

        public int getIs_ribbon() {
            return is_ribbon;
        }

        public void setIs_ribbon(int is_ribbon) {
            this.is_ribbon = is_ribbon;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getImg_extend() {
            return img_extend;
        }

        public void setImg_extend(String img_extend) {
            this.img_extend = img_extend;
        }

        public List<PriceListEntity> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListEntity> priceList) {
            this.priceList = priceList;
        }
    }
}
