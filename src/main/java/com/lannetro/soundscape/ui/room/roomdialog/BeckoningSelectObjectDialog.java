/*
 * Shows a two-column grid of four opposite-side mic seats, lets the user pick one occupied seat,
 * and reports the chosen seat number. It closes itself after a 20-second countdown if nothing is
 * chosen. The Builder inflates the layout and starts the timer in its constructor. setMicListData
 * then cuts the full seat list down to four entries, chosen by the user's own seat as read from
 * MicStatusManager. Tapping an occupied cell stores its adapter index and reveals the start
 * button, and onClick re-reads the own seat to turn that index back into a seat number. Close,
 * timeout and start all cancel the timer before dismissing.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.ui.room.roomadapter.BeckonSelectObjectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 召唤面板
 */
public class BeckoningSelectObjectDialog extends DialogFragment {

    private static final String TAG = "BeckoningSelectObjectDialog";

    /**
     * Callback for the outcome: onSelectObject receives a seat number from 1 to 8. onCancel fires
     * when the close icon is tapped or the countdown runs out.
     */
    public interface OnListener {
        void onSelectObject(BaseDialog dialog, int position);
        void onCancel(BaseDialog dialog);
    }

    /**
     * Besides building the dialog, the Builder is the click listener for both the start button and
     * the close icon.
     */
    public static final class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {
        private RecyclerView mRecyclerView;
        private BeckonSelectObjectAdapter mAdapter;
        private TextView mTvStart;;
        private OnListener mOnListener;
        /**
         * Holds the adapter index (0 to 3) of the last occupied cell tapped, not a seat number. It
         * stays 0 before any tap, but the start button is hidden until then.
         */
        private int mPosition; // 记录当前选中的位置
        /**
         * The hat info only reaches the adapter inside setMicListData, so setGrapHatInfoEntity
         * must be called before it.
         */
        private GrabHatInfoBodyEntity mHatInfo; // 頭飾
        private ImageView img_close_heart_list;
        private CountDownTimer mCountDownTimer; // 倒计时相关变量
        /**
         * 20 * 1000 = 20000 ms with 1000 ms ticks gives one label update per second.
         */
        private static final long TOTAL_TIME = 20 * 1000; // 总时长20秒，单位：毫秒
        private static final long INTERVAL = 1000; // 时间间隔1秒，单位：毫秒

        private TextView mTvTime;

        /**
         * The countdown begins here at construction, not when the dialog is shown, so any delay
         * before showing counts against the 20 seconds.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_live_room_heartbeat_object);
            setGravity(Gravity.CENTER);


            // 初始化View
            initView();

            // 开始倒计时
            startCountDown();
        }

        public Builder setOnListener(OnListener listener) {
            mOnListener = listener;
            return this;
        }

        /**
         * Replaces the grid contents: null clears it, and anything else goes through getMicList.
         * That can still yield an empty grid when fewer than eight seats arrive or the own seat is
         * unknown.
         */
        public Builder setMicListData(List<Object> list) {
            Log.d(TAG, "setMicListData: 接收到数据，大小: " + (list != null ? list.size() : 0));

            if (list != null) {
                // 处理头饰信息
                if (mHatInfo != null) {
                    mAdapter.setHatInfo(mHatInfo);
                }

                List<OnlineMicEntity> micList = getMicList(list);
                Log.d(TAG, "setMicListData: 处理后数据大小: " + micList.size());
                mAdapter.setNewData(micList);
            } else {
                Log.e(TAG, "setMicListData: 传入的数据为null");
                // 清空数据
                mAdapter.setNewData(new ArrayList<>());
            }
            return this;
        }
        public Builder setGrapHatInfoEntity(GrabHatInfoBodyEntity entity) {
            mHatInfo = entity;
            return this;
        }

        private void initView() {
            img_close_heart_list = findViewById(R.id.img_close_heart_list);
            img_close_heart_list.setOnClickListener(this);
            mRecyclerView = findViewById(R.id.recycler_view);
            mTvStart = findViewById(R.id.tv_start);
            mTvTime = findViewById(R.id.tv_time);

            // The start button stays hidden until an occupied cell is tapped.
            mTvStart.setVisibility(View.GONE);
            mAdapter = new BeckonSelectObjectAdapter();
            // Two columns lay the four selected seats out as a 2×2 grid.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);

            mTvStart.setOnClickListener(this);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.d(TAG, "onItemClick: 点击位置: " + position);
                    // 判断点击的条目所存在的uid是否为空，不为空则可以被选中，底部按钮变色
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getUid())) {
                        mPosition = position;
                        // 使用 Adapter 管理选中状态
                        mAdapter.setSelectorPosition(position);
                        // 激活按钮
                        mTvStart.setVisibility(View.VISIBLE);
                        // The selected state is the flag onClick checks before acting on the start
                        // button.
                        mTvStart.setSelected(true);
                    } else {
                        // 该位置无用户，不可选择
                        Log.d(TAG, "onItemClick: 该位置用户为空，不可选择");
                    }
                }
            });

            // 初始状态下，tv_start 不激活
            Log.d(TAG, "initView: 初始化完成");
        }

        /**
         * 开始倒计时
         */
        private void startCountDown() {
            // Cancels any earlier timer so that only one countdown drives the label.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }

            mCountDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 每秒更新一次，将毫秒转换为秒
                    long seconds = millisUntilFinished / 1000;

                    if (mTvTime != null) {
                        mTvTime.setText(seconds + "s后关闭");
                    }

                    Log.d(TAG, "倒计时: " + seconds + "s");
                }

                @Override
                public void onFinish() {
                    // 倒计时结束，自动关闭对话框
                    Log.d(TAG, "倒计时结束，自动关闭对话框");

                    if (mTvTime != null) {
                        mTvTime.setText("s后关闭");
                    }

                    // 关闭对话框
                    dismiss();

                    // 通知监听器
                    if (mOnListener != null) {
                        // dismiss() has already run cancelCountDown, so the listener is notified
                        // after the timer is cleared and the dialog is gone.
                        mOnListener.onCancel(getDialog());
                    }
                }
            };

            mCountDownTimer.start();
            Log.d(TAG, "开始20秒倒计时");
        }

        /**
         * 取消倒计时
         */
        private void cancelCountDown() {
            // Nulls the field after cancelling, so later calls from onClick and dismiss do
            // nothing.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
                Log.d(TAG, "倒计时已取消");
            }
        }

        /**
         * 重写dismiss方法，确保清理资源
         */
        @Override
        public void dismiss() {
            // 取消倒计时
            cancelCountDown();
            // The timer is stopped first, so no onTick or onFinish runs after the dialog has been
            // dismissed.
            super.dismiss();
        }

        /**
         * 核心转换逻辑：从全麦位列表中筛选出需要显示的4个异性麦位
         */
        private List<OnlineMicEntity> getMicList(List<Object> list) {
            // Stays empty on every rejection path, so the caller gets an empty grid rather than
            // null.
            List<OnlineMicEntity> finalList = new ArrayList<>();

            // 直接使用传入的list，不需要重新获取
            if (CollectionUtils.isEmpty(list)) {
                Log.e(TAG, "getMicList: 传入的list为空");
                return finalList;
            }

            try {
                // 转换Object列表为OnlineMicEntity列表
                List<OnlineMicEntity> micList = new ArrayList<>();
                // Non-entity items are dropped before the size check, which also shifts the index
                // of every later seat.
                for (Object obj : list) {
                    if (obj instanceof OnlineMicEntity) {
                        micList.add((OnlineMicEntity) obj);
                    } else {
                        Log.w(TAG, "getMicList: 发现非OnlineMicEntity对象: " + obj.getClass().getSimpleName());
                    }
                }

                Log.d(TAG, "getMicList: 转换后的OnlineMicEntity列表大小: " + micList.size());

                // Indexes 0 to 7 are read below, so at least eight converted entries are needed.
                if (micList.size() < 8) {
                    Log.e(TAG, "getMicList: 麦位数据不足8个，当前: " + micList.size());
                    return finalList;
                }

                int micPosition = MicStatusManager.getInstance().getHostStatusEntity().getMicSelfPosition();
                Log.d(TAG, "getMicList: 当前麦位位置: " + micPosition);

                // Seats 1, 2, 5, 6 and 3, 4, 7, 8 form the two sides, and the own seat picks the
                // other side. Example: own seat 5 sets gender 1 and takes the entries at indexes
                // 2, 3, 6, 7, i.e. seats 3, 4, 7, 8. Any other value leaves finalList empty.
                switch (micPosition) {
                    // 男性
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                        // The adapter's gender flag is set here, as a side effect of building the
                        // list.
                        mAdapter.setGender(1);
                        // 找第3、4、7、8个位置，对应索引：2、3、6、7
                        finalList.add(micList.get(2)); // 女3
                        finalList.add(micList.get(3)); // 女4
                        finalList.add(micList.get(6)); // 女7
                        finalList.add(micList.get(7)); // 女8
                        Log.d(TAG, "getMicList: 男性视角，选择麦位: 3,4,7,8");
                        break;
                    // 女性
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                        mAdapter.setGender(0);
                        // 找第1、2、5、6个位置，对应索引：0、1、4、5
                        finalList.add(micList.get(0)); // 男1
                        finalList.add(micList.get(1)); // 男2
                        finalList.add(micList.get(4)); // 男5
                        finalList.add(micList.get(5)); // 男6
                        Log.d(TAG, "getMicList: 女性视角，选择麦位: 1,2,5,6");
                        break;
                    default:
                        Log.e(TAG, "getMicList: 未知的麦位位置: " + micPosition);
                        break;
                }

                Log.d(TAG, "getMicList: 最终返回数据大小: " + finalList.size());
            } catch (Exception e) {
                Log.e(TAG, "getMicList: 数据转换异常", e);
            }

            return finalList;
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_start) {
                // 开始按钮点击事件
                if (!mTvStart.isSelected()) {
                    Log.d(TAG, "onClick: 开始按钮未激活");
                    return;
                }

                // 用户点击按钮时取消倒计时
                cancelCountDown();

                dismiss();
                if (mOnListener != null) {

                    // Maps the adapter index back to a seat number, mirroring getMicList. Example:
                    // own seat 2 and mPosition 2 give seat 7, while own seat 4 and mPosition 3
                    // give seat 6.
                    int pos = 0;

                    // Read again at click time rather than cached, so the mapping follows whatever
                    // own seat is current when the button is pressed.
                    int micPosition = MicStatusManager.getInstance().getHostStatusEntity().getMicSelfPosition();
                    Log.d(TAG, "onClick: 当前麦位: " + micPosition + ", 选择位置: " + mPosition);

                    switch (micPosition) {
                        // 男性
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            // 选择女性位置
                            switch (mPosition) {
                                case 0: // 对应女3
                                    pos = 3;
                                    break;
                                case 1: // 对应女4
                                    pos = 4;
                                    break;
                                case 2: // 对应女7
                                    pos = 7;
                                    break;
                                case 3: // 对应女8
                                    pos = 8;
                                    break;
                                default:
                                    Log.e(TAG, "onClick: 无效的位置: " + mPosition);
                                    pos = -1; // 标记为无效
                                    break;
                            }
                            break;
                        // 女性
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                            // 选择男性位置
                            switch (mPosition) {
                                case 0: // 对应男1
                                    pos = 1;
                                    break;
                                case 1: // 对应男2
                                    pos = 2;
                                    break;
                                case 2: // 对应男5
                                    pos = 5;
                                    break;
                                case 3: // 对应男6
                                    pos = 6;
                                    break;
                                default:
                                    Log.e(TAG, "onClick: 无效的位置: " + mPosition);
                                    pos = -1; // 标记为无效
                                    break;
                            }
                            break;
                        default:
                            Log.e(TAG, "onClick: 未知的麦位位置: " + micPosition);
                            pos = -1;
                            break;
                    }

                    // -1 marks an unmappable index or own seat. In that case neither
                    // onSelectObject nor onCancel is called, even though the dialog is already
                    // dismissed.
                    if (pos != -1) {
                        Log.d(TAG, "onClick: 选择麦位: " + pos);
                        mOnListener.onSelectObject(getDialog(), pos);
                    }
                }
            } else if (id == R.id.img_close_heart_list) {
                // 关闭按钮点击事件
                Log.d(TAG, "onClick: 用户手动关闭对话框");

                // 取消倒计时
                cancelCountDown();

                // 关闭对话框
                dismiss();

                // 通知监听器
                if (mOnListener != null) {
                    // The close icon reports through the same onCancel as the timeout in onFinish.
                    mOnListener.onCancel(getDialog());
                }
            }
        }
    }
}
