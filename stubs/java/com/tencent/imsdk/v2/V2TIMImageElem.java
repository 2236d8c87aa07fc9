// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): image element; the file is uploaded to the backend stand-in on send.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0, V2TIM_IMAGE_TYPE_THUMB = 1, V2TIM_IMAGE_TYPE_LARGE = 2;
    String path;
    List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() { return path; }

    public List<V2TIMImage> getImageList() { return imageList; }

    public static class V2TIMImage {
        String uuid, url;
        int type, size, width, height;

        public String getUUID() { return uuid; }
        public int getType() { return type; }
        public String getUrl() { return url; }
        public int getSize() { return size; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
