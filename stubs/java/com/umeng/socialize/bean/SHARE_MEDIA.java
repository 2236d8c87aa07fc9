// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize, not obtainable here): target platforms.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA;

    public String getName() { return name().toLowerCase(Locale.ROOT); }
}
