/*
 * Turns the intent behind a vendor push tap into a message string, choosing how to read it by the
 * brand BrandUtil reports. Huawei and Meizu return the "ext" extra, and Huawei swaps in a
 * placeholder bean with msgtype -1 when that extra lacks "msgtype". OPPO rebuilds an
 * OfflineMessageBean from separate extras and serializes it with Gson. vivo, Xiaomi and unmatched
 * brands only log and return data as first set. A null intent or null extras yields null.
 */
package com.lannetro.soundscape.Im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.ui.fragment.message.entity.OfflineMessageBean;
import com.lannetro.soundscape.utils.BrandUtil;

import java.util.Set;

public class OfflineMessageDispatcher {
    private final static String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * 解析离线消息
     */
    public static String parseOfflineMessage(Intent intent) {
        LogUtils.i(TAG, "intent: " + intent);
        if (intent == null) return null;
        String data = "";
        if (BrandUtil.isBrandVivo()) {
            // vivo
            LogUtils.d("im推送", "vivo" + data);
        } else if (BrandUtil.isBrandXiaoMi()) {
            // 小米
            LogUtils.d("im推送", "xiaomi" + data);
        } else if (BrandUtil.isBrandHuawei()) {
            // 华为
            Bundle bundle = intent.getExtras();
            if (bundle == null) return null;
            data = bundle.getString("ext");
            // The check is textual only, so any ext containing the word msgtype passes through
            // unchanged, even when it is not valid JSON.
            if(TextUtils.isEmpty(data) || !data.contains("msgtype")){
                OfflineMessageBean offlineMessageBean = new OfflineMessageBean();
                offlineMessageBean.msgtype = -1;
                data = GsonUtils.toJson(offlineMessageBean);
            }
            LogUtils.d("im推送", "huawei" + data);
            LogUtils.d("im推送", "huawei" + bundle.toString());
        } else if (BrandUtil.isBrandOppo()) {
            // OPPO：从 extras 的各个键组装消息
            Bundle bundle = intent.getExtras();
            if (bundle == null) return null;
            Set<String> keySet = bundle.keySet();
            if (null != keySet) {
                OfflineMessageBean offlineMessageBean = new OfflineMessageBean();
                // Keys outside the six handled cases are logged and otherwise ignored; Bundle keys
                // are unique, so no field is assigned twice.
                for (String key : keySet) {
                    String value = bundle.getString(key);
                    switch (key) {
                        case "msgtype":
                            // parseInt throws NumberFormatException, uncaught here, when the value
                            // is null (missing or non-String extra) or non-numeric; for example
                            // "2" sets msgtype to 2.
                            offlineMessageBean.msgtype = Integer.parseInt(value);
                            break;
                        case "text":
                            offlineMessageBean.text = value;
                            break;
                        case "sub_type":
                            offlineMessageBean.sub_type = Integer.parseInt(value);
                            break;
                        case "rid":
                            offlineMessageBean.rid = value;
                            break;
                        case "url":
                            offlineMessageBean.url= value;
                            break;
                        case "title":
                            offlineMessageBean.title= value;
                            break;
                    }
                    LogUtils.d("im推送", "key = " + key+ ":value = "+value);
                }
                data = GsonUtils.toJson(offlineMessageBean);
            }
            LogUtils.d("im推送", "oppo "+data);
        } else if (BrandUtil.isBrandMeizu()){
            // 魅族
            Bundle bundle = intent.getExtras();
            if (bundle == null) return null;
            // Returned as read, so the result is null when the extra is absent.
            data = bundle.getString("ext");
            LogUtils.d("im推送", "meizu" + data);
        }
        LogUtils.d("im推送", "ext：" + data);
        return data;
    }
}
