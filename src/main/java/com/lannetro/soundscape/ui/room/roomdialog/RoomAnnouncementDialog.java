/*
 * Lets the user edit and submit a room announcement. The constructor wires the back button to
 * dismiss the dialog, wires the submit button to send the room id and the current text to the view
 * model, and adds a text watcher that mirrors the text and updates a count against 300. It then
 * requests the current topic and subscribes on LiveBus to two events: the topic reply, which
 * prefills the editor, and the update result, which shows the server message and closes the
 * dialog. Both subscriptions are removed when the dialog is dismissed.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomentity.TopicEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

/**
 * 房间公告
 */
public final class RoomAnnouncementDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder>{

        private final EditText ed_content;
        private final TextView tv_num_max;
        /**
         * The room id is passed unchanged to updateToAnnouncement on submit.
         */
        private int rid = 0;
        /**
         * Holds the latest editor text as mirrored by the watcher. It starts as "", so submitting
         * before any change sends an empty announcement.
         */
        private String toContent = "";
        private final RoomViewModel mRepository;

        public Builder(FragmentActivity activity, int id, RoomViewModel repository) {
            super(activity);
            rid = id;
            mRepository = repository;
            setContentView(R.layout.dialog_upd_room_announcement);

            LinearLayout ll_back = findViewById(R.id.ll_back);
            ll_back.setOnClickListener(new View.OnClickListener() {//返回
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                }
            });
            ed_content = findViewById(R.id.ed_content);
            tv_num_max = findViewById(R.id.tv_num_max);

            TextView tv_bind = findViewById(R.id.tv_bind);
            tv_bind.setOnClickListener(new View.OnClickListener() {//提交
                @Override
                public void onClick(View v) {
                    // Submit sends the mirrored toContent rather than reading the editor. Because
                    // the topic prefill's setText also fires onTextChanged, prefilled text is
                    // included.
                    mRepository.updateToAnnouncement(rid,toContent);
                }
            });

            ed_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    toContent = ed_content.getText().toString();
                    if (!TextUtils.isEmpty(toContent)){
                        int s_num = ed_content.getText().length();
                        // The counter shows the current length over 300; for example, 42
                        // characters displays "42/300". Nothing in this watcher stops input beyond
                        // 300.
                        tv_num_max.setText(s_num+"/"+300);
                    }else{
                        tv_num_max.setText("0/300");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The request only starts the fetch; its reply is handled by the topic observer that
            // dataObserver registers next.
            mRepository.getRoomTopic();
            dataObserver(activity);
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        protected void dataObserver(Context mContext) {

            // Observers last until this dialog is dismissed, or until the owner resolved from the
            // activity is destroyed.
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mContext);
            // Without a lifecycle owner, no observers or dismiss listener are registered. The
            // editor is then never prefilled, and the dialog does not close by itself after a
            // submit.
            if (lifecycleOwner == null) return;

            //获取话题
            Runnable removeTopic = LiveBus.getDefault().absObserve(LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_GET_TOPIC,  TopicEntity.class),
                    lifecycleOwner, new Observer<TopicEntity>() {
                        @Override
                        public void onChanged(TopicEntity topicEntity) {
                            if (topicEntity == null){
                                return;
                            }
                            // The editor is prefilled only when both the topic title and the
                            // content are non-empty; content with an empty title is ignored.
                            if (!TextUtils.isEmpty(topicEntity.getTopic_title()) && !TextUtils.isEmpty(topicEntity.getTopic_content())){
                                ed_content.setText(topicEntity.getTopic_content());
                            }
                        }
                    });

            //修改公告结果
            Runnable removeResult = LiveBus.getDefault().absObserve(LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_TOPIC_ANNOUNCEMENT, BaseResponse.class),
                    lifecycleOwner, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse baseResponse) {
                            if (baseResponse == null){
                                return;
                            }

                            // Any response with a non-empty message shows a toast and closes the
                            // dialog, since no status field is checked here. A response with an
                            // empty message leaves the dialog open without feedback.
                            if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                                ToastUtil.showToast(baseResponse.getMessage());
                                getDialog().dismiss();
                            }
                        }
                    });
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    removeTopic.run();
                    removeResult.run();
                }
            });
        }
    }
}
