// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): location element.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem {
    String desc;
    double longitude, latitude;

    public String getDesc() { return desc; }
}
