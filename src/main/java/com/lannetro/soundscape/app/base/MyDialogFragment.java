/*
 * Wraps a generic dialog builder that extends BaseDialogFragment.Builder with toast helpers and
 * empty-state views for BaseQuickAdapter lists. The self-referencing type parameter B lets setters
 * return the concrete builder subtype, so calls chain without casts.
 */
package com.lannetro.soundscape.app.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.rounds.RoundTextView;

/**
 * 用于构建 DialogFragment 对象
 *
 */
@Deprecated
public final class MyDialogFragment {



    /**
     * 通用构建类
     */
    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public B setContentView(View view) {
            // Delegates unchanged to the superclass and returns its B result for chaining.
            return super.setContentView(view);
        }


        public void toast(CharSequence message) {
            // Calls message.toString(), so a null message throws NullPointerException.
            ToastUtil.showToast(message.toString());
        }

        public void toast(int resId) {
            // Resolves the text through the builder's context, so resId must be a string resource.
            ToastUtil.showToast(getContext().getString(resId));
        }


        protected void setEmptyView(BaseQuickAdapter adapter, RecyclerView rv, CharSequence message, int errorCode) {
            // Uses the bg_no_data image as the default drawable and delegates to the five-argument
            // form.
            setEmptyView(adapter, rv, R.mipmap.bg_no_data, message, 0);
        }

        protected void setEmptyView(BaseQuickAdapter adapter, RecyclerView rv, int id, CharSequence message, int errorCode) {
            // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
            // match that parent, but the view is not added to it. The adapter then holds the view.
            View emptyLayout = LayoutInflater.from(rv.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) rv.getParent(), false);
            TextView emptyTv = emptyLayout.findViewById(R.id.tv_empty_layout);
            RoundTextView emptyRv = emptyLayout.findViewById(R.id.rtv_empty_layout);
            ImageView emptyIv = emptyLayout.findViewById(R.id.iv_empty_layout);

            // The image and round-text views are hidden, so the text view alone carries the icon
            // and message.
            emptyIv.setVisibility(View.GONE);
            emptyRv.setVisibility(View.GONE);
            setEmptyViewData(emptyTv, id, message);
            adapter.setEmptyView(emptyLayout);
        }

        private void setEmptyViewData(TextView emptyTv, int id, CharSequence message) {
            // An empty or null message leaves the text view as inflated, with no drawable or text
            // set.
            if (!TextUtils.isEmpty(message)) {
                // Places the drawable above the text at its intrinsic size.
                emptyTv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(getContext(), id),
                        null,
                        null
                );
                emptyTv.setText(message);
            }
        }

    }
}
