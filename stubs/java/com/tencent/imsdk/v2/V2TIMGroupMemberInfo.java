// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): group member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID, nickName, faceUrl;

    public String getUserID() { return userID; }
}
