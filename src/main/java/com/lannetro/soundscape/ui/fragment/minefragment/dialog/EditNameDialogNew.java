/*
 * Builds a dialog for editing the user's nickname, prefilled from the cached user entity, with a
 * live character counter capped at 10. The constructor binds views, wires the buy button, attaches
 * the text and close listeners, then subscribes to a nickname-update event. The init methods must
 * run in that order because each later one uses views bound in initView. Nothing here sends the
 * new name: a true value on the view model's updateNickName channel makes the dialog hand the
 * trimmed text back to the host activity as its result and close.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.utils.AppUtils;

public class EditNameDialogNew {

    public static class Builder extends MyDialogFragment.Builder<Builder> {
        /**
         * The purchase dialog is created on the first click and reused on later ones, so repeated
         * clicks show the same instance.
         */
        private DressStoreBuyDialog builder;
        private EditText etName;
        private Button btnName;
        private ImageView ivClose;
        private TextView tvNum;
        private Button btnEditClear;

        private TextView tv_remaining;

        /**
         * This is the same activity passed to super, kept so the dialog can set the activity
         * result and look up its lifecycle owner.
         */
        private Activity mActivity;
        private MineViewModel mViewModel;

        public Builder(FragmentActivity fragmentActivity, MineViewModel mViewModel) {
            super(fragmentActivity);

            this.mActivity = fragmentActivity;
            this.mViewModel = mViewModel;
            setContentView(R.layout.dialog_edit_name);
            initView();
            initData();
            initListener();
            initObserve();
        }

        private void initData() {
            btnName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lazily creates the purchase dialog, shows it, then calls startnew on it with
                    // fixed arguments.
                    if(builder==null)
                    builder=new DressStoreBuyDialog(getActivity());
                    builder.show();
                    builder.startnew(getActivity(),"100011","1");
                }
            });
        }
        private void initView(){
            etName = (EditText) findViewById(R.id.et_edit_name);
            btnName = (Button) findViewById(R.id.btn_edit_name);
            ivClose = (ImageView) findViewById(R.id.iv_edit_name_close);
            tvNum = (TextView) findViewById(R.id.tv_text_number);
            btnEditClear = (Button) findViewById(R.id.btn_edit_clear);
            tv_remaining = (TextView) findViewById(R.id.tv_remaining);

                // The counter label is derived from the cached nickname, e.g. a 4-character name
                // shows "4/10".
                etName.setText(AppMemContext.getUserEntiry().getNickname());
                String length=etName.getText().toString().length()+"/10";
                tvNum.setText(length);

                btnName.setText("购买改名卡");
                // The remaining-card count is read from the cached user entity once, when the
                // dialog is built, so the label doesn't change while the dialog is open.
                tv_remaining.setText("剩余"+AppMemContext.getUserEntiry().getNoblechangenamepropnum()+"张改名卡");
        }


        protected void initListener() {
            // This button only closes the dialog, and nothing typed is kept.
            btnEditClear.setOnClickListener(v -> getDialog().dismiss());

            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) return;
                    int length = s.length();
                    boolean isVisible = length > 0;
                    // The close icon is hidden for an empty field and shown otherwise. Tapping it
                    // clears the text, which runs this watcher again and hides the icon.
                    ivClose.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    tvNum.setText(length + "/" + 10);
                    length = s.length();
                    if (length > 10) {
                        ToastUtil.showLongToast("已超出最大字数限制");
                    }
                    // Calling setText here re-enters afterTextChanged with exactly 10 characters,
                    // which skips this block, so the recursion stops after one extra pass and the
                    // toast shows once. Example: pasting to reach 13 characters with the cursor at
                    // 13 keeps the first 10 and puts the cursor at 10, while a cursor at 4 stays
                    // at 4.
                    if (length > 10) {
                        int selEndIndex = Selection.getSelectionEnd(s);
                        String str = s.toString();
                        String newStr = str.substring(0, 10);
                        etName.setText(newStr);
                        Editable newEditable = etName.getText();
                        int newLen = newEditable.length();
                        // Clamping keeps the saved cursor position from pointing past the
                        // shortened text.
                        if (selEndIndex > newLen) {
                            selEndIndex = newEditable.length();
                        }
                        Selection.setSelection(newEditable, selEndIndex);//设置新光标所在的位置
                    }
                }
            });

            ivClose.setOnClickListener(v -> etName.setText(""));
        }

        protected void initObserve() {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mActivity);
            // Without a lifecycle owner no subscription is made, and the dialog never sets a
            // result.
            if (lifecycleOwner != null) {
                LiveBus.getDefault().subscribe(mViewModel.updateNickName, Boolean.class)
                        .observe(lifecycleOwner, aBoolean -> {
                            LogUtils.e("initObserve : " + aBoolean);
                            // Null or false values are only logged, and only true returns the
                            // text. The "value" extra holds the trimmed text, e.g. "  abc "
                            // becomes "abc".
                            if (aBoolean != null && aBoolean) {
                                LogUtils.e("initObserve111 : " + aBoolean);
                                String s = etName.getText().toString();
                                Intent intent = new Intent();
                                intent.putExtra("value", s.trim());
                                // This sets the result but doesn't finish the activity, so the
                                // host decides when to close it.
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                dismiss();
                            }
                        });
            }
        }
    }
}
