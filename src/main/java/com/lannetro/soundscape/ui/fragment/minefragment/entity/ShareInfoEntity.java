/*
 * Share details behind getters only: download_url, invite_code, nickname and headimage, all
 * strings. The class never assigns them, so each stays null unless it is set from outside.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ShareInfoEntity extends BaseEntity {

    private String download_url;
    private String invite_code;
    private String nickname;
    private String headimage;

    public String getDownload_url() {
        return download_url;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }
}
