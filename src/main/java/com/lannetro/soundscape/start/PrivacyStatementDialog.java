/*
 * Builds the privacy-consent dialog that must be answered before continuing: it cannot be
 * dismissed by back or by an outside tap. The prompt text embeds two tappable titles that each
 * open an in-app web page, and the deny and accept buttons report to a DialogCallBack supplied by
 * the caller. The dialog is sized from the display, at 80% of its width and 60% of its height.
 */
package com.lannetro.soundscape.start;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.databinding.DialogPrivacyStatementBinding;

public class PrivacyStatementDialog {
    /**
     * Receives the user's choice; a null callback makes both buttons do nothing.
     */
    interface DialogCallBack {
        void deny();

        void sure();
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {
        private final DialogCallBack callBack;
        private final DialogPrivacyStatementBinding mViewBind;
        private int type = 1;

        public Builder(FragmentActivity activity, DialogCallBack callBack) {
            super(activity);
            this.callBack = callBack;
            mViewBind = DialogPrivacyStatementBinding.inflate(activity.getLayoutInflater());
            setContentView(mViewBind.getRoot());
            setAnimStyle(0);
            setGravity(Gravity.CENTER);
            setBackgroundDimEnabled(true);
            setBackgroundDimAmount(0.6f);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Size comes from the default display metrics; on a 1080×2340 screen this gives
            // 864×1404 pixels after the int casts.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            setWidth((int) (width * 0.8));
            setHeight((int) (height * 0.6));
            mViewBind.tvDeny.setOnClickListener(this);
            mViewBind.tvSure.setOnClickListener(this);
            // Done last, once the binding exists and the buttons are wired.
            initPrivacy(mViewBind.tvYs);
        }
        private void initPrivacy(TextView tvYs) {
            // Transparent highlight keeps a colored background from flashing over a link when it
            // is tapped.
            tvYs.setHighlightColor(getResources().getColor(android.R.color.transparent));
            tvYs.setText("欢迎您使用悦听星球，请在使用前务必充分阅读并理解");
            // Text is built in order by appending, so each span sits only over its own title.
            tvYs.append(buildUserSpannableString("《用户协议 》"));
            tvYs.append("和");
            tvYs.append(buildCommentSpannableString("《隐私政策》"));
            tvYs.append("，了解我们的收集、使用、存储和共享个人信息的情况：");
            // Without LinkMovementMethod the TextView would not dispatch taps to the
            // ClickableSpans.
            tvYs.setMovementMethod(LinkMovementMethod.getInstance());
        }

        private SpannableString buildUserSpannableString(String name) {
            SpannableString spannableString = new SpannableString(name);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {

                    ds.setColor(Color.parseColor("#FFB700"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    ShowWebActivity.start(getContext(), WebUrls.WEB_USER_AGREEMENT, false);

                }
            };
            // The span covers the whole title, from 0 to its length, so a tap anywhere on it opens
            // the page.
            spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Same as buildUserSpannableString but opens the privacy policy page.
         */
        private SpannableString buildCommentSpannableString(String name) {
            SpannableString spannableString = new SpannableString(name);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFB700"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    ShowWebActivity.start(getContext(), WebUrls.WEB_USER_PRIVACE, false);
                }
            };
            spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id because the builder is the single click listener for both
            // buttons.
            int id = view.getId();
            if (id == R.id.tv_deny) {
                if (callBack != null) {
                    callBack.deny();
                }
            } else if (id == R.id.tv_sure) {
                if (callBack != null) {
                    callBack.sure();
                }
            }
        }
    }
}
