/*
 * Runs a dialog-style activity that asks the user to act on a popup, passing the popup list and
 * window type from the launching Intent to its two buttons. startDialogIntent builds that Intent,
 * and parseIntentData reads it back in initViews before the click listeners are attached. Each
 * button sends the popup status to the view model under the same event key that dataObserver
 * subscribes to. When a list arrives on that key, handleDataChange may enter a room for matching
 * entries, then always finishes the activity.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.model.ChatViewModel;
import com.lannetro.soundscape.utils.EnterRoomHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 青少年模式弹窗
 */
public class YongBoyCommonDialog extends AbsLifecycleActivity<ChatViewModel> {

    private TextView ll_to_set_yongboy;
    private LinearLayout ll_close;
    /**
     * Starts as an empty list, so recordPopWindowStatus and handleDataChange always have a
     * non-null list. parseIntentData replaces it.
     */
    private List<PopWindowsCommon> popWindowsCommons = new ArrayList<>();
    /**
     * Read from the "window_type" extra. It stays null if there is no Intent or the extra is
     * absent.
     */
    private String window_type;

    /**
     * A null context or list throws NullPointerException. A list that is not Serializable throws
     * IllegalArgumentException. FLAG_ACTIVITY_NEW_TASK allows the launch from a context that is
     * not an activity.
     */
    public static Intent startDialogIntent(@NonNull Context context,
                                           @NonNull List<PopWindowsCommon> popWindowsCommons,
                                           String window_type) {
        Objects.requireNonNull(context, "Context cannot be null");
        Objects.requireNonNull(popWindowsCommons, "popWindowsCommons cannot be null");
        
        if (!(popWindowsCommons instanceof Serializable)) {
            throw new IllegalArgumentException("popWindowsCommons must implement Serializable");
        }

        // The copy is an ArrayList, which is Serializable. The extra keys must match the ones
        // parseIntentData reads.
        return new Intent(context, YongBoyCommonDialog.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("POP_WINDOWS", new ArrayList<>(popWindowsCommons))
                .putExtra("window_type", window_type);
    }

    /**
     * Makes the activity look like a centered overlay. Touches outside do not finish it, the
     * background is transparent, the area behind is dimmed by 0.3, and the window takes the full
     * display height in pixels with the fullscreen flag set.
     */
    private void configureWindowAttributes() {
        setFinishOnTouchOutside(false);
        getWindow().getDecorView().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = getResources().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(lp);
        
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.3f);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        // The window is configured whenever the layout id is requested.
        configureWindowAttributes();
        return R.layout.activity_common_yong_boy;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ll_to_set_yongboy = findViewById(R.id.ll_to_set_yongboy);
        ll_close = findViewById(R.id.ll_close);
        // Runs before the listeners are set, so any click reports the parsed window type and list.
        parseIntentData();
        ll_to_set_yongboy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is recorded before the settings screen opens.
                recordPopWindowStatus();
                CcProxy.start2SettingYoungBoyActivity();
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener only records the status and does not call finish(). The activity
                // ends in handleDataChange.
                recordPopWindowStatus();

            }
        });
    }

    private void recordPopWindowStatus() {
        // Sends the current list, which is empty if parsing failed.
        mViewModel.setAppPopWindowStatus(CommEventUtil.EVENT_YOUNG_COMMON_DIALOG,
                window_type, popWindowsCommons);
    }

    /**
     * Falls back to an empty list when the extra is missing, is not a List, or holds any element
     * that is not a PopWindowsCommon. For example, [PopWindowsCommon, "x"] gives an empty list. An
     * empty list passes, because the loop never clears isValid.
     */
    private void parseIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        window_type = intent.getStringExtra("window_type");
        Serializable serializable = intent.getSerializableExtra("POP_WINDOWS");
        if (serializable instanceof List<?>) {
            try {
                boolean isValid = true;
                for (Object item : (List<?>) serializable) {
                    if (!(item instanceof PopWindowsCommon)) {
                        isValid = false;
                        break;
                    }
                }
                // The cast is unchecked. The loop above is what ensures every element is a
                // PopWindowsCommon.
                popWindowsCommons = isValid ? (List<PopWindowsCommon>) serializable : new ArrayList<>();
            } catch (ClassCastException e) {
                popWindowsCommons = new ArrayList<>();
            }
        } else {
            popWindowsCommons = new ArrayList<>();
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_YOUNG_COMMON_DIALOG, List.class)
                .observe(this, this::handleDataChange);
    }

    private void handleDataChange(List<?> items) {
        // A null list, an empty list, or a first element that is not a PopWindowsCommon closes the
        // dialog right away. Only the first element is type-checked.
        if (items == null || items.isEmpty() || !(items.get(0) instanceof PopWindowsCommon)) {
            finish();
            return;
        }
        // The entries acted on come from popWindowsCommons. The incoming items only decide whether
        // to act.
        for (PopWindowsCommon item : popWindowsCommons) {
            int pop_sub_type = item.getPop_sub_type();
            // A room is entered only for a "register_jump_room" entry with sub type 2 and non-null
            // data. It uses the application context and the data id.
            if (item.getWindow_type().equals("register_jump_room")) {
                if (pop_sub_type == 2) {
                    if (item.getData() != null) {
                        String id = item.getData().getId();
                        Log.e("Taga", "register_jump_room: " + id);
                        EnterRoomHelper.enterRoom(AppMemContext.mAppContext, String.valueOf(id), 1);
                    } else {
                        Log.e("Taga", "parseSystemMsg: data is null");
                    }
                }
            }
        }
        // Reached after the loop, so every non-empty valid event closes the dialog.
        finish();
    }

}
