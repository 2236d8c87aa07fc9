// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): group info.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID, groupName, groupType;

    public String getGroupID() { return groupID; }
}
