/*
 * Dialog builder for spending a rename card: it shows the current nickname, takes a new name of at
 * most 10 characters and, after a confirmation prompt, asks MineViewModel to apply it with the
 * prop id set through setPropId. The result comes back on LiveBus under getuseChangeNamePropKey; a
 * one-shot observer updates the cached nickname, broadcasts EVENT_REFRESH_NICE_NAME and closes the
 * dialog. A second channel, updateNickName, returns the typed name to the host activity as
 * RESULT_OK when it carries true. The constructor wires views, listeners and observers, so
 * setPropId has to be called before the user confirms.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.utils.AppUtils;

public class EditNameFragmentDialog {

    /**
     * The constructor sets the content view first, because initView looks its views up in that
     * layout.
     */
    public static class Builder extends MyDialogFragment.Builder<EditNameFragmentDialog.Builder> {
        private Button btnName;
        private Button btnEditClear;
        private EditText etName;
        private ImageView ivClose;
        private TextView tvNum;
        private TextView tv_remaining;
        private TextView tv_top;
        private TextView et_edit_name_new;
        private Activity mActivity;
        private MineViewModel mViewModel;
        /**
         * Null until setPropId is called; it is passed with the rename request.
         */
        private String mPropId;
        public Builder(FragmentActivity activity, MineViewModel mineViewModel) {
            super(activity);
            mActivity = activity;
            mViewModel = mineViewModel;
            setContentView(R.layout.dialog_edit_name_new);
            initView();
            initData();
            initListener();
            initObserve();
        }

        /**
         * Returns the builder so it can be chained after construction.
         */
        public Builder setPropId(String prop_id){
            this.mPropId=prop_id;
            return this;
        }

        private void initView(){
            et_edit_name_new = findViewById(R.id.et_edit_name_new);
            tv_top=findViewById(R.id.tv_top);
            etName = findViewById(R.id.et_edit_name);
            btnName = findViewById(R.id.btn_edit_name);
            ivClose = findViewById(R.id.iv_edit_name_close);
            tvNum = findViewById(R.id.tv_text_number);
            btnEditClear=findViewById(R.id.btn_edit_clear);
            tv_remaining=findViewById(R.id.tv_remaining);
            String text = etName.getText().toString();
            // The counter starts from the field's initial length, for example "0/10" for an empty
            // field.
            String format = text.length() + "/10";
            tvNum.setText(format);

            btnName.setText("使用");
            tv_remaining.setVisibility(View.GONE);
            tv_top.setText("使用改名卡");
            // Shows the current nickname from the cached user for reference; the new name is typed
            // into etName.
            et_edit_name_new.setText(AppMemContext.getUserEntiry().getNickname());
        }
        protected void initListener() {

            btnName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new GeneralDialog(mActivity)
                            .setTitle("温馨提示")
                            .setContent("保存会消耗一张改名卡，确定保存？")
                            .setBtnText("取消", "确定")
                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCertification() {

                                    // A specific forbidden character is rejected first, then empty
                                    // or whitespace-only input; only the trimmed text is sent.
                                    String inputString = etName.getText().toString();
                                    if (inputString.contains("ئ")){
                                        ToastUtil.showToast("名称包含特殊字符ئ～");
                                    } else {
                                        if (TextUtils.isEmpty(inputString)||inputString.trim().isEmpty()) {
                                            ToastUtil.showToast("请输入昵称～");
                                        } else {
                                            mViewModel.getuseChangeNameProp(inputString.trim(), mPropId);
                                            // The observer is attached after the request is
                                            // issued, on the activity's lifecycle owner, and
                                            // removes itself on its first delivery so repeated
                                            // confirmations do not stack observers.
                                            LiveBus.getDefault().absSubscribe(mViewModel.getuseChangeNamePropKey, BaseResponse.class)
                                                    .observe(AppUtils.getLifecycleOwner(mActivity), new Observer<BaseResponse>() {
                                                        @Override
                                                        public void onChanged(BaseResponse baseResponse) {
                                                        LiveBus.getDefault().absSubscribe(mViewModel.getuseChangeNamePropKey, BaseResponse.class).removeObserver(this);
                                                        // On the OK code the server message is toasted and
                                                        // the cached nickname updated before the broadcast.
                                                        // On any other code the message is toasted only when
                                                        // a response exists. Both paths dismiss the dialog.
                                                        if (baseResponse != null &&
                                                                baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                                                            Toast.makeText(mActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                            if (AppMemContext.getUserEntiry() != null) {
                                                                AppMemContext.getUserEntiry().setNickname(inputString.trim());
                                                            }
                                                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_REFRESH_NICE_NAME, inputString.trim());
                                                            getDialog().dismiss();
                                                        } else {
                                                            if (baseResponse != null) {
                                                                Toast.makeText(mActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                            getDialog().dismiss();
                                                        }
                                                        }
                                                    });
                                        }
                                    }
                                }
                                @Override
                                public void onCancel() {
                                }
                            }).show();
                }
            });

            // This button closes the dialog rather than clearing the text; clearing is done by
            // ivClose.
            btnEditClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                }
            });

            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Shows the clear icon only for non-empty text, updates the counter and enforces
                // the 10-character limit. Example: pasting to 13 characters with the cursor at 13
                // shows "13/10" and the warning, then cuts to the first 10 and moves the cursor to
                // 10. The setText call re-enters this watcher with length 10, so no second cut
                // happens.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        return;
                    }
                    int length = s.length();
                    boolean isShow = length > 0;
                    ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);

                    String num = length + "/10";
                    tvNum.setText(num);

                    if (length > 10) {
                        ToastUtil.showLongToast("已超出最大字数限制");
                    }

                    // Cut the text back to 10 characters and keep the cursor inside it
                    if (length > 10) {
                        int textMark = Selection.getSelectionEnd(s);
                        String markItem = s.toString().substring(0, 10);
                        etName.setText(markItem);
                        Editable edit = etName.getText();
                        int newLen = edit.length();
                        if (textMark > newLen) {
                            textMark = newLen;
                        }
                        Selection.setSelection(edit, textMark);
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the field re-runs the watcher, which hides this icon and resets the
                    // counter to "0/10".
                    etName.setText("");
                }
            });
        }
        /**
         * Registers nothing when no lifecycle owner can be found for the activity. On a true value
         * the trimmed name is returned in the "value" extra and the dialog dismissed; null or
         * false is ignored.
         */
        protected void initObserve() {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mActivity);
            if (lifecycleOwner != null) {
                LiveBus.getDefault()
                        .subscribe(mViewModel.updateNickName, Boolean.class)
                        .observe(lifecycleOwner, data -> {
                            LogUtils.e("initObserve : " + data);
                            if (data != null && data){
                                LogUtils.e("initObserve111 : " + data);
                                String inputString = etName.getText().toString();
                                Intent intentUserName = new Intent();
                                intentUserName.putExtra("value", inputString.trim());
                                mActivity.setResult(Activity.RESULT_OK,intentUserName);
                                dismiss();
                            }
                        });

            }
        }
        private void initData() {

        }

    }
}
