/*
 * Mutable user row that carries both name/image and nickname/headimage, plus an itemType and a
 * public isCheck flag. Unlike most entities here it has setters, so rows can be built or edited in
 * code.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ListBean extends BaseEntity {

    private String age;
    private String sex;
    private String rid;
    private String status;
    private String name;
    private String image;
    private int itemType;
    /**
     * Public, and also written by setCheck; both reach the same field, which defaults to false.
     */
    public boolean isCheck;
    private String uid;
    private String nickname;
    private String headimage;

    public void setCheck(boolean check) {
        isCheck = check;
    }
    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getRid() {
        return rid;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
}
