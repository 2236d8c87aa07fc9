// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): group member page.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberInfoResult {
    long nextSeq;
    List<V2TIMGroupMemberInfo> memberInfoList = new ArrayList<>();

    public long getNextSeq() { return nextSeq; }

    public List<V2TIMGroupMemberInfo> getMemberInfoList() { return memberInfoList; }
}
