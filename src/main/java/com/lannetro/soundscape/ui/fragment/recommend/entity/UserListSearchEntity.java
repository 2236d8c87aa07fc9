/*
 * Holds one user search result with its display fields, chat counters and an optional FancyInfo,
 * plus two booleans, isSelected and isVisible, that only the accessors here change. Both it and
 * FancyInfo implement Serializable, so a result carries its FancyInfo when serialized. Since no
 * serialVersionUID is declared, the derived identifier shifts with any member change.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

import java.io.Serializable;

public class UserListSearchEntity implements Serializable{

    /**
     * Starts false, while isVisible below starts true, so a fresh object is visible but
     * unselected.
     */
    private boolean isSelected;
    private String input_val;
    private int status;
    /**
     * A String, whereas FancyInfo.uid is an int, so matching the two needs conversion:
     * Integer.parseInt("1024") gives 1024, and text beyond 2147483647 throws
     * NumberFormatException.
     */
    private String uid;
    private String sex;
    private String nickname;
    private String headimage;
    private String signature;
    private int user_room_status;
    /**
     * An Integer wrapper, so it is null until set, and unboxing it to int while null throws
     * NullPointerException; the other counters are primitives that read 0.
     */
    private Integer age;
    private int chat_number;
    private String chat_rag;
    /**
     * A separate int from chat_rag_num_day, with no code linking them, so updating one never
     * changes the other.
     */
    private int chat_rag_num;
    private int is_chat;
    private int chat_rag_num_day ;

    public FancyInfo getFancy_info() {
        return fancy_info;
    }

    public void setFancy_info(FancyInfo fancy_info) {
        this.fancy_info = fancy_info;
    }

    /**
     * Null until setFancy_info runs, so getFancy_info().getImg_url() throws NullPointerException
     * until then.
     */
    private FancyInfo fancy_info;
    private boolean isVisible=true;


    public int getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(int is_chat) {
        this.is_chat = is_chat;
    }

    public int getChat_rag_num_day() {
        return chat_rag_num_day;
    }

    public void setChat_rag_num_day(int chat_rag_num_day) {
        this.chat_rag_num_day = chat_rag_num_day;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * The parameter is named visible rather than isVisible, so the bare assignment reaches the
     * field without needing this.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChat_rag() {
        return chat_rag;
    }

    public void setChat_rag(String chat_rag) {
        this.chat_rag = chat_rag;
    }

    public int getChat_rag_num() {
        return chat_rag_num;
    }

    public void setChat_rag_num(int chat_rag_num) {
        this.chat_rag_num = chat_rag_num;
    }

    public int getChat_number() {
        return chat_number;
    }

    public void setChat_number(int chat_number) {
        this.chat_number = chat_number;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public int getUser_room_status() {
        return user_room_status;
    }

    public void setUser_room_status(int user_room_status) {
        this.user_room_status = user_room_status;
    }

    public String getInput_val() {
        return input_val;
    }

    public void setInput_val(String input_val) {
        this.input_val = input_val;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Static nested and Serializable, so it can be created on its own and travel inside a
     * serialized result.
     */
    public static class FancyInfo implements Serializable {

        private int fancy_id;
        private String fancy_path;
        private String img_url;
        /**
         * An int, so it reads 0 until setSource_type runs; the class puts no limit on its values.
         */
        private int source_type;
        private int uid;

        public int getFancy_id() {
            return fancy_id;
        }

        public void setFancy_id(int fancy_id) {
            this.fancy_id = fancy_id;
        }

        public String getFancy_path() {
            return fancy_path;
        }

        public void setFancy_path(String fancy_path) {
            this.fancy_path = fancy_path;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
