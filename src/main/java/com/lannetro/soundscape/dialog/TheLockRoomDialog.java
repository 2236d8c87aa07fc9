/*
 * Builds a plain password AlertDialog in code and links its confirm button to a repository request
 * and a LiveBus channel keyed by the same URL constant. The request and the response handling meet
 * only through that key.
 */
package com.lannetro.soundscape.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lannetro.soundscape.app.api.CommUrl;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.suspension.MainTabRepository;

/**
 * Asks for the password of a locked room, checks it (verifyRoomLock) and enters the room once the server accepts
 * it. A wrong password keeps the dialog open with the server's message.
 */
public class TheLockRoomDialog {

    public static void show(Activity activity, LockStatusEntity bean) {
        EditText etPwd = new EditText(activity);
        // The combined flags give a single-line text field whose input is masked.
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The positive button gets a null listener here and its real one after show(), because
        // getButton returns the button only once the dialog is shown. A listener set that way
        // replaces the default one that would close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("请输入房间密码").setView(etPwd)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        // Each tap sends a fresh request with the current text, so an empty field is sent as an
        // empty string.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> new MainTabRepository()
                .verifyRoomLock(CommUrl.GET_ROOMLOCK_VERIFY_ROOM_LOCK, String.valueOf(bean.getRid()), etPwd.getText().toString()));
        // The dialog is the lifecycle owner, so this observer stops with it. While it is open, any
        // response posted on this key is handled here.
        LiveBus.getDefault().absSubscribe(CommUrl.GET_ROOMLOCK_VERIFY_ROOM_LOCK, BaseResponse.class).observe(dialog, rsp -> {
            if (rsp.getCode() == HttpConstants.RESP_OK_CODE) {
                dialog.dismiss();
                // The room id and type come from the entity passed to show, and the dialog is
                // dismissed before the room is started.
                CcProxy.startRoomActivity(bean.getRid(), bean.getRoom_type());
            } else {
                ToastUtil.showToast(rsp.getMessage());
            }
        });
    }
}
