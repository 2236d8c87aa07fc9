// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): offline push info attached to a message.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    String title, desc, oppoChannelID, vivoClassification, iosSound;
    byte[] ext;
    boolean ignoreIOSBadge;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public byte[] getExt() { return ext; }
    public void setExt(byte[] ext) { this.ext = ext; }
    public void setAndroidOPPOChannelID(String id) { oppoChannelID = id; }
    public void setAndroidVIVOClassification(int c) { vivoClassification = String.valueOf(c); }
    public void setIOSSound(String sound) { iosSound = sound; }
    public void setIgnoreIOSBadge(boolean ignore) { ignoreIOSBadge = ignore; }
}
