/*
 * Shows a fixed info dialog centred on screen, with its layout taken from getContentView. initView
 * hooks the close icon to dismiss and gives the title and the three text rows a paint stroke width
 * of 0.5. getWindows keeps the base window setup and then centres the window.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseCommonDialog;

public class RoomListInfoDialog extends BaseCommonDialog {

    private ImageView ll_close;

    public RoomListInfoDialog(Context mContext){
        super(mContext);
    }

    @Override
    protected void initView() {
        super.initView();

        TextView title = (TextView)findViewById(R.id.tv_til);
        TextView tv1 = (TextView)findViewById(R.id.tv1);
        TextView tv2 = (TextView)findViewById(R.id.tv2);
        TextView tv3 = (TextView)findViewById(R.id.tv3);
        ll_close = (ImageView)findViewById(R.id.iv_dialog_info_room_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        title.getPaint().setStrokeWidth(0.5F);
        tv1.getPaint().setStrokeWidth(0.5F);
        tv2.getPaint().setStrokeWidth(0.5F);
        tv3.getPaint().setStrokeWidth(0.5F);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        // The window is centred only when the base hands one over; a null window is skipped.
        if (window!=null){
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_info_list_room;
    }


}
