/*
 * A reusable two-button confirmation dialog whose title, body, button labels and click callbacks
 * are set through chained setters. initView reads those fields once to set visibility and text.
 * The setters therefore have to be called before the views are built, because later calls don't
 * reach the views. Both buttons call the optional listener and then dismiss.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseCommonDialog;

public class GeneralExitDialog extends BaseCommonDialog {
    /**
     * This becomes true only for a non-empty title and is never reset, so a later empty title
     * leaves the title view visible but blank.
     */
    private boolean mIsShowTitle = false;
    /**
     * Any setContent call sets this, including one with null or empty content.
     */
    private boolean issShowContent = false;
    private String title;
    private String content;
    private String cancel;
    private String enter;
    private OnClickListener mOnClickListener;

    public GeneralExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (mIsShowTitle) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        AppCompatTextView tvContent = (AppCompatTextView) findViewById(R.id.tv_content);
        if (issShowContent) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }


        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The cancel label is set without checks, so a null label shows an empty button.
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and without one the button only dismisses.
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
                dismiss();
            }
        });

        TextView tvCertification = (TextView) findViewById(R.id.tv_certification);
        // The confirm button is hidden when its label is null or empty, leaving only cancel.
        if (!TextUtils.isEmpty(enter)) {
            tvCertification.setVisibility(View.VISIBLE);
            tvCertification.setText(enter);
        } else {
            tvCertification.setVisibility(View.GONE);
        }
        tvCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCertification();
                }
                dismiss();
            }
        });
    }

    public GeneralExitDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mIsShowTitle = true;
        }
        this.title = title;
        return this;
    }

    public GeneralExitDialog setContent(String content) {
        issShowContent = true;
        this.content = content;
        return this;
    }

    public GeneralExitDialog setBtnText(String cancel, String enter) {
        this.cancel = cancel;
        this.enter = enter;
        return this;
    }

    public GeneralExitDialog setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_general_exit;
    }

    /**
     * Both callbacks fire before dismissal: onCertification for the confirm button and onCancel
     * for the cancel button.
     */
    public interface OnClickListener {
        void onCertification();

        void onCancel();
    }

}
