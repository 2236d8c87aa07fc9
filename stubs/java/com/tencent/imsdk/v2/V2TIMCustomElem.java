// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): custom (JSON bytes) element.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    byte[] data, extension;
    String description;

    public byte[] getData() { return data; }
    public String getDescription() { return description; }
    public byte[] getExtension() { return extension; }
}
