/*
 * Models a burn-after-reading image message: it holds the image URL, local path and size read from
 * the custom data, along with a burn status. Reading starts a countdown of
 * ConstantHolder.customBurnTimeoutMillis that moves the status from reading to burned.
 * requestBurnImageStatus answers from local state when it can and otherwise asks the server, keyed
 * by the message's seq, random and timestamp. The timer callbacks and the server response both
 * write the shared status field.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.os.CountDownTimer;

import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

public class CustomImageBurnMessageBean extends TUIMessageBean {
    /**
     * True from burnThis until the timer finishes; while it is true, requestBurnImageStatus
     * answers 3 without asking the server.
     */
    private boolean isReading = false;
    /**
     * 阅后即焚图片链接
     */
    private String imageUrl;

    private String sendingId;

    /**
     * 图片宽度
     */
    private int imgWidth;
    /**
     * 图片高度
     */
    private int imgHeight;

    private String localPath;

    /**
     * 阅后即焚状态，-1=未获取，3=阅读中，2=已焚毁
     */
    private int status = -1;

    /**
     * 剩余毫秒
     */
    private long remainingMillis = ConstantHolder.customBurnTimeoutMillis;
    /**
     * Only one timer runs at a time, because burnThis cancels the previous one before replacing
     * it.
     */
    private CountDownTimer countDownTimer;

    private int listIndex;

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public String getSendingId() {
        return sendingId;
    }

    public void setSendingId(String sendingId) {
        this.sendingId = sendingId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String onGetDisplayString() {
        // Returns the fixed label that onProcessMessage stores as the extra.
        return getExtra();
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String body = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // Each field re-parses the body, and a missing key throws at that step. For example,
            // with no "localPath" key, imageUrl is set while localPath, width and height keep
            // their previous values.
            imageUrl = new JSONObject(body).getJSONObject("data").getString("url");
            localPath = new JSONObject(body).getJSONObject("data").getString("localPath");
            imgWidth = new JSONObject(body).getJSONObject("data").getInt("width");
            imgHeight = new JSONObject(body).getJSONObject("data").getInt("height");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is set whatever the outcome of parsing.
        setExtra("阅后即焚");
    }

    /**
     * Each call restarts from the full timeout; with 5000 ms and a 500 ms interval,
     * remainingMillis drops in roughly half-second steps until onFinish sets it to 0 and the
     * status to 2.
     */
    public void burnThis() {
        isReading = true;
        status = 3;
        remainingMillis = ConstantHolder.customBurnTimeoutMillis;
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(ConstantHolder.customBurnTimeoutMillis, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                status = 2;
                isReading = false;
            }
        };
        countDownTimer.start();
    }

    public void setReading(boolean isReading) {
        // Once the status is reading or burned, calls are ignored, so the countdown cannot restart
        // and a burned image cannot be revived. From the unknown status, false marks the image
        // burned straight away without a timer.
        if ((status == 3) || (status == 2)) {
            return;
        }
        this.isReading = isReading;
        if (isReading) {
            burnThis();
        } else {
            status = 2;
        }
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public int getBurnImageStatus() {
        return status;
    }


    /**
     * Decision order: while reading it answers 3, an unknown status with a message goes to the
     * server, and every other case returns the local status.
     */
    public void requestBurnImageStatus(BurnImageStatusCallback callback) {
        if (isReading) {
            if (null != callback) {
                callback.onBurnImageStatusGet(3);
            }
            return;
        }

        if (status == -1) {
            if(null != getV2TIMMessage()) {
                requestBurnImageStateFromServer(new BurnImageStatusCallback() {
                    @Override
                    public void onBurnImageStatusGet(int status) {
                        if (null != callback) {
                            callback.onBurnImageStatusGet(status);
                        }
                    }
                });
            } else {
                if (null != callback) {
                    callback.onBurnImageStatusGet(status);
                }
            }
        }else{

            if (null != callback) {
                callback.onBurnImageStatusGet(status);
            }
        }

    }

    public void requestBurnImageStateFromServer(BurnImageStatusCallback callback) {
        // Without a message there is no key to query, so the callback gets -1 and no request is
        // sent.
        if (null == getV2TIMMessage()) {
            if (null != callback) {
                callback.onBurnImageStatusGet(-1);
            }
            return;
        }

        // Builds the server key; for example, seq 12, random 345 and timestamp 678 give
        // "12_345_678".
        String seq = getV2TIMMessage().getSeq() + "_" + getV2TIMMessage().getRandom() + "_" + getV2TIMMessage().getTimestamp();

        String destUid = "";
        // For a message this user sent, the destination is the message's user ID; otherwise it is
        // the logged-in user's uid, or "" when no user is stored.
        if (getV2TIMMessage().isSelf()) {
            destUid = getV2TIMMessage().getUserID();
        } else {
            UserEntity userEntity = AppMemContext.getUserEntiry();
            destUid = (null == userEntity ? "" : userEntity.getUid());
        }

        // The status changes only when the response has at least one item; that first item's
        // status string is parsed, and a non-numeric value resets the status to -1. The callback
        // is then called with the current status, even when it is unchanged.
        RequestUtils.getInstance().requestBurnImageStatus(getV2TIMMessage().getSender(), destUid, seq, t -> {
            if (null != t && null != t.getData() && t.getData().size() > 0) {
                String strStatus = t.getData().get(0).getStatus();
                try {
                    status = Integer.parseInt(strStatus);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    status = -1;
                }
            }

            if (null != callback) {
                callback.onBurnImageStatusGet(status);
            }
        });
    }

    /**
     * Receives a status code: -1 for unknown, 3 for reading or 2 for burned.
     */
    public interface BurnImageStatusCallback {
        void onBurnImageStatusGet(int status);
    }
}
