package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share targets of the share dialogs, each with its share SDK platform. */
public enum Platform {
    WECHAT(SHARE_MEDIA.WEIXIN),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE);

    private final SHARE_MEDIA thirdParty;

    Platform(SHARE_MEDIA thirdParty) {
        this.thirdParty = thirdParty;
    }

    public SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }
}
