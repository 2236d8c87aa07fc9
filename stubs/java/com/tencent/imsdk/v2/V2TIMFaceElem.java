// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): face element.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem {
    int index;
    byte[] data;

    public int getIndex() { return index; }
    public byte[] getData() { return data; }
}
