// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): message; travels as JSON through the backend stand-in.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0, V2TIM_ELEM_TYPE_TEXT = 1, V2TIM_ELEM_TYPE_CUSTOM = 2, V2TIM_ELEM_TYPE_IMAGE = 3,
            V2TIM_ELEM_TYPE_SOUND = 4, V2TIM_ELEM_TYPE_VIDEO = 5, V2TIM_ELEM_TYPE_FILE = 6, V2TIM_ELEM_TYPE_LOCATION = 7,
            V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_MSG_STATUS_SENDING = 1, V2TIM_MSG_STATUS_SEND_SUCC = 2, V2TIM_MSG_STATUS_SEND_FAIL = 3,
            V2TIM_MSG_STATUS_HAS_DELETED = 4, V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5, V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    String msgID, sender, receiver, groupID, nickName, nameCard, faceUrl, cloudCustomData;
    long timestamp, seq, random;
    int elemType, status;
    boolean excludedFromUnreadCount, peerRead;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMFileElem fileElem;
    V2TIMLocationElem locationElem;
    V2TIMFaceElem faceElem;
    V2TIMOfflinePushInfo offlinePushInfo;

    public String getMsgID() { return msgID; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getNameCard() { return nameCard; }
    public String getFaceUrl() { return faceUrl; }
    public String getGroupID() { return groupID; }
    public long getTimestamp() { return timestamp; }
    public long getSeq() { return seq; }
    public long getRandom() { return random; }
    public int getElemType() { return elemType; }
    public int getStatus() { return status; }
    /**
     * isPeerRead and isRead both read the one peerRead field here; in the Tencent IM SDK they are
     * separate states, the peer having read one's own message versus the local user having read a
     * received one.
     */
    public boolean isPeerRead() { return peerRead; }
    /** Own messages, and received ones once their conversation is marked read (the backend keeps one flag a message). */
    public boolean isRead() { return isSelf() || peerRead; }
    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }
    public void setExcludedFromUnreadCount(boolean excluded) { excludedFromUnreadCount = excluded; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String data) { cloudCustomData = data; }
    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMImageElem getImageElem() { return imageElem; }
    public V2TIMSoundElem getSoundElem() { return soundElem; }
    public V2TIMVideoElem getVideoElem() { return videoElem; }
    public V2TIMFileElem getFileElem() { return fileElem; }
    public V2TIMLocationElem getLocationElem() { return locationElem; }
    public V2TIMFaceElem getFaceElem() { return faceElem; }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** C2C: the other party of the chat; group messages: null. */
    public String getUserID() {
        return groupID != null ? null : isSelf() ? receiver : sender;
    }
}
