/*
 * Collects a four-character passcode in two steps to turn on the youngster mode: the first code
 * view takes the code, then the screen swaps to a second view to confirm it. When both entries
 * match, a map with type "open" and the code goes to SettingViewModel. A success code on the
 * LiveBus open event then sets AppMemContext.youngboy_type to 1 and opens the youngster-mode
 * picture screen. The isback flag records that the confirm step is showing, so both back paths
 * return to the first step instead of closing.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.ComoCustomerYoungBoyOneCodeView;

import java.util.HashMap;

public class SettingYongBoyYzmActivity extends AbsLifecycleActivity<SettingViewModel> {
    private TextView tv_til_top;
    private ComoCustomerYoungBoyOneCodeView et_code;
    private ComoCustomerYoungBoyOneCodeView et_code_yz;
    /**
     * True only while the confirm view is showing; checkCode sets it, and either back path clears
     * it.
     */
    private boolean isback = false;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works the same as onBackPressed: it clears only the confirm entry and keeps the
                // first code, so the user can see or edit it.
                if (isback) {
                    et_code_yz.setVisibility(View.GONE);
                    et_code.setVisibility(View.VISIBLE);
                    tv_til_top.setText("请输入密码");
                    et_code_yz.clearEditText();
                    isback = false;
                } else {
                    finish();
                }
            }
        });
        tv_til_top = findViewById(R.id.tv_til_top);
        et_code = findViewById(R.id.et_code);
        et_code_yz = findViewById(R.id.et_code_yz);
        et_code.setInputCompleteListener(new ComoCustomerYoungBoyOneCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only exactly four characters move the screen on to the confirm step.
                if (et_code.getEditContent().length() == 4) {
                    checkCode();
                }
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

        et_code_yz.setInputCompleteListener(new ComoCustomerYoungBoyOneCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (et_code_yz.getEditContent().length() == 4) {

                    String code1 = et_code.getEditContent().toString();
                    String code2 = et_code_yz.getEditContent().toString();
                    // On a mismatch the confirm view turns red and a toast appears, and the screen
                    // stays on the confirm step.
                    if (TextUtils.equals(code1, code2)) {

                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "open");
                        map.put("youngsters_pwd", code2);
                        mViewModel.openYoungBoyData(map);

                    } else {
                        et_code_yz.changeToRedText();
                        ToastUtil.showToast("两次密码输入不一致");
                    }


                }
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_OPEN_YOUNG_BOY_SUCCESS, Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {

                        // The mode flag is set and the screen is opened only for the success code;
                        // any other code leaves this screen unchanged.
                        if (integer == HttpConstants.RESP_OK_CODE) {
                            AppMemContext.youngboy_type = 1;
                            CcProxy.start2YoungBoyPicActivity();
                        }
                    }
                });

    }

    private void checkCode() {
        et_code.setVisibility(View.GONE);
        et_code_yz.setVisibility(View.VISIBLE);
        tv_til_top.setText("请确认密码");
        // Moves focus to the confirm view so that typing goes straight into it.
        et_code_yz.setFocusable(true);
        et_code_yz.requestFocus();
        isback = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_yong_boy_yzm;
    }

    @Override
    public void onBackPressed() {
        if (isback) {
            et_code_yz.setVisibility(View.GONE);
            et_code.setVisibility(View.VISIBLE);
            tv_til_top.setText("请输入密码");
            et_code_yz.clearEditText();
            isback = false;
        } else {
            finish();
        }

    }
}
