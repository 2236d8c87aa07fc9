/*
 * Shows a two-column grid of images loaded through SettingViewModel and, on opening, sets a
 * wake-up alarm 2400 seconds ahead that broadcasts to DSBroadcastReceiver. That receiver posts
 * "young_boy_ds" on LiveBus; this activity listens for it, cancels the alarm and shows a close
 * dialog on the activity AppMemContext records as current. The back key is swallowed, so leaving
 * goes through tv_back, and onDestroy cancels any alarm still pending.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.CloseYongBoySettingDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.YoungBoyPicAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.DSBroadcastReceiver;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.YoungSterIndexEntity;

import java.util.Calendar;

/**
 * 小青年模式
 */

public class YongBoyPicActivity extends AbsLifecycleActivity<SettingViewModel> {

    private RecyclerView recyclerView;
    private YoungBoyPicAdapter youngBoyPicAdapter;
    private TextView tv_back;
    private AlarmManager alarm;
    /**
     * Kept so both cancel calls match the alarm set in initViews, which is identified by request
     * code 0 and action "young_true".
     */
    private PendingIntent sender;
    /**
     * Built on the first alarm event and reused, so later events re-show one dialog instead of
     * building new ones.
     */
    private CloseYongBoySettingDialog.Builder closeYongBoyDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        recyclerView = findViewById(R.id.recy);
        tv_back = findViewById(R.id.tv_back);
        //返回并退出
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CcProxy.start2CloseYoungBoyActivity();
            }
        });
        Intent intent = new Intent(this, DSBroadcastReceiver.class);
        intent.setAction("young_true");
        sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 2400 seconds puts the trigger 40 minutes after initViews runs; set replaces any alarm
        // with a matching PendingIntent, so reopening restarts the countdown.
        calendar.add(Calendar.SECOND, 2400);
        alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device, so the broadcast can arrive while
        // the screen is off.
        alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        youngBoyPicAdapter = new YoungBoyPicAdapter();
        recyclerView.setAdapter(youngBoyPicAdapter);
        // Requests the grid data; the list is applied by the observer on the
        // mViewModel.youngsterIndex key in dataObserver.
        mViewModel.youngsterIndex();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yong_boy_pic;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe("young_boy_ds", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Cancelling first stops a still-pending alarm from posting the event a second
                // time.
                alarm.cancel(sender);
                // With no current activity, no dialog is shown and AppMemContext.isBroadcatNum
                // keeps the true value the receiver set.
                if (AppMemContext.currentActivity != null) {
                    if (closeYongBoyDialog == null) {
                        // The host is the current activity, not necessarily this one, and it must
                        // be a FragmentActivity for the cast to succeed.
                        closeYongBoyDialog = new CloseYongBoySettingDialog.Builder(
                                (FragmentActivity) AppMemContext.currentActivity, mViewModel);
                    }
                    // The first event creates the dialog through the builder; later events re-show
                    // that same dialog.
                    if (closeYongBoyDialog.getDialog() == null) {
                        closeYongBoyDialog.show();
                    } else {
                        closeYongBoyDialog.getDialog().show();
                    }
                    AppMemContext.isBroadcatNum = false;
                }
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.youngsterIndex, YoungSterIndexEntity.class).observe(this, new Observer<YoungSterIndexEntity>() {
            @Override
            public void onChanged(YoungSterIndexEntity youngSterIndexEntity) {
                // An empty list leaves the adapter's current data in place.
                if (youngSterIndexEntity.getList().size() > 0) {
                    youngBoyPicAdapter.setNewData(youngSterIndexEntity.getList());
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes both down and up back key events, so the system back action never runs here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alarm.cancel(sender);
    }
}
