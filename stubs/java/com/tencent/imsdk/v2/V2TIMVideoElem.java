// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): video element.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    String videoPath, videoUrl;
    int duration;

    public String getVideoPath() { return videoPath; }
}
