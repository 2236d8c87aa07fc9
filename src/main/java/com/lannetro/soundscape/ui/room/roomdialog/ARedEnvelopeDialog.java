/*
 * Shows the room's lucky bags in a centered dialog and routes taps on them to other screens.
 * initDatas asks roomViewModel for the list for rid, then stores the result in redEnvelopeListData
 * and hands it to the adapter. The click listeners read from that same list, so it only holds rows
 * once a load has succeeded. While the dialog is started, each new-bag event on LiveBus runs
 * initDatas again. The send button and item-child taps post LiveBus events and dismiss the dialog,
 * so another part of the app opens the next screen.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.ARedEnvelopeDialogAdapter;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.List;

/**
 * 功能：房间内福袋列表
 */
public class ARedEnvelopeDialog extends BaseCommonDialog {
    private static final String TAG = "ARedEnvelopeDialog";

    private int rid;
    private RecyclerView rvARedEnvelope;
    private Button btnSendRedEnvelop;
    private ImageView imgClose;

    private ARedEnvelopeDialogAdapter aRedEnvelopeDialogAdapter;

    private List<ARedEnvelopeDialogEntity.DataBean> redEnvelopeListData;

    private Activity mActivity;

    private RoomViewModel roomViewModel;

    /**
     * Kept in one field so that the same observer instance is the one subscribed in dataObserver.
     */
    private final Observer<Boolean> newRedPackObserver = refreshEvent -> initDatas();
    /**
     * Set by dataObserver from absObserve's return value and run once in onStop. It stays null
     * when no lifecycle owner was found.
     */
    private Runnable removeNewRedPackObserver;

    /**
     * Lists the room's lucky bags. The refresh subscription is made in onStart and removed in
     * onStop, so it lasts while the dialog shows.
     */
    public ARedEnvelopeDialog(Activity activity, int rid, RoomViewModel roomViewModel) {
        super(activity);
        this.mActivity = activity;
        this.rid = rid;
        this.roomViewModel = roomViewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        dataObserver(mActivity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling it after the run means that a second onStop, or an onStop with no subscription,
        // does nothing.
        if (removeNewRedPackObserver != null) {
            removeNewRedPackObserver.run();
            removeNewRedPackObserver = null;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_red_envelop_list;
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

        rvARedEnvelope = findViewById(R.id.rvARedEnvelope);
        btnSendRedEnvelop = findViewById(R.id.btn_send_red_envelop);
        imgClose = findViewById(R.id.img_close);

        rvARedEnvelope.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        aRedEnvelopeDialogAdapter = new ARedEnvelopeDialogAdapter(mActivity);
        rvARedEnvelope.setAdapter(aRedEnvelopeDialogAdapter);

        imgClose.setOnClickListener(v ->
                dismiss()
        );

        btnSendRedEnvelop.setOnClickListener(v -> {
            // Sends only a true flag; the dialog closes right away, so whatever responds to this
            // key takes over.
            LiveBus.getDefault().absPostEvent(RoomUrl.aRedEnvelopeDialogSendRoomRedEnvelopKey, true);
            dismiss();
        });

        aRedEnvelopeDialogAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Guards against a position past the end of the current list. The dialog is dismissed
            // whether or not an event was posted.
            if (redEnvelopeListData.size() > position) {
                LiveBus.getDefault().absPostEvent(RoomUrl.aRedEnvelopeDialogRobRoomRedEnvelopKey, redEnvelopeListData.get(position));
            }
            dismiss();
        });

        // Only warns when the bag is still counting down; a tap after grab time does nothing here,
        // since grabbing goes through the child-click path.
        aRedEnvelopeDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARedEnvelopeDialogEntity.DataBean data = redEnvelopeListData.get(position);
            // Both values are in seconds. For example, grabtime 1000 and a current time of 940
            // give i = 60, which is greater than 0, so the wait toast shows; at 1000 or later
            // nothing happens.
            long current = System.currentTimeMillis() / 1000L;
            long i = data.getGrabtime() - current;
            if (i > 0) {
                ToastUtil.showToast("福袋倒计时中，请耐心等待哦~");
            }
        });
    }


    @Override
    protected void initDatas() {
        super.initDatas();
        roomViewModel.getNewRoomRedPackList(rid, new OnResponseListener<ARedEnvelopeDialogEntity>() {
            @Override
            public void onSuccess(ARedEnvelopeDialogEntity data) {
                // The reference is replaced instead of filled, so the list read by the click
                // listeners is always the one the adapter last got.
                redEnvelopeListData = data.getData();
                aRedEnvelopeDialogAdapter.setNewData(redEnvelopeListData);
            }

            @Override
            public void onFail(String message) {
                LogUtils.d(TAG, "roomViewModel.getRoomRedPackList onFail: " + message);
                // On failure the previous list stays in the adapter and in redEnvelopeListData.
                ToastUtil.showToast(message);
            }
        });
    }


    /**
     * Tied to the activity's lifecycle owner, and removed in onStop. Each new-bag event reloads
     * the list. With no owner, no refresh is subscribed.
     */
    protected void dataObserver(Activity mActivity) {
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mActivity);
        if (lifecycleOwner != null) {
            removeNewRedPackObserver = LiveBus.getDefault().absObserve(LiveBus.getDefault().absSubscribe(RoomEventUtil.ROOM_EVENT_UI_NEW_RED_PACK, Boolean.class), lifecycleOwner,
                    newRedPackObserver
            );
        }
    }
}
