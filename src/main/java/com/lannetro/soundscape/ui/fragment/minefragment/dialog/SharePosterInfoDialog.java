/*
 * Shows a share dialog that previews either a supplied view or a bitmap and offers share targets.
 * The constructors store the preview source and an optional share code. initView looks up the
 * layout's views, initDatas puts the preview in place, and initEvents wires each option to store
 * one of the SHARE_ constants in the inherited select field before dismissing. The invite option
 * also copies the share code to the clipboard, and getWindows makes the window transparent,
 * centered and animated.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.dialog.ToastUtil;

/**
 * Function:       分享dialog
 */
public class SharePosterInfoDialog extends BaseCommonDialog {
    /**
     * Option codes run consecutively from 1, so SHARE_QQ is 1 and SHARE_COPY is 6; the click
     * handlers assign these values to select.
     */
    public static final int SHARE_QQ = 1;//qq
    public static final int SHARE_WX = SHARE_QQ + 1;//微信
    public static final int SHARE_PYQ = SHARE_QQ + 2;//朋友圈
    public static final int SHARE_SAVE = SHARE_QQ + 3;//保存图片
    public static final int SHARE_YQ = SHARE_QQ + 4;//邀请
    public static final int SHARE_COPY = SHARE_QQ + 5;//口令

    private Bitmap shareBmp;
    private String shareCode;
    private View shareView;

    private FrameLayout flShareContainer;
    private ImageView ivShare;


    private TextView img_close;
    private LinearLayout  tv_upd;
    private ConstraintLayout ll_wx_friends_cir_cli;
    private LinearLayout ll_wx_cli;
    private LinearLayout ll_qq_cli,ll_yq;

    /**
     * Bitmap-only form: shareCode and shareView stay null, so initDatas takes the bitmap branch.
     */
    public SharePosterInfoDialog(Context context, Bitmap shareBmp) {
        super(context);
        this.shareBmp = shareBmp;
    }

    public SharePosterInfoDialog(Context context, Bitmap shareBmp, String shareCode) {
        super(context);
        this.shareBmp = shareBmp;
        this.shareCode = shareCode;
    }

    /**
     * View form: a non-null shareView takes precedence over any bitmap in initDatas.
     */
    public SharePosterInfoDialog(Context context, View shareView, String shareCode) {
        super(context);
        this.shareView = shareView;
        this.shareCode = shareCode;
    }


    @Override
    protected void initView() {
        super.initView();
        flShareContainer = findViewById(R.id.fl_share_container);
        ivShare = findViewById(R.id.iv_share);
        img_close= findViewById(R.id.img_close);
        tv_upd= findViewById(R.id.tv_upd);
        ll_wx_friends_cir_cli= findViewById(R.id.ll_wx_friends_cir_cli);
        ll_wx_cli= findViewById(R.id.ll_wx_cli);
        ll_qq_cli= findViewById(R.id.ll_qq_cli);
        ll_yq= findViewById(R.id.ll_yq);


    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // 使用FrameLayout的情况
        if (shareView != null && flShareContainer != null) {
            flShareContainer.removeAllViews();
            flShareContainer.addView(shareView);
            // 确保shareView在容器中居中显示
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;
            shareView.setLayoutParams(params);
        }
        else if (shareBmp != null && ivShare != null) {
            // The bitmap is set directly so it shows at once. Glide then loads the same bitmap
            // with 10 dp rounded corners into the same ImageView.
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setImageBitmap(shareBmp);
            RoundedCorners corners = new RoundedCorners(DensityUtils.dp2px(getContext(),10));
            Glide.with(ivShare)
                    .load(shareBmp)
                    .apply(RequestOptions.bitmapTransform(corners))
                    .into(ivShare);
        }
    }






    @Override
    protected int getContentView() {
        return R.layout.layout_share_piiic_info;
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        // Closing dismisses without assigning select, unlike the option handlers below.
        img_close.setOnClickListener(v->dismiss());

        // Invite copies shareCode to the clipboard before recording SHARE_YQ and dismissing.
        ll_yq.setOnClickListener(v->{
            copyValue(shareCode, getContext());
            select = SHARE_YQ;
            dismiss();
        });
        tv_upd.setOnClickListener(v->{
            select = SHARE_SAVE;
            dismiss();
        });
        ll_wx_friends_cir_cli.setOnClickListener(v->{
            select = SHARE_PYQ;
            dismiss();
        });
        ll_wx_cli.setOnClickListener(v->{
            select = SHARE_WX;
            dismiss();
        });
        ll_qq_cli.setOnClickListener(v->{
            select = SHARE_QQ;
            dismiss();
        });



    }

    @Override
    protected void getWindows(Window win) {
        super.getWindows(win);
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(0));//设置透明
            win.setWindowAnimations(R.style.BottomAnimStyle);//添加动画
            win.setGravity(Gravity.CENTER);
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach windows behind it, and
            // FLAG_WATCH_OUTSIDE_TOUCH still reports them to this window as ACTION_OUTSIDE events.
            win.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            win.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
    }

    private void copyValue(String str, Context mContext) {
        // The clip is set and the success toast shown only when the clipboard service is
        // available; otherwise nothing is copied and no message appears.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", str);
        if (cm != null) {
            cm.setPrimaryClip(clip);
            ToastUtil.showToast("复制成功");
        }
    }
}
