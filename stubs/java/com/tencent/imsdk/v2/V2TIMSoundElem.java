// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): sound element; the file is uploaded to the backend stand-in on send.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    String path, url, uuid;
    int duration, dataSize;

    public String getPath() { return path; }
    public String getUUID() { return uuid; }
    public int getDuration() { return duration; }
    public int getDataSize() { return dataSize; }

    public void getUrl(V2TIMValueCallback<String> callback) {
        if (url != null) callback.onSuccess(url); else callback.onError(6017, "no url");
    }
}
