/*
 * Holds one share option, whose icon, display name and platform are fixed by the constructor, plus
 * a selection flag that setSelection can change later.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

/**
 * 分享页面要显示的数据（分享按钮，分享名称，分享所带参数）
 */

public class ShareBean extends BaseEntity {

    protected final int shareIcon;
    protected final String shareName;
    protected final Platform sharePlatform;
    /**
     * This is the only non-final constructor value, so one instance can be marked and unmarked
     * without being rebuilt.
     */
    protected boolean isSelection;

    /**
     * These four have getters but no setter or constructor parameter, so they stay null unless
     * filled by reflection.
     */
    private String shareUrl;
    private String thumbUrl;
    private String shareTitle;
    private String shareContent;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public ShareBean(int shareIcon, String shareName, Platform sharePlatform, boolean isSelection) {
        this.shareIcon = shareIcon;
        this.shareName = shareName;
        this.sharePlatform = sharePlatform;
        this.isSelection = isSelection;
    }

    public int getShareIcon() {
        return shareIcon;
    }

    public String getShareName() {
        return shareName;
    }


    public Platform getSharePlatform() {
        return sharePlatform;
    }

    public boolean isSelection() {
        return isSelection;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }
}
