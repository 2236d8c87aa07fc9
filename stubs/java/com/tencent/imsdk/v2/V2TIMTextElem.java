// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): text element.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    String text;

    public String getText() { return text; }
}
