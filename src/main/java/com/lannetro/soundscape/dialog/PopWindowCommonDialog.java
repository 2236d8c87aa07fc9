/*
 * Shows a translucent, dialog-style activity built from the first pop-up record passed in its
 * launch Intent. A caller builds that Intent with createDialogIntent, which stores a copied list
 * and a window-type string as extras. On start, initViews binds the views and parseIntentData
 * reads both extras into mPopWindowsList and mWindowType. setupData then picks a layout section
 * from the first record's sub-type and fills texts and Glide images, and setupClickListeners wires
 * the two confirm buttons. Each confirm button reports the whole list and the window type to the
 * ChatViewModel and then closes the activity.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;
import com.lannetro.soundscape.ui.model.ChatViewModel;
import com.lannetro.soundscape.utils.MediumBoldTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 公共弹出框
 */
public class PopWindowCommonDialog extends AbsLifecycleActivity<ChatViewModel> {
    /**
     * Receives the data's background URL in setupData; the load is skipped when this view was not
     * found in the layout.
     */
    private ImageView ccGuardDialog;


    /**
     * Starts as an empty list so that it is never null before parseIntentData runs. Only element 0
     * drives what is shown, but the whole list is handed to the view model when a confirm button
     * is pressed.
     */
    private List<PopWindowsCommon> mPopWindowsList = new ArrayList<>();

    /**
     * Sets up the window along with returning the layout. Touches outside do not close the
     * activity, the backgrounds are transparent, the width matches the parent, and the height is
     * the display height in pixels, so a 2400-pixel-tall display gives a 2400-pixel window.
     */
    @Override
    public int getLayoutId() {
        setFinishOnTouchOutside(false);
        getWindow().getDecorView().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = getResources().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(wlp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.3f);
        return R.layout.activity_common_pop_windows;
    }

    /**
     * 根据弹窗数据创建对应的Intent
     *
     * @param context         上下文（不能为空）
     * @param popWindowsCommons 弹窗数据列表（不能为空且要求可序列化）
     * @return 已配置好的Intent对象
     * @throws NullPointerException     如果context或popWindowsCommons为null
     * @throws IllegalArgumentException 如果popWindowsCommons不可序列化
     */
    public static Intent createDialogIntent(
            Context context,
            List<PopWindowsCommon> popWindowsCommons,
            String window_type) {
        // Fails fast when the context or the list is null, and rejects a list whose runtime class
        // is not Serializable. It then copies the list into a new ArrayList, so later changes to
        // the caller's list do not affect the extra. window_type is passed unchanged and may be
        // null. FLAG_ACTIVITY_NEW_TASK allows the launch from a non-Activity context.
        Log.e("TagA", "--------------进入: ");
        Objects.requireNonNull(context, "Context cannot be null");
        Log.e("TagA", "IllegalArgumentException---------------Context");

        Objects.requireNonNull(popWindowsCommons, "popWindowsCommons cannot be null");

        // The check applies to the caller's list object, not to the ArrayList copy that is put
        // into the extra.
        if (!(popWindowsCommons instanceof Serializable)) {
            Log.e("TagA", "IllegalArgumentException---------------");

            throw new IllegalArgumentException("popWindowsCommons must implement Serializable");
        }

        // 使用ArrayList包装以确保Serializable
        return new Intent(context, PopWindowCommonDialog.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("POP_WINDOWS", new ArrayList<>(popWindowsCommons))
                .putExtra("window_type", window_type);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Read from the "window_type" extra and echoed back to the view model on confirm. It stays
     * null when the extra is absent, and handleDataChange replaces it with the next record's
     * window type.
     */
    private String mWindowType;
    /**
     * The order matters. Views must be bound before setupData and setupClickListeners touch them,
     * and the extras must be parsed before setupData reads mPopWindowsList. Reordering would
     * either dereference unbound view fields or display nothing.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Log.e("TagA", "--------------来了: ");

        initViews();
        parseIntentData();
        setupData();
        setupClickListeners();
    }

    /**
     * View references filled by initViews. Several groups belong to separate sections of the same
     * layout (qrj, new_year, guard, daily), and setupData shows or hides those sections by
     * sub-type.
     */
    private TextView mTitleTextView, mContentTextView;
    private TextView tv_avater, tv_avater_text;
    private TextView tv_bubble, tv_bubble_text;

    private MediumBoldTextView mTimeTextView;
    private ImageView mHeadImageView, image_head_qrj;
    private RelativeLayout mRelativeLayout;
    private ConstraintLayout cc_new_year_dialog;
    private Button mReceiveButton, ic_new_year_but;
    private ConstraintLayout cl_daily;

    private TextView tt_new_year_frame_time,
            im_new_year_avatar_name,
            tv_new_year_bubble_time,
            tv_new_year_bubble_name;
    private MediumBoldTextView medium_qrj, tv_title_qrj;

    private ImageView im_new_year_avatar_frame;
    private ImageView im_new_year_bubble;

    private LinearLayout reward_container, reward_container_qrj;
    private ConstraintLayout guard_cc;

    private ImageView im_guard_left;
    private ImageView im_guard_right;
    private TextView ll_guard;
    private ImageView icGuardXz;

    private TextView tvLeftName; // 左侧用户名
    private TextView tvRightName; // 右侧用户名
    private ImageView id_daily, im_exit;

    /**
     * Binds every view field by id. findViewById returns null for an id that is not in the
     * inflated layout, and most later uses do not check for that.
     */
    private void initViews() {
        Log.e("TagA", "initViews--------------走到: ");
        tv_avater = findViewById(R.id.tv_avater);
        tv_avater_text = findViewById(R.id.tv_avater_text);
        tv_bubble = findViewById(R.id.tv_bubble);
        tv_bubble_text = findViewById(R.id.tv_bubble_text);
        mTitleTextView = findViewById(R.id.tv_title);
        mTimeTextView = findViewById(R.id.medium_time);
        mContentTextView = findViewById(R.id.tv_reward_desc);
        mReceiveButton = findViewById(R.id.btn_receive);
        mHeadImageView = findViewById(R.id.image_head);
        mRelativeLayout = findViewById(R.id.rl_back);
        cc_new_year_dialog = findViewById(R.id.cc_new_year_dialog);
        reward_container = findViewById(R.id.reward_container);
        tt_new_year_frame_time = findViewById(R.id.tt_new_year_frame_time);
        im_new_year_avatar_frame = findViewById(R.id.im_new_year_avatar_frame);
        im_new_year_avatar_name = findViewById(R.id.im_new_year_avatar_name);
        tv_new_year_bubble_time = findViewById(R.id.tv_new_year_bubble_time);
        im_new_year_bubble = findViewById(R.id.im_new_year_bubble);
        tv_new_year_bubble_name = findViewById(R.id.tv_new_year_bubble_name);
        reward_container_qrj = findViewById(R.id.reward_container_qrj);
        ic_new_year_but = findViewById(R.id.ic_new_year_but);
        medium_qrj = findViewById(R.id.medium_qrj);
        image_head_qrj = findViewById(R.id.image_head_qrj);
        tv_title_qrj = findViewById(R.id.tv_title_qrj);
        ccGuardDialog = findViewById(R.id.cc_guard_dialog);
        im_guard_left = findViewById(R.id.im_guard_left);
        im_guard_right = findViewById(R.id.im_guard_right);
        ll_guard = findViewById(R.id.ll_guard);
        icGuardXz = findViewById(R.id.ic_guard_xz);
        tvLeftName = findViewById(R.id.tv_left_name); // 初始化左侧用户名
        tvRightName = findViewById(R.id.tv_right_name); // 初始化右侧用户名
        cl_daily = findViewById(R.id.cl_daily);
        id_daily = findViewById(R.id.id_daily);
        im_exit = findViewById(R.id.im_exit);

    }

    /**
     * Accepts the "POP_WINDOWS" extra only when it is a List whose every element is a
     * PopWindowsCommon. Any other outcome resets the list to empty, so setupData returns without
     * filling anything. A null intent leaves the initial empty list and a null window type.
     */
    private void parseIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            Log.e("TagA", "parseIntentData: intent is null");
            return;
        }

        Serializable serializable = intent.getSerializableExtra("POP_WINDOWS");

        mWindowType  = intent.getStringExtra("window_type");
        Log.e("TagA", "parseIntentData: mWindowType=" + mWindowType);
        // This is also false when the extra is missing, because a null value is not an instance of
        // List.
        if (serializable instanceof List<?>) {
            try {
                @SuppressWarnings("unchecked")
                List<PopWindowsCommon> tempList = (List<PopWindowsCommon>) serializable;

                // 验证列表中所有项都是PopWindowsCommon类型
                boolean allValid = true;
                // The unchecked cast does not check element types at runtime, so this loop does.
                // For example, a list holding a PopWindowsCommon and a String sets allValid to
                // false, and an empty list is used.
                for (Object obj : tempList) {
                    if (!(obj instanceof PopWindowsCommon)) {
                        allValid = false;
                        break;
                    }
                }

                if (allValid) {
                    mPopWindowsList = tempList;
                    Log.e("TagA", "parseIntentData: mPopWindowsList size=" + mPopWindowsList.size());
                    if (mPopWindowsList.size() > 0) {
                        Log.e("TagA", "parseIntentData: pop_sub_type=" + mPopWindowsList.get(0).getPop_sub_type());
                    }
                } else {
                    mPopWindowsList = new ArrayList<>();
                }
            } catch (ClassCastException e) {
                Log.e("TagA", "parseIntentData: ClassCastException=" + e.getMessage());
                mPopWindowsList = new ArrayList<>();
            }
        } else {
            Log.e("TagA", "parseIntentData: serializable is not a List");
            mPopWindowsList = new ArrayList<>();
        }
    }

    /**
     * Reads only element 0 of the list and returns early when the list is empty or the record has
     * no data, leaving the layout's default visibility. It then selects a section by pop sub-type.
     * Sub-type values other than the four tested leave section visibility as the layout defines
     * it, while the shared texts and images below are still filled.
     */
    private void setupData() {
        // 安全校验
        if (mPopWindowsList == null || mPopWindowsList.isEmpty()) {
            return;
        }

        PopWindowsCommon popWindow = mPopWindowsList.get(0);
        PopWindowsCommon.Data data = popWindow.getData();
        if (data == null) {
            return;
        }

        // 通用数据设置
        loadImage(data.getImage_url());
        Log.e("TagA", "-----------------------1111111111: ");
        // For this sub-type, it shows the qrj title instead of the plain title, puts the
        // background image on rl_back, and shows the reward container and receive button. It hides
        // the new-year section and the qrj reward container.
        if (popWindow.getPop_sub_type() == 20260116) {
            tv_title_qrj.setVisibility(View.VISIBLE);
            mTitleTextView.setVisibility(View.GONE);
            mRelativeLayout.setBackgroundResource(R.mipmap.ic_annual_bg);
            mRelativeLayout.setVisibility(View.VISIBLE);
            reward_container.setVisibility(View.VISIBLE);
            cc_new_year_dialog.setVisibility(View.GONE);
            mReceiveButton.setVisibility(View.VISIBLE);
            reward_container_qrj.setVisibility(View.GONE);
        } else if (popWindow.getPop_sub_type() == 20260127) {//春节
            mRelativeLayout.setVisibility(View.GONE);
            cc_new_year_dialog.setVisibility(View.VISIBLE);
        } else if (popWindow.getPop_sub_type() == 20260528) {
            Log.e("TagA", "-----------------------20260528: ");
            mRelativeLayout.setVisibility(View.GONE);
            cc_new_year_dialog.setVisibility(View.GONE);
        }
        // This is a separate if, not part of the chain above. Because its value differs from the
        // three tested there, at most one section branch runs for any record.
        if (popWindow.getPop_sub_type() == 20261013){//日报
            mRelativeLayout.setVisibility(View.GONE);
            cc_new_year_dialog.setVisibility(View.GONE);
            cl_daily.setVisibility(View.VISIBLE);
        }
        // Attached whatever the sub-type. It opens the first record's URL in ShowWebActivity,
        // started from AppMemContext.currentActivity, and then closes this dialog.
        id_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWebActivity.start(AppMemContext.currentActivity, popWindow.getData().getUrl(), false);
                finish();
            }
        });

        im_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These are filled for every sub-type. The day count gets a "天" suffix, so a day value of
        // 7 shows "7天".
        mContentTextView.setText(data.getName());
        mTimeTextView.setText(data.getDay() + "天");

        // 头像框
        PopWindowsCommon.Framedata frame = data.getFrame();
        // The name gets an opening quote and the day gets "天”、", so the two adjacent views read
        // like “Name30天”、. The same frame values also fill the new-year section. Without a frame,
        // these views keep their layout text.
        if (frame != null) {
            tv_avater.setText("“" + frame.getName());
            tv_avater_text.setText(frame.getDay() + "天”、");

            tt_new_year_frame_time.setText(frame.getDay() + "天");
            im_new_year_avatar_name.setText(frame.getName());
            Glide.with(this).load(frame.getImage_url()).into(im_new_year_avatar_frame);
        }

        // 气泡
        PopWindowsCommon.Bubble bubble = data.getBubble();
        // Same pattern as the frame, including a loaded image in the new-year bubble view. The day
        // text here ends with an extra trailing space.
        if (bubble != null) {
            tv_bubble.setText("“" + bubble.getName());
            tv_bubble_text.setText(bubble.getDay() + "天”、 ");
            tv_new_year_bubble_time.setText(bubble.getDay() + "天");
            tv_new_year_bubble_name.setText(bubble.getName());
            Glide.with(this).load(bubble.getImage_url()).into(im_new_year_bubble);
        }


        if (ccGuardDialog != null) {
            Glide.with(this)
                    .load(data.getBackground_url())
                    .into(ccGuardDialog);
        }

        // 设置用户名信息
        if (data.getWard_user() != null && !TextUtils.isEmpty(data.getWard_user().getNickname())) {
            tvLeftName.setText(data.getWard_user().getNickname());
        }

        if (!TextUtils.isEmpty(data.getText())) {
            ll_guard.setText(data.getText());
        }
        if (data.getGuard_user() != null && !TextUtils.isEmpty(data.getGuard_user().getNickname())) {
            tvRightName.setText(data.getGuard_user().getNickname());
        }

        // 加载守护等级徽章
        if (data.getGuard_config() != null && !TextUtils.isEmpty(data.getGuard_config().getBig_badge_url())) {
            Glide.with(this)
                    .load(data.getGuard_config().getBig_badge_url())
                    .placeholder(R.mipmap.ic_guard_xz)
                    .into(icGuardXz);
        }

        if (data.getGuard_user() != null && !TextUtils.isEmpty(data.getGuard_user().getHeadimage())) {

            // Both user avatars are cropped to circles before being placed in the two guard image
            // views.
            Glide.with(this)
                    .load(data.getGuard_user().getHeadimage())
                    .centerCrop()
                    .transform(new CircleCrop()) // Glide 4的圆形裁剪
                    .into(im_guard_left);
        }
        // 加载头像
        if (data.getWard_user() != null && !TextUtils.isEmpty(data.getWard_user().getHeadimage())) {

            Glide.with(this)
                    .load(data.getWard_user().getHeadimage())
                    .centerCrop()
                    .transform(new CircleCrop()) // Glide 4的圆形裁剪
                    .into(im_guard_right);
        }

    }
    /**
     * Loads the same URL into both head image views. URLs ending exactly in ".gif"
     * (case-sensitive) are decoded as animated GIFs, and all others use Glide's default decoding.
     * A null URL loads nothing.
     */
    private void loadImage(String url) {
        if (url != null) {
            if (url.endsWith(".gif")) {
                Glide.with(this).asGif().load(url).into(mHeadImageView);
            } else {
                Glide.with(this).load(url).into(mHeadImageView);
            }
        }
        if (url != null) {
            if (url.endsWith(".gif")) {
                Glide.with(this).asGif().load(url).into(image_head_qrj);
            } else {
                Glide.with(this).load(url).into(image_head_qrj);
            }
        }
    }

    /**
     * Both buttons behave identically. They report EVENT_COMMON_DIALOG with the window type and
     * full list to the view model when one exists, and they finish only after that report.
     */
    private void setupClickListeners() {
        // 确认按钮
        mReceiveButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.setAppPopWindowStatus(CommEventUtil.EVENT_COMMON_DIALOG, mWindowType, mPopWindowsList);
            }
            finish();
        });

        ic_new_year_but.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.setAppPopWindowStatus(CommEventUtil.EVENT_COMMON_DIALOG, mWindowType, mPopWindowsList);
            }
            finish();

        });
    }








    @Override
    protected void dataObserver() {
        super.dataObserver();


    }

    /**
     * Closes at once when the list is null or empty, or when its head is not a PopWindowsCommon.
     * With more than one record, it removes the head from the passed list in place, takes the
     * window type from the new head, and launches a fresh instance with the rest. For example,
     * three records relaunch with two, while a single record only finishes.
     */
    private void handleDataChange(List<?> listVipPriceBeans) {
        if (listVipPriceBeans == null
                || listVipPriceBeans.isEmpty()
                || !(listVipPriceBeans.get(0) instanceof PopWindowsCommon)) {
            finish();
            return;
        }

        if (listVipPriceBeans.size() > 1) {
            @SuppressWarnings("unchecked")
            List<PopWindowsCommon> popWindowsCommonList =
                    (List<PopWindowsCommon>) listVipPriceBeans;
            popWindowsCommonList.remove(0);
            mWindowType = popWindowsCommonList.get(0).getWindow_type();
            Intent dialogIntent = createDialogIntent(this, popWindowsCommonList, mWindowType);
            startActivity(dialogIntent);
        }

        finish();
    }

    /**
     * Clears any pending Glide request on mHeadImageView, using the application context. The other
     * image views are not cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理 Glide 请求，避免内存泄漏
        if (mHeadImageView != null) {
            Glide.with(getApplicationContext()).clear(mHeadImageView);
        }
    }
}
