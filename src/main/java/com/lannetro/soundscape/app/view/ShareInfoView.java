/*
 * Builds a share card in code. It shows a name, a QR code of the share URL, the invite code and a
 * round avatar loaded by Glide. The constructor stores the values and calls initView. initView
 * inflates the card, fills its views, starts the async avatar load and attaches copy-to-clipboard
 * clicks. It then lays out key views and the card at fixed dp sizes, so the card has a size
 * without being measured by a parent. The optional callback fires after the avatar step ends,
 * whether or not the load succeeded.
 */
package com.lannetro.soundscape.app.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.utils.QrCodeUtil;
import com.lannetro.soundscape.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareInfoView extends LinearLayout {

    private final String shareUrl;
    private final String shareCode;
    private final String name;
    private final String headUrl;
    private Context context;
    private final String bacUrl;
    /**
     * May be null; the six-argument constructor passes null.
     */
    private HeadLoadCallback callback;

    public ShareInfoView(Context context, String shareUrl, String shareCode, String name, String headUrl, String bacUrl) {
        this(context, shareUrl, shareCode, name, headUrl, bacUrl, null);
    }

    public ShareInfoView(Context context, String shareUrl, String shareCode, String name,
                         String headUrl, String bacUrl, HeadLoadCallback callback) {
        super(context);
        this.context = context;
        this.shareUrl = shareUrl;
        this.shareCode = shareCode;
        this.name = name;
        this.headUrl = headUrl;
        this.bacUrl = bacUrl;
        this.callback = callback;
        initView();
    }

    /**
     * Both sizes go through DensityUtils.dp2px. The view is laid out at the full size, then
     * measured with an exact width and an AT_MOST height. It is laid out again at its measured
     * size, so its height may be less than the requested height but never more.
     */
    public static void layoutView(View v, float dpWidth, float tdpHeight) {
        int width = DensityUtils.dp2px(v.getContext(), dpWidth);
        int height = DensityUtils.dp2px(v.getContext(), tdpHeight);
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);

        /**
         * 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.AT_MOST);

        /**
         * 调用View的measure使得上述MeasureSpec生效 最后就可以绘制出来了，但是位置还是不对的。
         */
        v.measure(measuredWidth, measuredHeight);

        // 设置其真实的位置和大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_pic_info, this);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        StringUtil.setText(tv_name, name);
        // Renders shareUrl as a QR bitmap, with 500 passed as the size.
        Bitmap qrCode = QrCodeUtil.createQRCode(shareUrl, 500);
        ImageView iv_qrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        ImageView image_pic_info = (ImageView) view.findViewById(R.id.image_pic_info);
        TextView tv_share_code = (TextView) view.findViewById(R.id.tv_share_code);
        ImageView fz = (ImageView) view.findViewById(R.id.fz);
        tv_share_code.setText("邀请码:" + shareCode);


        CircleImageView iv_top_logo = (CircleImageView) view.findViewById(R.id.iv_top_logo);
        iv_qrcode.setImageBitmap(qrCode);

        RequestOptions options = RequestOptions.circleCropTransform();


        // -2 is WRAP_CONTENT for both width and height.
        setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        requestLayout();

        // The placeholder shows while loading, and circleCrop rounds the result. Success and
        // failure both reveal the avatar view and post the callback 100 ms later on this view, so
        // a caller waiting on it is told either way.
        Glide.with(context).asBitmap().load(headUrl).
                placeholder(R.mipmap.default_user_icon).apply(options).into
                (new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        iv_top_logo.setVisibility(View.VISIBLE);
                        iv_top_logo.setImageBitmap(resource);
                        if (callback != null)
                            postDelayed(() -> callback.onHeadLoaded(), 100);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv_top_logo.setVisibility(View.VISIBLE);
                        iv_top_logo.setImageDrawable(errorDrawable);
                        if (callback != null)
                            postDelayed(() -> callback.onHeadLoaded(), 100);
                    }
                });


        // Tapping the invite code text or the fz icon copies the same shareCode.
        tv_share_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                copyValue(shareCode, context);
            }
        });

        // fz may be absent from the layout, so its listener is set only when it is found.
        if (fz != null)
            fz.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyValue(shareCode, context);

                }
            });

        // The avatar is laid out at 66×67 dp, the QR code at 100×100 and the code text at 375×20.
        // The card is laid out last at 305×483.
        layoutView(view.findViewById(R.id.iv_top_logo), 66, 67);
        layoutView(iv_qrcode, 100, 100);
        layoutView(view.findViewById(R.id.tv_share_code), 375, 20);
        layoutView(view, 305, 483);
        layoutView(this, 305, 483);

    }


    /**
     * Copies the value as plain text. The success toast shows only when the clipboard service is
     * available.
     */
    private void copyValue(String value, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", value);
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
            ToastUtil.showToast("复制成功");
        }

    }


    /**
     * Called once the avatar has been set, from either the loaded bitmap or the error drawable.
     */
    public interface HeadLoadCallback{
        void onHeadLoaded();
    }
}
