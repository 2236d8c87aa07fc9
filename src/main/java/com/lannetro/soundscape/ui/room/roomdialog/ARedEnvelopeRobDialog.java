/*
 * Opens one lucky bag. The constructor takes the result of an earlier check: whether the user has
 * already grabbed it, its status, and the owner's name and avatar. initView uses that result to
 * show either the closed envelope with its open button or the opened layout with a message.
 * Tapping open sends the grab through the repository, and the response code decides what text
 * appears. The "more" link posts the bag id on LiveBus and dismisses the dialog.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeCheckIsRobEntity;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobEntity;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 功能：房间内拆红包
 */
public class ARedEnvelopeRobDialog extends BaseCommonDialog {
    private static final String TAG = "ARedEnvelopeRobDialog";

    private int mRoomID;
    private String mRedEnvelopeID;

    private ConstraintLayout clRedEnvelopeClose;
    private ConstraintLayout clRedEnvelopeOpen;

    private ImageView ivRedOpen;
    private ImageView ivRedClose;
    private ImageView ivRedOpenClose;

    private CircleImageView imgOpenUser;
    private TextView tvOpenName;
    private TextView tvOpenHave;
    private LinearLayout llOpenMore;

    private Activity mActivity;

    private RoomRepository roomViewModel;

    private ARedEnvelopeCheckIsRobEntity.DataBean mARedEnvelopeCheckIsRobData;

    public ARedEnvelopeRobDialog(Activity activity, int roomID, String redEnvelopeID, RoomRepository viewModel, ARedEnvelopeCheckIsRobEntity aRedEnvelopeCheckIsRobEntity) {
        super(activity);
        this.mActivity = activity;
        this.mRoomID = roomID;
        this.mRedEnvelopeID = redEnvelopeID;
        // Only the data part of the check result is kept. A null entity would throw here.
        this.mARedEnvelopeCheckIsRobData = aRedEnvelopeCheckIsRobEntity.getData();
        this.roomViewModel = viewModel;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_red_envelope_rob;
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        clRedEnvelopeClose = findViewById(R.id.cl_red_envelope_close);
        ivRedOpen = findViewById(R.id.iv_red_envelope_rob);
        ivRedClose = findViewById(R.id.iv_red_envelope_rob_close);
        ivRedOpenClose = findViewById(R.id.iv_red_envelope_open_close);

        clRedEnvelopeOpen = findViewById(R.id.cl_red_envelope_open);
        imgOpenUser = findViewById(R.id.img_open_user);
        tvOpenName = findViewById(R.id.tv_open_name);
        tvOpenHave = findViewById(R.id.tv_open_have);
        llOpenMore = findViewById(R.id.ll_open_more);

        ivRedOpen.setOnClickListener(v -> {
            postRobRoomRedPack();
        });

        ivRedClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivRedOpenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llOpenMore.setOnClickListener(v -> {
            // The bag id travels with this key so that a listener elsewhere can fetch and show the
            // grab details.
            LiveBus.getDefault().absPostEvent(RoomUrl.aARedEnvelopeRobDetailDialogKey, mRedEnvelopeID);
            dismiss();
        });

        // The header is filled before the status branch. setRedEnvelopeStatus(false) sets it again
        // with the same values.
        tvOpenName.setText(mARedEnvelopeCheckIsRobData.getNickname() + "的福袋");
        Glide.with(mActivity.getBaseContext()).load(mARedEnvelopeCheckIsRobData.getHeadimage()).into(imgOpenUser);

        // An earlier grab wins over any red_pack_status value. The user sees the opened layout
        // with the amount they got.
        if (mARedEnvelopeCheckIsRobData.getIs_grab()) {
            setRedEnvelopeStatus(false);
            tvOpenHave.setVisibility(View.VISIBLE);
            tvOpenHave.setText("你已抢过该福袋");
            // Replaces the text just set. %s takes the grab price, so a price of 50 shows "你已抢过该福袋
            // 50钻石".
            tvOpenHave.setText(String.format("你已抢过该福袋 %s钻石", mARedEnvelopeCheckIsRobData.getGrab_price()));

        } else {
            // Status 1 keeps the envelope closed so it can be opened. Status 2 means expired and 3
            // means nothing was left. Any other value takes no branch, and neither layout's
            // visibility is changed here.
            if (mARedEnvelopeCheckIsRobData.getRed_pack_status() == 1) {
                setRedEnvelopeStatus(true);

            } else if (mARedEnvelopeCheckIsRobData.getRed_pack_status() == 2) {
                setRedEnvelopeStatus(false);
                tvOpenHave.setVisibility(View.VISIBLE);
                tvOpenHave.setText("手慢了，福袋已过期～");
            } else if (mARedEnvelopeCheckIsRobData.getRed_pack_status() == 3) {
                setRedEnvelopeStatus(false);
                tvOpenHave.setVisibility(View.VISIBLE);
                tvOpenHave.setText("手慢了，什么也没抢到～");
            }
        }


    }

    /**
     * 设置是否拆红包状态
     */
    private void setRedEnvelopeStatus(boolean b) {
        // true shows the unopened envelope and hides the opened layout. false does the reverse and
        // refreshes the avatar and name.
        if (b) {
            clRedEnvelopeClose.setVisibility(View.VISIBLE);
            clRedEnvelopeOpen.setVisibility(View.GONE);
            TextUtils.isEmpty(mARedEnvelopeCheckIsRobData.getAnchor_nickname());
        } else {
            clRedEnvelopeClose.setVisibility(View.GONE);
            clRedEnvelopeOpen.setVisibility(View.VISIBLE);
            Glide.with(mActivity.getBaseContext()).load(mARedEnvelopeCheckIsRobData.getHeadimage()).into(imgOpenUser);
            tvOpenName.setText(mARedEnvelopeCheckIsRobData.getNickname() + "的福袋");
        }

    }

    private void postRobRoomRedPack() {
        // Runs on each tap of the open image. The result is only shown in this dialog, and nothing
        // is posted to other screens.
        roomViewModel.postRobRoomRedPack(mRoomID, mRedEnvelopeID, new OnResponseListener<ARedEnvelopeRobEntity>() {
            @Override
            public void onSuccess(ARedEnvelopeRobEntity data) {
                LogUtils.d(TAG, "mViewModel.checkRedPackIsRob onSuccess:" + data.toString());
                // Codes 201 and 202 are tested before the OK code. Either one shows the server's
                // message in the opened layout in place of a prize.
                if (data.getCode() == 201 || data.getCode() == 202) {
                    setRedEnvelopeStatus(false);
                    tvOpenHave.setVisibility(View.VISIBLE);
                    tvOpenHave.setText(data.getMessage());
                } else if (data.getCode() == HttpConstants.RESP_OK_CODE) {
                    setRedEnvelopeStatus(false);
                    tvOpenHave.setVisibility(View.VISIBLE);
                    // For example, a price of 88 gives "恭喜你获得 88 钻石".
                    tvOpenHave.setText(String.format("恭喜你获得 %s 钻石", data.getData().getPrice()));
                } else {
                    // Any other code leaves the envelope closed and only toasts the server
                    // message.
                    ToastUtil.showToast(data.getMessage());
                }
            }

            @Override
            public void onFail(String message) {
                // A failed request also leaves the closed envelope in place.
                ToastUtil.showToast(message);
                LogUtils.d(TAG, "mViewModel.checkRedPackIsRob onFail:" + message);
            }
        });
    }
}
