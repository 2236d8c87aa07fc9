/*
 * Shows one gift wall entry in a centred dialog: the gift image, name, description, price, a lit
 * or unlit status, and a frame picked from the entry's label name. onCreate inflates the layout,
 * sets gravity through getWindows, sizes the window to the display width times getDialogWith() and
 * clears the window background. It then calls initView, initDatas and initListener in that order,
 * because initDatas and initListener write into views that initView looks up. getWindows and
 * getDialogWith are protected, so a subclass can change the position and width.
 */
package com.lannetro.soundscape.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;

import java.util.Objects;

/**
 * 礼物墙详情弹窗
 */
public class GiftWallDialog extends Dialog {

    /**
     * Kept from the constructor and passed to Glide for every image load in initDatas.
     */
    private Context mContext;

    private ImageView img;
    private TextView tvName;
    private TextView tvValue;
    private TextView tvLevel;
    private ImageView ivClose, ivGiftWallBg;
    private GiftWallModel.GiftDTO listBean;
    private GiftWallModel.MedalDTO listDto;

    private ConstraintLayout container;
    private TextView tv_gift_name;

    /**
     * listBean must not be null, because initDatas reads its fields without a check.
     */
    public GiftWallDialog(Context context, GiftWallModel.GiftDTO listBean) {
        super(context);
        this.mContext = context;
        this.listBean = listBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_wall);
        Window w = getWindow();
        getWindows(w);
        if (w != null) {
            Display d = w.getWindowManager().getDefaultDisplay();
            // The window width is the display width times getDialogWith(); for example, a 1080 px
            // display with the default 1f gives 1080 px.
            w.getAttributes().width = (int) ((float) d.getWidth() * getDialogWith());
        }
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
        // Runs after initView, because it fills the views that initView found.
        initDatas();
        initListener();
    }

    protected void initView() {
        img = (ImageView) findViewById(R.id.iv_dialog_gift_wall);
        tvName = (TextView) findViewById(R.id.tv_dialog_gift_wall_name);
        tvValue = (TextView) findViewById(R.id.tv_dialog_gift_wall_value);
        tvLevel = (TextView) findViewById(R.id.tv_dialog_gift_wall_level);
        ivClose = (ImageView) findViewById(R.id.iv_dialog_gift_wall_close);
        ivGiftWallBg = (ImageView) findViewById(R.id.iv_dialog_gift_wall_bg);
        container = (ConstraintLayout) findViewById(R.id.container);
        tv_gift_name = (TextView) findViewById(R.id.tv_gift_name);


    }

    protected void initDatas() {
        Glide.with(mContext).load(listBean.getImgUrl()).into(img);
        String name = listBean.getName();
        tvName.setText(name);
        tv_gift_name.setText(listBean.desc);
        tvValue.setText(listBean.getPrice());
        Log.e("taga", "initDatas---------: "+listBean.labelName );
        // Only an isLight value of 0 counts as unlit; any other value shows the lit text.
        if (listBean.isLight == 0) {

            tvLevel.setText("未点亮");
        } else {
            tvLevel.setText("已点亮");
        }

        Log.e("taga", "initDatas: "+listBean.labelName );

        // Objects.equals also accepts a null labelName. If the label is null or matches none of
        // the seven names, ivGiftWallBg is left with whatever the layout gives it.
        if ( Objects.equals(listBean.labelName, "青铜")) {// 青铜：1
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_1).into(ivGiftWallBg);
        } else if (Objects.equals(listBean.labelName, "白银")) {// 白银：2
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_2).into(ivGiftWallBg);
        } else if (Objects.equals(listBean.labelName, "黄金")) {// 黄金：3
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_3).into(ivGiftWallBg);
        } else if (Objects.equals(listBean.labelName, "钻石")) {// 钻石：4
            Log.e("taga", "initDatas: "+listBean.labelName );
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_4).into(ivGiftWallBg);
        } else if ( Objects.equals(listBean.labelName, "大师")) {// 大师：5
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_5).into(ivGiftWallBg);
        } else if (Objects.equals(listBean.labelName, "王者")) {// 王者：6
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_6).into(ivGiftWallBg);
        } else if (Objects.equals(listBean.labelName, "传奇")) {// 传奇：7
            Glide.with(mContext).load(R.mipmap.ic_gift_wall_frame_7).into(ivGiftWallBg);
        }
    }

    private void initListener() {
        // The close icon is the only dismiss hook set up here.
        ivClose.setOnClickListener(v->{
            dismiss();
        });
    }

    /**
     * Hook that onCreate calls before sizing the window; a null window is ignored.
     */
    protected void getWindows(Window window) {
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Fraction of the display width used as the dialog width; 1f means full width.
     */
    protected float getDialogWith() {
        return 1f;
    }


}
