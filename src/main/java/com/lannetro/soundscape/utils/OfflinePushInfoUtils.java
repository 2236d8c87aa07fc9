/*
 * Copies the app's OfflinePushInfo into the Tencent IM SDK's V2TIMOfflinePushInfo field by field:
 * title, description, extension, two vendor-specific channel settings, the sound file path and the
 * badge flag. A null input yields null. Each call returns a new object, and fields not copied keep
 * that object's defaults.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.ui.fragment.message.entity.OfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

public class OfflinePushInfoUtils {

    public static V2TIMOfflinePushInfo convertOfflinePushInfoToV2PushInfo(OfflinePushInfo info){
        if (info == null){
            return null;
        }
        V2TIMOfflinePushInfo v2TimOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TimOfflinePushInfo.setTitle(info.getTitle());
        v2TimOfflinePushInfo.setDesc(info.getDescription());
        v2TimOfflinePushInfo.setExt(info.getExtension());
        v2TimOfflinePushInfo.setAndroidOPPOChannelID(info.getOppoChannelID());
        v2TimOfflinePushInfo.setAndroidVIVOClassification(info.getVivoClassification());
        v2TimOfflinePushInfo.setIOSSound(info.getSoundFilePath());
        v2TimOfflinePushInfo.setIgnoreIOSBadge(info.isIgnoreIOSBadge());
        return v2TimOfflinePushInfo;
    }
}
