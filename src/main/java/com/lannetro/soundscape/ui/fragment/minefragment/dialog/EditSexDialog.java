/*
 * Shows a two-option gender picker and saves the choice through the view model. A single isMan
 * flag drives both option backgrounds via refresh, and the confirm button sends "1" for the man
 * option and "2" for the woman option. On success the chosen code is also posted on the view
 * model's updateSex channel. The dialog closes after either outcome.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

public class EditSexDialog {

    public static class Builder extends MyDialogFragment.Builder<Builder> {
        private TextView tvMan;
        private TextView tvWoman;
        private Button btn;

        /**
         * This starts true and no stored value is read, so the dialog always opens with the man
         * option selected.
         */
        private boolean isMan = true;

        private Activity mActivity;
        private MineViewModel mViewModel;

        public Builder(FragmentActivity fragmentActivity, MineViewModel mViewModel) {
            super(fragmentActivity);

            this.mActivity = fragmentActivity;
            this.mViewModel = mViewModel;
            setContentView(R.layout.dialog_edit_sex);
            initView();
            // refresh must run after initView because it sets backgrounds on the views that
            // initView binds.
            refresh();
            initListener();
            initObserve();
        }


        private void initView() {
            tvMan = (TextView) findViewById(R.id.tv_edit_sex_man);
            tvWoman = (TextView) findViewById(R.id.tv_edit_sex_woman);
            btn = (Button) findViewById(R.id.btn_edit_name);
        }

        private void refresh() {
            tvMan.setBackgroundResource(isMan ? R.mipmap.ic_select_sex_man : R.mipmap.ic_select_sex_man_un);
            tvWoman.setBackgroundResource(isMan ? R.mipmap.ic_select_sex_woman_un : R.mipmap.ic_select_sex_woman);
        }

        protected void initListener() {
            tvMan.setOnClickListener(v -> {
                // Tapping the option that is already selected returns early and skips a redundant
                // refresh.
                if (isMan) return;
                isMan = true;
                refresh();
            });
            tvWoman.setOnClickListener(v -> {
                if (!isMan) return;
                isMan = false;
                refresh();
            });
            btn.setOnClickListener(v -> {
                String sex = isMan ? "1" : "2";
                mViewModel.updateSex(sex, new OnResponseListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean o) {
                        ToastUtil.showToast("修改成功");

                        // The posted value is the same code string that was sent in the request.
                        LiveBus.getDefault().absPostEvent(mViewModel.updateSex, sex);
                        getDialog().dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the message is toasted and the dialog still closes, so the
                        // user must reopen it to try again.
                        ToastUtil.showToast(msg);
                        getDialog().dismiss();
                    }
                });

            });

        }

        protected void initObserve() {
            AppUtils.getLifecycleOwner(mActivity);

        }
    }
}
