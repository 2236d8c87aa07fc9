/*
 * Builder for a dialog that asks for the four-digit youth-mode password. A complete entry is sent
 * to SettingViewModel.checkYoungBoyPwdData, and the dialog closes only when that check's result
 * arrives on the LiveBus event with the success code. The other button exits the whole app instead
 * of closing the dialog. The event subscription is made at the end of the constructor, against the
 * lifecycle owner found for the given activity.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.LiveBus;

import java.util.HashMap;

public class CloseYongBoySettingDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder> {
        private SettingViewModel mSettingViewModel;
        public Builder(FragmentActivity activity, AbsViewModel viewModel) {
            super(activity);

            // The view model must be a SettingViewModel; the cast fails for any other
            // AbsViewModel.
            mSettingViewModel = (SettingViewModel) viewModel;
            setContentView(R.layout.dialog_close_yongboy_setting);

            TextView tv_ok = findViewById(R.id.tv_ok);
            ComoCustomerCodeYongBoyCloseDiaView et_code = findViewById(R.id.et_code);
            et_code.setInputCompleteListener(new ComoCustomerCodeYongBoyCloseDiaView.InputCompleteListener() {
                @Override
                public void inputComplete() {
                    // Only a four-character entry is checked, e.g. "1234" is sent as password
                    // "1234"; shorter input sends nothing.
                    if (et_code.getEditContent().length() == 4) {
                        String password = et_code.getEditContent().toString();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("password", password);
                        mSettingViewModel.checkYoungBoyPwdData(map);
                    }

                }

                @Override
                public void deleteContent(boolean isDeleted) {

                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //退出软件
                    AppUtils.exitApp();
                }
            });

            dataObserver(activity);

        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        protected void dataObserver(Context context) {
            final LifecycleOwner owner = com.lannetro.soundscape.utils.AppUtils.getLifecycleOwner(context);
            // Without a lifecycle owner no subscription is made, so even a correct password would
            // not close the dialog.
            if (null != owner) {

                LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_CHECK_YOUNG_BOY_SUCCESS, Integer.class).observe(owner, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        // 校验成功,关闭当前Dialog
                        if (integer == HttpConstants.RESP_OK_CODE) {
                            // Any value other than the success code leaves the dialog open. On
                            // success it dismisses and hides the current activity's keyboard when
                            // one is recorded.
                            dismiss();
                            if (null != AppMemContext.currentActivity) {
                                KeyboardUtils.hideSoftInput(AppMemContext.currentActivity);
                            }
                        }

                    }
                });
            }
        }
    }
}
