/*
 * Shows a notice dialog with an optional title, optional message and a single acknowledge button
 * that only dismisses. The setters record text and switch on visibility, and initView applies
 * them, so they must be called before the views are built.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;

// 通用提示dialog
public class GeneralTipDialog extends BaseCommonDialog {
    private boolean isShowTitle = false;
    private boolean isShowContent = false;
    private String title;
    private String content;
    private String tipEnterText;

    public GeneralTipDialog(Context context) {
        super(context);
    }

    public GeneralTipDialog setTitle(String title) {
        // The flag is set for any argument, so null or empty text still shows an empty title view;
        // the same holds for setContent.
        isShowTitle = true;
        this.title = title;
        return this;
    }

    public GeneralTipDialog setContent(String content) {
        isShowContent = true;
        this.content = content;
        return this;
    }

    public GeneralTipDialog setTipEnterText(String tipEnterText) {
        this.tipEnterText = tipEnterText;
        return this;
    }

    @Override
    protected void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if (isShowTitle) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        if (isShowContent) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        TextView tv_iknow = (TextView) findViewById(R.id.tv_iknow);
        // Without custom text the button keeps the label defined in the layout.
        if (!TextUtils.isEmpty(tipEnterText)) {
            tv_iknow.setText(tipEnterText);
        }
        // No callback is offered; the button can only close the dialog.
        tv_iknow.setOnClickListener(v-> {
            dismiss();
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_general_tip;
    }

    @Override
    protected float getDialogWith() {
        return 1f;
    }
}
