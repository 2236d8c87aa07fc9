// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): file element.
package com.tencent.imsdk.v2;

public class V2TIMFileElem {
    String path, fileName, url;

    public String getFileName() { return fileName; }
}
