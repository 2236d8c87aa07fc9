/*
 * Bean for image messages: it picks one address to load from the IM image element and uses a fixed
 * label as its display and extra text.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMImageElem e = v2TIMMessage.getImageElem();
        // Starts from the local path and then walks the image list: a thumbnail URL always
        // replaces it, and while it is still null the first listed URL fills it. With no local
        // path and images [origin, thumb], path ends as the thumb URL; with no thumb, it stays the
        // first image's URL.
        path = e.getPath();
        for (V2TIMImageElem.V2TIMImage i : e.getImageList()) {
            if (i.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB || path == null) path = i.getUrl();
        }
        setExtra("[图片]");
    }

    /** Local file of a message being sent, else the thumbnail's address. */
    public String getDataPath() {
        return path;
    }
}
