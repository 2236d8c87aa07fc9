package com.lannetro.soundscape.rounds;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannetro.soundscape.Im.PushMsgHandleManager;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.utils.GsonHelper;

/** Tap on an IM notification: a chat message opens that chat, a system notice its target, via the main tab. */
public class MsgNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("msgType", 0) == PushMsgHandleManager.MSG_CHAT) {
            CcProxy.msg2MainTab(intent.getStringExtra("id"), intent.getStringExtra("nickname"));
        } else {
            CcProxy.notify2MainTab(GsonHelper.bean2Json(intent.getSerializableExtra("data")), 3);
        }
    }
}
