/*
 * Centered dialog showing a title from a TaskFinishBean, with an open image and a close image that
 * both dismiss it. The overrides fill BaseCommonDialog hooks for view lookup, data, window
 * placement and click handling. Two events are posted on LiveBus: one when the view is set up, and
 * another only when the dialog is closed through the close image.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.TaskFinishBean;
import com.lannetro.soundscape.event.LiveBus;

public class RedPackCloseDialog extends BaseCommonDialog {

    private TextView tvTitle;
    private ImageView ivRedpack;
    private ImageView ivClose;

    private TaskFinishBean bean;

    public RedPackCloseDialog(Context context, TaskFinishBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        super.initView();
        // Posts true under the ID key on the shared LiveBus as soon as the view is set up, before
        // any click.
        LiveBus.getDefault().absPostEvent(CommEventUtil.GET_KEY_MAIN_FIREST_ID,true);
        ivRedpack=findViewById(R.id.img_open);
        ivClose=findViewById(R.id.img_close);
        tvTitle=findViewById(R.id.tv_title);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // bean must not be null; its title fills the header.
        tvTitle.setText(bean.getTitle());

    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if(window!=null){
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        ivRedpack.setOnClickListener(v -> {

            dismiss();

        });

        ivClose.setOnClickListener(v -> {
            dismiss();
            // Only the close image posts this second event, after dismiss(); the open image just
            // closes the dialog.
            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_KEY_MAIN_FIREST,true);
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_redpack_close;
    }
}
