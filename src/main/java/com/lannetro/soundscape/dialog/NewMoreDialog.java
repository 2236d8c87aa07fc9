/*
 * Shows a smaller menu for uid through view binding, anchored at the top-end corner, with only a
 * report entry and a blacklist toggle. The report entry opens BottomOtherJubaoDialog for uid as a
 * full-width bottom sheet. The toggle reports through SelectCallback with 1 or 2, as MoreDialog
 * does.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.databinding.DialogNewMoreOtherBinding;

public class NewMoreDialog extends BaseDialog {

    private DialogNewMoreOtherBinding mBinding;

    private String uid;
    private int isFollow;
    private int isBlack;
    private Context context;
    private SelectCallback callback;

    public NewMoreDialog(Context context,String uid,int isFollow,int isBlack) {
        super(context);
        this.context = context;
        this.uid = uid;
        this.isFollow = isFollow;
        this.isBlack = isBlack;
        // Requests top and end gravity from BaseDialog before the content is inflated; END
        // resolves against layout direction.
        setGravity(Gravity.TOP | Gravity.END);
        initView();
    }

    private void initView() {
        mBinding = DialogNewMoreOtherBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvNewMoreOtherReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                BottomOtherJubaoDialog bottomOtherJubaoDialog = new BottomOtherJubaoDialog(context,uid);
                bottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = bottomOtherJubaoDialog.getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                bottomOtherJubaoDialog.getWindow().setAttributes(lp);
                bottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomOtherJubaoDialog.show();
            }
        });
        // isBlack 0 gives the first label and any other value gives the second; the click sends 1
        // or 2 to match.
        mBinding.tvNewMoreOtherBlacklist.setText(isBlack == 0?"拉黑":"解黑");
        mBinding.tvNewMoreOtherBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBlack == 0){
                    // setCallback must have been called before this tap.
                    callback.getShielding(1);
                }else {
                    callback.getShielding(2);
                }
                dismiss();
            }
        });
    }

    public interface SelectCallback {

        void getfocusOn(int isFollow);

        void getShielding(int i);
    }


    public void setCallback(NewMoreDialog.SelectCallback selectCallback) {
        this.callback = selectCallback;
    }
}
