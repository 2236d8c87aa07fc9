/*
 * Confirmation dialog shown after joining a fan group. Its title reads name plus "的粉丝团", and its
 * OK row closes it. The base class supplies the layout through getContentView and calls initView.
 */
package com.lannetro.soundscape.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class JoinFansPartAfterDialog extends BaseCommonDialog {

    private Activity mActivity;
    private TextView tv_til;
    private LinearLayout ll_ok;
    private String name;

    public JoinFansPartAfterDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    /**
     * Call this before initView runs; otherwise string concatenation makes the title read
     * "null的粉丝团".
     */
    public void setName(String name){
        this.name = name;
    }

    @Override
    protected void initView() {
        super.initView();

        ll_ok = findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        tv_til = findViewById(R.id.tv_til);
        tv_til.setText(name + "的粉丝团");
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_join_fans_part_after;
    }
}
