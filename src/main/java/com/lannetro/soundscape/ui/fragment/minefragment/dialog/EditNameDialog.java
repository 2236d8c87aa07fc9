/*
 * Builds a dialog for changing the current user's nickname with a rename card. The constructor
 * sets the layout, fills it from the cached user, wires the listeners and subscribes to the view
 * model's nickname event. It runs in that order because each later step uses the views found by
 * initView. Saving goes through a confirm prompt and getuseChangeNameProp, and a one-shot response
 * observer updates the cached nickname, posts a refresh event and closes the dialog. A text
 * watcher keeps the name at 10 characters or fewer and the counter in sync.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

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

import androidx.annotation.Nullable;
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

/**
 * Has no members of its own and only holds the Builder.
 */
public class EditNameDialog {

    /**
     * Holds the views and view model for one dialog. The activity is kept for prompts, toasts and
     * setting its result.
     */
    public static class Builder extends MyDialogFragment.Builder<Builder> {
        private Activity mActivity;
        private MineViewModel mViewModel;
        private EditText etName;
        private Button btnName;
        private ImageView ivClose;
        private TextView tvNum;
        private Button btnEditClear;
        private TextView tv_remaining;

        public Builder(FragmentActivity activity, MineViewModel model) {
            super(activity);
            mActivity = activity;
            mViewModel = model;
            // Must run before initView, which looks up its views in this layout.
            setContentView(R.layout.dialog_edit_name);  // 设置布局
            initView();
            initData();
            initListener();
            initObserve();
        }

        private void initView() {
            etName = (EditText) findViewById(R.id.et_edit_name);
            btnName = (Button) findViewById(R.id.btn_edit_name);
            ivClose = (ImageView) findViewById(R.id.iv_edit_name_close);
            tvNum = (TextView) findViewById(R.id.tv_text_number);
            btnEditClear = (Button) findViewById(R.id.btn_edit_clear);
            tv_remaining = (TextView) findViewById(R.id.tv_remaining);

            // Starts from the cached nickname, so the counter shows that name's length, for
            // example "6/10" for a six-character name, before any typing.
            etName.setText(AppMemContext.getUserEntiry().getNickname());
            int length = etName.getText().toString().length();
            String num = length + "/10";
            tvNum.setText(num);
            btnName.setText("使用一张改名卡");
            // Shows the remaining rename card count from the cached user.
            tv_remaining.setText("剩余" + AppMemContext.getUserEntiry().getNoblechangenamepropnum() + "张改名卡");
        }

        protected void initListener() {
            btnName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GeneralDialog generalDialog = new GeneralDialog(mActivity);
                    generalDialog.setTitle("温馨提示")
                            .setContent("保存会消耗一张改名卡，确定保存？")
                            .setBtnText("取消", "确定").setOnClickListener(
                            new GeneralDialog.OnClickListener() {
                                @Override
                                public void onCertification() {
                                    String name = etName.getText().toString();
                                    // Names containing this character are refused before any
                                    // request is made.
                                    if (name.contains("ئ")) {
                                        ToastUtil.showToast("名称包含特殊字符ئ～");
                                        return;
                                    }
                                    // Whitespace-only names are rejected. The request, the cached
                                    // nickname and the refresh event all get the trimmed name.
                                    if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
                                        ToastUtil.showToast("请输入昵称～");
                                        return;
                                    }
                                    // The second argument is passed as an empty string.
                                    mViewModel.getuseChangeNameProp(name.trim(), "");
                                    // Each confirm adds an observer, bound to the activity's
                                    // lifecycle, that removes itself on its first response.
                                    LiveBus.getDefault().absSubscribe(mViewModel.getuseChangeNamePropKey, BaseResponse.class).observe(AppUtils.getLifecycleOwner(mActivity), new Observer<BaseResponse>() {
                                        @Override
                                        public void onChanged(BaseResponse response) {
                                            // Removing itself first means this observer handles
                                            // exactly one response, so later posts on the same key
                                            // don't reach a dismissed dialog.
                                            LiveBus.getDefault().absSubscribe(mViewModel.getuseChangeNamePropKey, BaseResponse.class).removeObserver(this);
                                            // Both branches dismiss the dialog; only success
                                            // changes the cached user and posts the refresh event.
                                            if (response != null && response.getCode() == HttpConstants.RESP_OK_CODE) {
                                                Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                if (AppMemContext.getUserEntiry() != null) {
                                                    AppMemContext.getUserEntiry().setNickname(name.trim());
                                                }
                                                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_REFRESH_NICE_NAME, name.trim());
                                                // Re-fetches user info after the cached nickname has
                                                // been changed locally.
                                                mViewModel.getUserInfoEdit();
                                                getDialog().dismiss();
                                            } else {
                                                if (response != null) {
                                                    Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                                getDialog().dismiss();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            });
            btnEditClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog without saving.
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

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        return;
                    }
                    int length = s.length();
                    // The clear icon shows only when there is text to clear.
                    ivClose.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                    String num = length + "/10";
                    tvNum.setText(num);

                    // Over-limit input shows a toast and is then cut to its first 10 characters.
                    if (length > 10) {
                        ToastUtil.showLongToast("已超出最大字数限制");
                    }

                    if (length > 10) { // 如果输入框大于10，就截取前面的10位字符赋值到输入框中
                        int editStart = Selection.getSelectionEnd(s); // 光标位置
                        CharSequence newString = s.toString().substring(0, 10);
                        // This setText re-enters the watcher with length 10, which only refreshes
                        // the counter to "10/10". Example: typing an 11th character at the end
                        // gives a selection end of 11, the text becomes 10 characters, and the
                        // clamp below moves the cursor to 10.
                        etName.setText(newString);
                        Editable charEnd = etName.getText(); // 获取输入框文本
                        int len = charEnd.length();

                        // Keeps the cursor where it was, clamped to the shortened text so
                        // setSelection stays in range.
                        if (editStart > len) {
                            editStart = len;
                        }
                        Selection.setSelection(charEnd, editStart);
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing fires the watcher, which hides this icon and resets the counter to
                    // "0/10".
                    etName.setText("");
                }
            });
        }

        /**
         * Subscribes to updateNickName only when the activity yields a lifecycle owner. On true,
         * it returns the trimmed text to the activity as the extra "value" with RESULT_OK and
         * dismisses the dialog.
         */
        protected void initObserve() {
            LifecycleOwner owner = AppUtils.getLifecycleOwner(mActivity);
            if (owner != null) {
                LiveBus.getDefault().subscribe(mViewModel.updateNickName, Boolean.class).observe(owner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean data) {
                        LogUtils.e("initObserve : " + data);
                        if (data != null) {
                            if (data) {
                                LogUtils.e("initObserve111 : " + data);
                                //名字保存成功 关闭当前页面
                                String name = etName.getText().toString();
                                Intent intent = new Intent();
                                intent.putExtra("value", name.trim());
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                dismiss();
                            }
                        }
                    }
                });
            }
        }

        private void initData() {
        }
    }
}
