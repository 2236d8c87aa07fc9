/*
 * Broadcast receiver that turns a clicked notification's intent extras into a
 * NotificeDetailsEntiry. It serializes that entity to JSON and hands the string to
 * CcProxy.notify2MainTab with the code 3.
 */
package com.lannetro.soundscape.data.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.utils.GsonHelper;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getStringExtra("url");
        // A missing msgtype reads as 0, and missing string extras read as null and are copied
        // through as null.
        int msgtype = intent.getIntExtra("msgtype", 0);
        String rid = intent.getStringExtra("rid");
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        NotificeDetailsEntiry data = new NotificeDetailsEntiry();
        data.setMsgtype(msgtype);
        data.setRid(rid);
        data.setText(text);
        data.setTitle(title);
        data.setUrl(url);
        // The JSON string is the only payload passed on; the intent itself is not forwarded.
        CcProxy.notify2MainTab(GsonHelper.bean2Json(data), 3);
    }
}
