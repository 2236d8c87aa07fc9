/*
 * Shows a menu of actions for the given uid: an ll_noguanzhu row, a report row, a shielding toggle
 * and a back row. initView builds it from the constructor arguments, labels the shielding row by
 * isBlack and shows ll_noguanzhu only when isFollow is nonzero. ll_noguanzhu and the shielding row
 * report through the SelectCallback given to setCallback. The report row opens
 * BottomOtherJubaoDialog for the same uid.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;

public class MoreDialog extends BaseDialog {
    private int isFollow;
    private SelectCallback callback;
    private int isBlack;
    private String uid;
    private Context context;

    public MoreDialog(Context context,String uid,int isFollow,int isBlack) {
        super(context);
        this.context = context;
        this.uid = uid;
        this.isFollow = isFollow;
        this.isBlack = isBlack;
        // initView runs from the constructor, so isBlack and isFollow must be assigned before it;
        // the views are labelled once, from these values.
        initView();
    }

    private TextView tv_video;
    private TextView tv_viceo;
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    private void initView(){
        setContentView(R.layout.dialog_more_other);
        TextView tv_shielding = findViewById(R.id.tv_shielding);

        // isBlack 0 picks the first label; any other value, not just 1, picks the second.
        if (isBlack == 0){
            tv_shielding.setText("拉黑");
        }else {
            tv_shielding.setText("取消拉黑");
        }
        // ll_noguanzhu is hidden for isFollow 0 and shown for any other value.
        if (isFollow == 0){
            findViewById(R.id.ll_noguanzhu).setVisibility(View.GONE);
        }else {
            findViewById(R.id.ll_noguanzhu).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ll_noguanzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses before the callback runs; setCallback must have been called
                // before this row is tapped.
                dismiss();
                callback.getfocusOn();
            }
        });
        findViewById(R.id.ll_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The report dialog gets zero decor padding, full width, wrapped height and bottom
                // gravity, so it shows as a full-width sheet at the screen bottom.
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
        findViewById(R.id.ll_shielding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is sent when isBlack is 0 and type 2 otherwise, so the callback can tell
                // the two directions apart.
                if (isBlack == 0){
                    callback.getShielding(1);
                }else {
                    callback.getShielding(2);
                }
                dismiss();
            }
        });
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    public interface SelectCallback{
        void getfocusOn();

        void getShielding(int type);
    }

    /**
     * Must be called before any ll_noguanzhu or ll_shielding tap.
     */
    public void setCallback(SelectCallback selectCallback) {
        this.callback = selectCallback;
    }
}
