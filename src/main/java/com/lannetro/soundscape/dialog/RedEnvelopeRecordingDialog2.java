/*
 * Bottom-sheet DialogFragment holding a two-page ViewPager, with two tab labels above it kept in
 * sync with the current page. onStart makes the window full width and transparent, sets its height
 * from calculateDialogHeight, and switches it to immersive full-screen. onResume recomputes the
 * height. Tab clicks and page swipes both go through setTabSelected, which moves the pager and
 * swaps the text and backgrounds of the two labels.
 */
package com.lannetro.soundscape.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.ui.room.RedEnvelopeRocording2Fragment;
import com.lannetro.soundscape.ui.room.RedEnvelopeRocordingFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeRecordingDialog2  extends NoLeakDialogFragment {


    /**
     * Defaults to the app-wide current activity at the time the fragment is constructed, and
     * setActivity can replace it. It is only checked for null when sizing the dialog.
     */
    private Activity activity = AppMemContext.currentActivity;
    private LinearLayout cl;
    private ImageButton img_back;
    private TextView tv_send_red_packeg, tv_have_red_packeg;
    private ViewPager viewpager;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is dereferenced directly, so this expects the fragment to be shown as a
        // dialog. A null window skips all sizing and immersive setup.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        
        // 完整的全屏边到边配置
        window.getDecorView().setPadding(0, 0, 0, 0);
        
        // With the decor padding cleared above, MATCH_PARENT width spans the full screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = calculateDialogHeight();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.BottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        
        // 设置沉浸式模式
        setImmersiveMode(window);
    }

    private void setImmersiveMode(Window window) {
        // On Android 9 and later the window may draw into the display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 1. 设置刘海屏全屏
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }

        // 2. 设置沉浸式系统UI标志
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private int calculateDialogHeight() {
        // Without an activity the height falls back to a fixed 601 dp.
        if (activity == null) {
            return SizeUtils.dp2px(601);
        }
        
        // Height is a fraction of the screen height. On a 2400 px screen the default 0.7 gives
        // 1680. The first manufacturer branch gives 1632 or 1728 depending on isMiuiWithGesture,
        // the second keeps 1680, and the third gives 1632.
        int screenHeight = ScreenUtils.getScreenHeight();
        float heightRatio = 0.7f; // 默认70%
        
        // The manufacturer string is lowercased so the substring checks below match regardless of
        // case.
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        
        // 小米特殊适配
        if (manufacturer.contains("xiaomi")) {
            boolean hasGestureNav = isMiuiWithGesture(activity);
            heightRatio = hasGestureNav ? 0.68f : 0.72f;
        }
        // 华为特殊适配
        else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            heightRatio = 0.7f;
        }
        // OPPO/VIVO特殊适配
        else if (manufacturer.contains("oppo") || manufacturer.contains("vivo")) {
            heightRatio = 0.68f;
        }
        
        return (int) (screenHeight * heightRatio);
    }

    private boolean isMiuiWithGesture(Context context) {
        try {
            // Reads an integer system property through reflection on the hidden
            // SystemProperties.getInt, defaulting to 0. The result is true only when the value
            // equals 1, and any reflection failure yields false.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("getInt", String.class, int.class);
            return (Integer) method.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root view are not applied; the
        // window size is set in onStart instead.
        View view = inflater.inflate(R.layout.dialog_red_envelope_recording, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        cl = view.findViewById(R.id.cl);
        img_back = view.findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tv_send_red_packeg = view.findViewById(R.id.tv_send_red_packeg);
        tv_send_red_packeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(0);
            }
        });

        tv_have_red_packeg = view.findViewById(R.id.tv_have_red_packeg);
        tv_have_red_packeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(1);
            }
        });

        viewpager = view.findViewById(R.id.viewpager);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // Both pages get the same numeric argument, and their order fixes the positions: 0 matches
        // the first tab label and 1 the second.
        fragments.add(RedEnvelopeRocordingFragment.newInstance(6900416));
        fragments.add(RedEnvelopeRocording2Fragment.newInstance(6900416));
        // 初始化 ViewPager
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // 优化 ViewPager 设置
        viewpager.setOffscreenPageLimit(2);

        // 设置 ViewPager 切换监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes route through setTabSelected too, which calls setCurrentItem again with
                // the page that is already selected.
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selects the first page at start so the labels match the pager.
        setTabSelected(0);
    }

    private void setTabSelected(int position) {
        viewpager.setCurrentItem(position, true);
        // The selected label shows only its image background with empty text, while the other
        // shows its text in the darker color with no background. Positions other than 0 and 1 only
        // move the pager.
        switch (position) {
            case 0:
                tv_send_red_packeg.setTextColor(Color.parseColor("#FFFFFF"));
                tv_send_red_packeg.setBackgroundResource(R.mipmap.icon_red_fa);
                tv_send_red_packeg.setText("");

                tv_have_red_packeg.setText("领福袋");
                tv_have_red_packeg.setTextColor(Color.parseColor("#4E3C2A"));
                tv_have_red_packeg.setBackground(null);
                break;
            case 1:
                tv_send_red_packeg.setTextColor(Color.parseColor("#4E3C2A"));
                tv_send_red_packeg.setBackground(null);


                tv_have_red_packeg.setTextColor(Color.parseColor("#FFFFFF"));

                tv_send_red_packeg.setText("发福利");
                tv_have_red_packeg.setText("");
                tv_have_red_packeg.setBackgroundResource(R.mipmap.icon_red_li);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 在 Fragment 恢复时也重新计算高度
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Only the height is recomputed on resume; width, gravity and the other attributes set
            // in onStart are left unchanged.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.height = calculateDialogHeight();
            getDialog().getWindow().setAttributes(params);
        }
    }
}
