/*
 * Shows a full-width dialog at the bottom of the screen that previews one activity-reward dress
 * item. `start()` stores the item's id, type, link, expiry flag and description, then requests the
 * item's prop info. On success, the response's dress_up_type chooses which of five preview
 * containers is shown, and the item image is loaded into it. The expiry flag sets the action
 * button's look, and it decides whether a tap opens `mLink` in a web page. A car preview plays a
 * cached mp4 file; if the file is missing, the preview is retried when a car-look event reaches
 * the observer that `initView` registers. `dismiss()` posts a close event and clears the car-look
 * key.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MineDressBean;
import com.lannetro.soundscape.dialog.CarPreviewDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetuyPropInfoNew;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;
import java.util.Objects;

/**
 * Gets its window setup, layout and width from BaseCommonDialog through the overrides below. One
 * `onClick` handles the taps on the preview link, the action button and the close icon.
 */
public class DressStoreActivityDialog extends BaseCommonDialog implements View.OnClickListener {
    /**
     * The activity supplies resources and the fragment manager, and it is the lifecycle owner for
     * the LiveBus observer in `dataObserver`.
     */
    private FragmentActivity mContext;
    private final UserServiceApi apiService;

    private LinearLayout badgeContainer;
    private TextView badgeEffect;
    private ImageView image_store_badge;
    private TextView tv_content;
    private ConstraintLayout cl_fream;
    private ImageView img_user;
    private LinearLayout cl_car;
    private ImageView imageClose;
    private LinearLayout ll_yulan;
    private TextView tv_title;
    private SVGAImageView frameImg;
    private ImageView img_car;
    private RelativeLayout rl_bubbles;
    private ImageView img_bubbles;
    private ImageView user_car;
    private LinearLayout ll_ok;
    private TextView tv_ok;
    private int choose_price_cl = 1;
    private int mType = 0;
    /**
     * Kept as text but read as a number: `onPreviewOfRide` calls `Integer.parseInt` on it when the
     * car file is missing, so a non-numeric id throws NumberFormatException there.
     */
    private String mId = "0";
    private String mDesc = "";
    private String mLink = "";
    /**
     * 0 means the activity can be joined; any other value greys the action button and makes
     * `ll_ok` taps do nothing.
     */
    private int mExpired = 0;
    /**
     * Built once in `initView` and reused by every preview.
     */
    private CarPreviewDialog.Builder carPreviewDialog;
    private String carResourcePath, carResourceType;
    private final String badgeEnterContent = "[badge] %s 进入了直播间";
    private final String badgeTag = "[badge]";
    /**
     * The single %s is filled with the user's formatted nickname when a badge item is shown.
     */
    private String badgeEnterContent1 = "%s 进入了直播间";


    public DressStoreActivityDialog(FragmentActivity context) {
        super(context);
        mContext = context;
        // One API instance per dialog, created before any view exists so `start()` can call it.
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            // Anchors the dialog to the bottom edge; together with the 1.0 width ratio it spans
            // the whole screen width.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_activity_dress_store;
    }

    @Override
    protected float getDialogWith() {
        return 1.0f;
    }

    @Override
    protected void initView() {
        // Directory where cached car files are looked up as <id>.<type>; for example, id "12" with
        // type "mp4" resolves to .../u_cache/mp4/car/12.mp4.
        carResourcePath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/";
        carPreviewDialog = new CarPreviewDialog.Builder(mContext);
        tv_content = findViewById(R.id.tv_content);
        cl_fream = findViewById(R.id.cl_fream);
        img_user = findViewById(R.id.img_user);
        cl_car = findViewById(R.id.ll_activity_dress_store_car);
        ll_yulan = findViewById(R.id.ll_yulan);
        ll_yulan.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        frameImg = findViewById(R.id.frameImg);
        img_car = findViewById(R.id.img_car);
        rl_bubbles = findViewById(R.id.rl_bubbles);
        img_bubbles = findViewById(R.id.img_bubbles);
        ll_ok = findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(this);
        user_car = findViewById(R.id.user_car);
        tv_ok = findViewById(R.id.tv_ok);
        badgeContainer = findViewById(R.id.ll_activity_badge_container);
        badgeEffect = findViewById(R.id.tv_activity_dreess_store_badge);
        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        image_store_badge = findViewById(R.id.image_store_badge);
        // Registered last because the observer calls `onPreviewOfRide`, which needs
        // `carPreviewDialog` and `carResourcePath` set above.
        dataObserver();
    }

    @Override
    public void dismiss() {
        // The close event and the clearing of the car-look key run before the base dismissal.
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP, true);
        LiveBus.getDefault().clear(CommEventUtil.EVENT_KEY_CAR_LOOK);
        super.dismiss();
    }

    /**
     * The fields are assigned before the request, so `onClick` uses this item's id, link and
     * expiry even if the request fails. The context is used only for the Glide loads of badge and
     * user-border items, and the id must be numeric or `parseInt` throws.
     */
    public void start(FragmentActivity context, int type, String id, String link, int mExpired, String desc) {
        mDesc = desc;
        mType = type;
        mId = id;
        mLink = link;
        this.mExpired = mExpired;
        apiService.getPropInfoNew(Integer.parseInt(id), mType).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse<GetuyPropInfoNew>>() {

            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
            }

            @Override
            public void onSuccess(BaseResponse<GetuyPropInfoNew> mGetuyPropRes) {
                GetuyPropInfoNew data = mGetuyPropRes.getData();
                // A null payload returns before any view is touched, so the description, button
                // and containers keep their previous state.
                if (data == null) {
                    return;
                }
                tv_content.setText(mDesc);
                // Only the button styling depends on `mExpired`; the same flag gates the click
                // handling in `onClick`.
                if (mExpired == 0) {
                    ll_ok.setBackgroundResource(R.drawable.drawable_dress_store_ok);
                    tv_ok.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_ok.setText("立即参与活动");
                } else {
                    ll_ok.setBackgroundResource(R.drawable.drawable_dress_store_ok_false);
                    tv_ok.setTextColor(mContext.getResources().getColor(R.color.color_66FFFFFF));
                    tv_ok.setText("暂时无法获取");
                }

                tv_title.setText(data.getUnlock_desc());
                String dress_up_type = data.getDress_up_type();
                // `Objects.equals` tolerates a null type, which matches no branch. Each branch
                // sets all five containers, so exactly one is visible; an unknown type leaves them
                // as they were.
                if (Objects.equals(dress_up_type, "frame")) {
                    cl_fream.setVisibility(View.VISIBLE);
                    user_car.setVisibility(View.GONE);
                    rl_bubbles.setVisibility(View.GONE);
                    cl_car.setVisibility(View.GONE);
                    badgeContainer.setVisibility(View.GONE);
                    // The avatar is loaded only when a user exists and has a non-empty head image
                    // URL; the frame itself is always drawn.
                    if (AppMemContext.getUserEntiry() != null) {
                        if (!TextUtils.isEmpty(AppMemContext.getUserEntiry().getHeadimage())) {
                            ImageLoader.getInstance().loadCircle(mContext, AppMemContext.getUserEntiry().getHeadimage(), img_user);
                        }
                    }
                    // The frame is drawn into the SVGA view at a size derived from 103dp.
                    BitmapUtils.setHeaderFrame(mContext, data.getImg_url(), frameImg, ConvertUtils.dp2px(103), 1.0f);
                } else if (Objects.equals(dress_up_type, "car")) {
                    // Saves the source type as text for car items; the preview link below still
                    // asks for the "mp4" type.
                    carResourceType = String.valueOf(data.getSource_type());
                    cl_car.setVisibility(View.VISIBLE);
                    user_car.setVisibility(View.GONE);
                    cl_fream.setVisibility(View.GONE);
                    rl_bubbles.setVisibility(View.GONE);
                    badgeContainer.setVisibility(View.GONE);
                    ImageLoader.getInstance().load(mContext, data.getImg_url(), img_car);
                } else if (Objects.equals(dress_up_type, "bubble")) {
                    rl_bubbles.setVisibility(View.VISIBLE);
                    user_car.setVisibility(View.GONE);
                    cl_car.setVisibility(View.GONE);
                    cl_fream.setVisibility(View.GONE);
                    badgeContainer.setVisibility(View.GONE);
                    ImageLoader.getInstance().load(mContext, data.getImg_url(), img_bubbles);
                } else if (Objects.equals(dress_up_type, "badge")) {
                    rl_bubbles.setVisibility(View.GONE);
                    cl_car.setVisibility(View.GONE);
                    cl_fream.setVisibility(View.GONE);
                    badgeContainer.setVisibility(View.VISIBLE);
                    user_car.setVisibility(View.GONE);
                    if (AppMemContext.getUserEntiry() != null) {
                        if (!TextUtils.isEmpty(AppMemContext.getUserEntiry().getNickname())) {
                            // The badge line and the badge image are set only when a logged-in
                            // user has a nickname; the nickname goes through `formatUserName` with
                            // 6 as its length argument.
                            String formatUserName = AppUtils.formatUserName(AppMemContext.getUserEntiry().getNickname(), 6);
                            // This field keeps the template, and the formatted line is kept in a
                            // local variable.
                            String badgeEnterLine = String.format(badgeEnterContent1, formatUserName);
                            badgeEffect.setText(badgeEnterLine);
                            // Skipping the memory cache and using DiskCacheStrategy.NONE makes
                            // Glide fetch the badge image again on each show; centerInside scales
                            // it to fit without cropping.
                            RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerInside();
                            Glide.with(context).load(data.getImg_url()).apply(options).into(image_store_badge);
                        }
                    }
                } else if (Objects.equals(dress_up_type, "user_border")) {
                    rl_bubbles.setVisibility(View.GONE);
                    cl_car.setVisibility(View.GONE);
                    cl_fream.setVisibility(View.GONE);
                    badgeContainer.setVisibility(View.GONE);
                    user_car.setVisibility(View.VISIBLE);
                    // Uses Glide's default options, unlike the badge image, so normal caching
                    // applies.
                    Glide.with(context).load(data.getImg_url())
                            .into(user_car);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Only the server message is shown; the views keep whatever they showed before.
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_yulan) {
            // The preview link always asks for the mp4 file of the current item id.
            onPreviewOfRide(mId, "mp4");
        } else if (v.getId() == R.id.image_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_recharge) {
            // A value of 0 opens the native recharge fragment with convert_type 1 and the user's
            // uid; any other value opens the H5 pay page.
            if (AppMemContext.is_use_h5_recharge == 0) {
                NoLeakDialogFragment userRechargeFragment = CcProxy.getUserRechargeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("convert_type", 1);
                bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                userRechargeFragment.setArguments(bundle);
                userRechargeFragment.show(mContext.getSupportFragmentManager(), "DressStore");
            } else {
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }
        } else if (v.getId() == R.id.ll_ok) {
            // When expired, taps are ignored silently; when open, an empty link shows a failure
            // toast instead of opening a page.
            if (mExpired == 0) {
                if (!TextUtils.isEmpty(mLink)) {
                    // The app version name is passed as a versions= query to the web page.
                    ShowWebActivity.start(getContext(), mLink, "versions=" + AppUtils.getAppVersionName(), false);
                } else {
                    ToastUtil.showToast("获取失败");
                }
            }
        }
    }

    /**
     * Car preview
     *
     * @param id   car resource id
     * @param type car resource type
     */
    private void onPreviewOfRide(String id, String type) {
        boolean exists = new File(carResourcePath, id + "." + type).exists();
        if (!exists) {
            ToastUtil.showToast("资源未准备就绪，请稍后再试");
            // After the toast, a reload is requested; the preview is retried only when a car-look
            // event later reaches `dataObserver`.
            CcProxy.reloadCarResource(Integer.parseInt(id), type, true);
            return;
        }
        carPreviewDialog.startPreview(id, type);
        // Shows the dialog the builder already made if there is one; otherwise the builder's
        // `show()` creates it.
        if (carPreviewDialog.getDialog() != null) {
            carPreviewDialog.getDialog().show();
        } else {
            carPreviewDialog.show();
        }
    }

    /**
     * 数据观察者
     */
    protected void dataObserver() {
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CAR_LOOK, MineDressBean.class)
                .observe(mContext, (bean) -> {
                    // The loading dialog is dismissed on every event, whether the download
                    // succeeded or failed.
                    LoadingDialog.dismissDialog();
                    // An empty id or an id of "0" is treated as a failed download.
                    if (StringUtils.isEmpty(bean.getId()) || TextUtils.equals(bean.getId(), "0")) {
                        ToastUtil.showToast("资源下载失败，请稍后再试");
                    } else {
                        onPreviewOfRide(bean.getId(), bean.getCar_resource_type());
                    }
                });
    }

    /**
     * Loads the URL as a bitmap into `image_store_badge`, with the same no-cache, centerInside
     * options as the badge branch in `start()`.
     */
    private void loadBadgeImage(Context context, String url, int start, int end, SpannableStringBuilder spannableStringBuilder) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerInside();

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(image_store_badge);
    }

    private void updateSpannableWithBadge(Bitmap bitmap, int start, int end, SpannableStringBuilder spannableStringBuilder) {
        // Returns early on a missing bitmap or an unbound text view, so no span is set.
        if (bitmap == null || badgeEffect == null) return;

        // Called from a background thread, it reposts itself to the main looper with the same
        // arguments, because views may only be changed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper())
                    .post(() -> updateSpannableWithBadge(bitmap, start, end, spannableStringBuilder));
            return;
        }

        try {
            CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), bitmap);
            // Removes image spans already in the range before adding the new one, so repeated
            // calls replace the badge instead of stacking images.
            ImageSpan[] existingSpans = spannableStringBuilder.getSpans(start, end, ImageSpan.class);
            for (ImageSpan span : existingSpans) {
                spannableStringBuilder.removeSpan(span);
            }
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at start, but not over
            // text inserted at end.
            spannableStringBuilder.setSpan(
                    imageSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            badgeEffect.setText(spannableStringBuilder);

        } catch (Exception e) {
            // A failure is only logged; the text view keeps its previous text.
            Log.e("Badge", "Update spannable failed: " + e.getMessage());
        }
    }

    /**
     * An ImageSpan that sizes the line to the bitmap and draws it centred against the text instead
     * of sitting on the baseline.
     */
    private static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, Bitmap bitmap) {
            super(context, bitmap, ImageSpan.ALIGN_BASELINE);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            if (d == null) return 0;

            Rect bounds = d.getBounds();

            // Example: font top -30 and bottom 8 give fontHeight 38, and a drawable 40 high gives
            // centerOffset 20-9=11 and ascent -20-9=-29, so the line spans -29..11, 40 pixels.
            if (fm != null) {
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                int fontHeight = fontMetrics.bottom - fontMetrics.top;
                int drawableHeight = bounds.bottom - bounds.top;
                int centerOffset = drawableHeight / 2 - fontHeight / 4;
                fm.ascent = -drawableHeight / 2 - fontHeight / 4;
                fm.descent = centerOffset;
                fm.top = fm.ascent;
                fm.bottom = centerOffset;
            }

            // The reported width is bounds.right, which equals the drawable width only when its
            // left bound is 0.
            return bounds.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            Drawable d = getDrawable();
            if (d == null) return;

            Rect bounds = d.getBounds();
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // This height uses descent minus ascent, while `getSize` uses bottom minus top, so the
            // two methods can start from different font heights.
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;

            // 计算垂直居中偏移量
            int centerY = bottom - bounds.bottom - (fontHeight / 2 - bounds.bottom / 2);
            // Save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(x, centerY);
            d.draw(canvas);
            canvas.restore();
        }
    }

    private int dpToPx(Context context, int dp) {
        // Multiplies by the screen density and truncates; for example, 10dp at density 2.75 gives
        // 27 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
