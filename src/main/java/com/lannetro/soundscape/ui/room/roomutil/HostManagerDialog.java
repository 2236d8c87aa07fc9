/*
 * Builds a bottom sheet that manages one mic seat, with seat number, up-mic or switch-mic,
 * hold-mic, lock toggle and mute toggle. Every button acts through RoomViewModel, a listener or
 * LiveBus, then dismisses right away without waiting for a result. setMicLockStatusEntity fills
 * entity, pos and the toggle labels. setViewModel must be called as well before showDialog,
 * because the click handlers and showDialog read both fields without null checks.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.Manifest;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HostManagerDialog {
    /**
     * Holds all dialog state; the outer class only serves as its namespace.
     */
    public final static class Builder extends MyDialogFragment.Builder<HostManagerDialog.Builder> {
        private FragmentActivity mActivity;
        private RoomViewModel mViewModel;
        /**
         * The seat number parsed from the entity's micNum, used by up-mic and switch-mic.
         */
        private int pos;
        private TextView tvMicNum, tvUpMic, tvBaoMai, tvLockMic, tvCloseMic, tvSwitchMic;
        private OnlineMicEntity entity;
        private HostManagerDialog.Builder.OnBaoMicClickListener baoMicClickListener;
        private HostManagerDialog.Builder.OnMicLockClickListener micLockClickListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
            // The content view must be set before initView looks up the buttons, and initListener
            // needs those buttons to be non-null.
            setContentView(R.layout.dialog_live_room_host_manager);
            setGravity(Gravity.BOTTOM);
            initView();
            initListener();
        }

        public void setOnBaoMicClickListener(Builder.OnBaoMicClickListener onBaoMicClickListener) {
            baoMicClickListener = onBaoMicClickListener;
        }

        public void setOnMicLockClickListener(Builder.OnMicLockClickListener onMicLockClickListener) {
            micLockClickListener = onMicLockClickListener;
        }

        private void initView() {
            tvMicNum = findViewById(R.id.tv_dialog_room_manager_mic_num);
            tvUpMic = findViewById(R.id.tv_dialog_room_manager_up_mic);
            tvBaoMai = findViewById(R.id.tv_dialog_room_manager_bao_mic);
            tvLockMic = findViewById(R.id.tv_dialog_room_manager_lock_mic);
            tvCloseMic = findViewById(R.id.tv_dialog_room_manager_close_mic);
            tvSwitchMic = findViewById(R.id.tv_dialog_room_manager_switch_mic);
        }

        public void initData() {

        }

        private void initListener() {
            tvUpMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upMic();
                    getDialog().dismiss();
                }
            });
            tvBaoMai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A registered listener replaces the LiveBus post, so only one of the two
                    // paths handles the hold-mic click.
                    if (baoMicClickListener != null) {
                        baoMicClickListener.onBaoMicClick(entity.getMicNum());
                    } else {
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_BAO_MIC, entity.getMicNum());
                    }
                    getDialog().dismiss();
                }
            });
            tvLockMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Locking sends 1 and unlocking sends 2. The listener is told the new state
                    // only on success, and the dialog is dismissed before that result arrives.
                    int num = Integer.parseInt(entity.getMicNum());
                    boolean toLock = !entity.isLock();
                    mViewModel.setLockMic(num, toLock ? 1 : 2, isSuccess -> {
                        if (isSuccess && micLockClickListener != null) {
                            micLockClickListener.onMicLockClick(num, toLock);
                        }
                    });
                    getDialog().dismiss();
                }
            });
            tvCloseMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles mute: isAnchorMute 0 sends 1, and any other value sends 0.
                    mViewModel.setMicMute(mViewModel.mRid, Integer.parseInt(entity.getMicNum()), entity.getIsAnchorMute() == 0 ? 1 : 0);
                    getDialog().dismiss();
                }
            });
            tvSwitchMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewModel.userChangeMic(mViewModel.mRid, pos);
                    getDialog().dismiss();
                }
            });
        }


        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        public interface OnMicLockClickListener {
            void onMicLockClick(int micNum, boolean isLock);
        }

        public interface OnBaoMicClickListener {
            void onBaoMicClick(String micNum);
        }

        public void setViewModel(RoomViewModel viewModel) {
            mViewModel = viewModel;
        }

        /**
         * 设置麦位状态
         */
        public void setMicLockStatusEntity(OnlineMicEntity entity) {
            this.entity = entity;
            // micNum must be a decimal integer string, or parseInt throws NumberFormatException.
            this.pos = Integer.parseInt(entity.getMicNum());
            // Each label names the action a tap will perform, so a locked seat shows "解锁" with the
            // unlock icon.
            if (entity.isLock()) {
                tvLockMic.setText("解锁");
                tvLockMic.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.ic_manager_unlock_mic), null, null);
            } else {
                tvLockMic.setText("锁位");
                tvLockMic.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.ic_manager_lock_mic), null, null);
            }
            // For example, seat 3 shows "3号麦位管理".
            tvMicNum.setText(pos + "号麦位管理");
            // Only 0 counts as unmuted; any other value shows the open-mic action.
            if (entity.getIsAnchorMute() == 0) {
                tvCloseMic.setText("闭麦");
                tvCloseMic.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.ic_live_room_manager_close_mic), null, null);
            } else {
                tvCloseMic.setText("开麦");
                tvCloseMic.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mActivity, R.mipmap.ic_live_room_manager_open_mic), null, null);
            }

        }

        public void setOnKeyMicStatus(List<OnlineMicEntity> onlineMicEntities) {
        }

        private void upMic() {
            // With the record-audio permission granted, this applies for seat pos directly.
            // Otherwise it stores role 2, explains the need and, on confirmation, requests the
            // permission with request code 120; the application itself is not retried here.
            if (EasyPermissions.hasPermissions(getContext(), getPerList())) {
                mViewModel.userApplyMic(RoomEventUtil.EVENT_LIVE_NORMAL_APPLY_MIC, pos);
            } else {
                AppCnfSpHelper.getInstance().setApplyMicRole(2);
                GeneralDialog generalDialog = new GeneralDialog((Activity) getContext());
                generalDialog.setTitle("权限申请").setContent("需要您同意麦克风权限，用于直播互动、上传、发布动态，修改语音视频签名！").setBtnText("取消", "好的").setOnClickListener(new GeneralDialog.OnClickListener() {
                    @Override
                    public void onCertification() {
                        EasyPermissions.requestPermissions((Activity) getContext(), "申请麦克风权限", 120, getPerList());
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();


            }

        }


        /**
         * 需要的权限
         */
        public String[] getPerList() {
            // RECORD_AUDIO is the only permission checked and requested.
            String[] strings = {Manifest.permission.RECORD_AUDIO};//麦克风权限
            return strings;
        }

        public void showDialog() {
            // When getUser_iden() is 1 and isSelf() is true, switch-mic replaces up-mic. Otherwise
            // switch-mic is made INVISIBLE, so it still takes up its space in the layout.
            if (mViewModel.getUser_iden() == 1 && mViewModel.isSelf()) {
                tvUpMic.setVisibility(View.GONE);
                tvSwitchMic.setVisibility(View.VISIBLE);
            } else {
                tvUpMic.setVisibility(View.VISIBLE);
                tvSwitchMic.setVisibility(View.INVISIBLE);
            }
            // The first call creates and shows the dialog; later calls show the existing one
            // again.
            if (getDialog() == null) {
                show();
            } else {
                getDialog().show();
            }
        }
    }

}
