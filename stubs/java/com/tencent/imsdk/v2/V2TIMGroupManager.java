// Stand-in for the Tencent IM SDK's V2TIMGroupManager (not obtainable here): joined groups and members kept by the backend stand-in.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {}

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager.getInstance().ask("groups", new JsonObject(), r -> V2TIMManager.list(r.get("groups"), V2TIMGroupInfo.class), callback);
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        JsonObject q = new JsonObject();
        q.addProperty("groupID", groupID);
        V2TIMManager.getInstance().ask("members", q, r -> {
            V2TIMGroupMemberInfoResult res = new V2TIMGroupMemberInfoResult();
            res.memberInfoList.addAll(V2TIMManager.list(r.get("members"), V2TIMGroupMemberInfo.class));
            return res;
        }, callback);
    }
}
