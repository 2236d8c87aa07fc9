/*
 * Shows a bottom sheet for one IM conversation that offers cancel, pin toggle and delete, with
 * taps from all three views routed to a single OnClick that switches on the view id. Pinning and
 * deleting call the Tencent IM conversation manager asynchronously, and the sheet closes only in
 * the result callback, on success and on error alike. A successful delete posts a LiveBus event so
 * a list can refresh. The views are looked up in initView and wired in initEvents, so initView has
 * to run first.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

public class SocialItemDialog extends BaseCommonDialog{

    private View targetView;

    private TextView tvCancel;
    private TextView tvTop;
    private TextView tvDelete;

    /**
     * Held for the sheet's whole life; its pinned state is read both for the label and for the
     * toggle.
     */
    private final V2TIMConversation conversation;

    public SocialItemDialog(Context context, V2TIMConversation conversation) {
        super(context);
        this.conversation = conversation;
    }

    public void setTargetView(View rectView) {
        targetView = rectView;
    }

    @Override
    protected void initView() {
        super.initView();
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvTop = (TextView) findViewById(R.id.tv_top);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The label reflects the state at the time the sheet is built: a pinned conversation
        // offers unpinning, otherwise pinning.
        if (conversation.isPinned()) {
            tvTop.setText("取消置顶");
        } else {
            tvTop.setText("消息置顶");
        }
    }
    @Override
    protected void initEvents() {
        super.initEvents();
        tvCancel.setOnClickListener(this::OnClick);
        tvTop.setOnClickListener(this::OnClick);
        tvDelete.setOnClickListener(this::OnClick);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            // 把位置设置到底部
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void OnClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_top) {
            // Sends the inverse of the current state, so isPinned()=true requests false (unpin).
            // The label and this request read the same object, which keeps them in agreement.
            V2TIMManager.getConversationManager().pinConversation(conversation.getConversationID(), !conversation.isPinned(),
                    new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            dismiss();
                        }
                        @Override
                        public void onError(int code, String desc) {
                            //提示错误信息
                            ToastUtil.showToast("置顶失败！\n" + desc + "error code:" + code);
                            // On failure the sheet still closes after the toast, which prints desc
                            // and code back to back with no separator.
                            dismiss();
                        }
                    });
        } else if (v.getId() == R.id.tv_delete) {
            // There is no confirmation step, so the delete request goes out on the first tap.
            V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // 通知刷新列表
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CONVERSATION_DEL, "conversation_del");
                    dismiss();
                }
                @Override
                public void onError(int code, String desc) {
                    //提示错误信息
                    ToastUtil.showToast("删除失败！\n" + desc + "error code:" + code);
                    dismiss();
                }
            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_social_item;
    }
}
