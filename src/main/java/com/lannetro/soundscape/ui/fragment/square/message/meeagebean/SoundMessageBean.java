/*
 * Bean for voice messages: it keeps the clip length and resolves a playable location, preferring
 * the local file and otherwise asking the SDK for the download address.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class SoundMessageBean extends TUIMessageBean {
    private int duration;

    @Override
    public String onGetDisplayString() {
        return "[语音]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Requires a sound element; the duration is what the holder prints beside the bubble.
        duration = v2TIMMessage.getSoundElem().getDuration();
        setExtra("[语音]");
    }

    public int getDuration() {
        return duration;
    }

    /** Local file while sending, else the address the server gives. */
    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMSoundElem e = getV2TIMMessage().getSoundElem();
        // The local file is used only if it still exists on disk. That branch answers the callback
        // at once, while the SDK branch answers later; a bean without setCommonAttribute has no
        // message and throws here.
        if (e.getPath() != null && new java.io.File(e.getPath()).exists()) callback.onSuccess(e.getPath());
        else e.getUrl(callback);
    }
}
