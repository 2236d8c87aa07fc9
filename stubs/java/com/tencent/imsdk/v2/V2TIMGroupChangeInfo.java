// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): group info change.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    int type;
    String value;
}
