// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): conversation as kept by the backend stand-in.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1, V2TIM_GROUP = 2;
    String conversationID, userID, groupID, groupType, showName, faceUrl, draftText;
    long draftTimestamp;
    int type, unreadCount;
    boolean pinned;
    long ver;
    V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }
    public int getType() { return type; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public String getDraftText() { return draftText; }
    public long getDraftTimestamp() { return draftTimestamp; }
    public String getGroupType() { return groupType; }
    public int getUnreadCount() { return unreadCount; }
    public boolean isPinned() { return pinned; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
}
