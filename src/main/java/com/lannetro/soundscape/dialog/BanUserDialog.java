/*
 * Shows a full-screen notice that the account is blocked, filled from the constructor strings. It
 * lists the message, a customer-service contact, working hours, and the user's nickname and ID,
 * and is built once BaseCommonDialog.onCreate inflates dialog_ban_user and calls initView. A copy
 * icon puts the nickname and ID lines on the clipboard. A help button hands the contact to
 * AppUtils.openQQ, and a confirm button closes the dialog.
 */
package com.lannetro.soundscape.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.AppUtils;

public class BanUserDialog extends BaseCommonDialog{
    private Context mContext;
    private String mMsg ="";
    private String mBlock_time ="";
    private String mNickname ="";
    private String mUid ="";
    private String mHelper ="";
    private String mWork_time ="";
    /**
     * 用户被封禁提示
     *
     * @param context
     */
    public BanUserDialog(Context context,String msg,String block_time,String nickname,String uid,String helper,String worktime) {
        super(context);
        // The context is kept for the clipboard service and for the help action, which casts it to
        // Activity, so it must be an Activity when the help button is tapped.
        mContext = context;
        mMsg = msg;
        mBlock_time = block_time;
        mNickname = nickname;
        mUid = uid;
        mHelper = helper;
        mWork_time = worktime;
    }

    @Override
    protected void initView() {
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvContent1 = findViewById(R.id.tv_content1);
        TextView tvWorkTime = findViewById(R.id.tv_content2);
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        TextView tv_user_id = findViewById(R.id.tv_user_id);
        TextView tvUserUid = findViewById(R.id.tv_user_uid);
        ImageView imgCopy = findViewById(R.id.img_copy);
        LinearLayout layout_til = findViewById(R.id.ll_til);
        tvContent.setText(mMsg);
        tvContent1.setText("客服QQ:"+mHelper);
        tvWorkTime.setText("工作时间:"+mWork_time);
        tv_user_name.setText("昵称:"+mNickname);
        tv_user_id.setText("ID:" +  mUid);
        // An empty uid or "0" hides the title row and both user rows; for example, uid "0" leaves
        // only the message, contact and working-hours lines visible.
        if(TextUtils.isEmpty(mUid) || TextUtils.equals("0",mUid)){
            layout_til.setVisibility(View.GONE);
            tv_user_name.setVisibility(View.GONE);
            tv_user_id.setVisibility(View.GONE);
        }
        //点击复制
        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the labelled texts exactly as displayed, so nickname "A" and uid "12"
                // give "昵称:A" and "ID:12" on two lines.
                clipboardManager.setText(tv_user_name.getText().toString() + "\n" +tv_user_id.getText().toString());
                ToastUtil.showToast("已复制到剪贴板");
            }
        });
        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tvHelp = findViewById(R.id.tv_help);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击联系客服
                if (TextUtils.isEmpty(mHelper)) {
                    // With no contact set, returning here leaves the dialog open; only the
                    // hand-off below is followed by a dismiss.
                    return;
                }
                AppUtils.openQQ((Activity) mContext, mHelper);
                dismiss();
            }
        });
        findViewById(R.id.tv_iknow).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_ban_user;
    }
}
