/*
 * Shows a bottom-anchored activity-prop dialog. It fetches a prop by id, previews that prop's ride
 * from a locally cached mp4, and opens the activity link in a web page. start1 stores the id and
 * link, then requests the prop info and fills the title, unlock description and image when the
 * request succeeds. The preview click looks for "<id>.mp4" under carResourcePath. If the file is
 * absent, it asks for the resource and returns. The EVENT_KEY_CAR_LOOK subscription made in
 * initView later calls the preview again with the delivered id and type. dismiss posts a close
 * event and clears that key before closing.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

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
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetPropInfosEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;

public class DressStoreActivityDialog2 extends BaseCommonDialog implements View.OnClickListener {
    /**
     * Hosting activity. Its lifecycle owns the LiveBus observer, and it supplies the resources and
     * the support fragment manager.
     */
    private FragmentActivity mContext;//上下文对象
    /**
     * Created once per dialog in the constructor, so every start1 call reuses the same service.
     */
    private final UserServiceApi apiService;

    public DressStoreActivityDialog2(FragmentActivity context) {
        super(context);
        mContext = context;
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            // Anchors the dialog to the bottom edge. The null check keeps a dialog without a
            // window from crashing here.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private TextView tv_title, tv_content, badgeEffect;
    private ImageView imageClose;
    private ConstraintLayout cl_fream;
    private ImageView user_car, img_bubbles, img_user, img_car, img_dj, image_store_badge;
    private RelativeLayout rl_bubbles;
    private SVGAImageView frameImg;
    private LinearLayout badgeContainer;

    private TextView tv_ok;
    private LinearLayout ll_ok, cl_car, ll_yulan;

    private int choose_price_cl = 1;
    private CarPreviewDialog.Builder carPreviewDialog;
    private String carResourcePath, carResourceType;

    @Override
    protected void initView() {
        String path = Environment.DIRECTORY_MOVIES;
        // App-specific Movies folder plus "/u_cache/mp4/car/". onPreviewOfRide resolves
        // "<id>.<type>" against this path, so both must agree.
        carResourcePath = mContext.getExternalFilesDir(path).toString() + "/u_cache/mp4/car/";
        carPreviewDialog = new CarPreviewDialog.Builder(mContext);

        tv_content = findViewById(R.id.tv_content);
        cl_fream = findViewById(R.id.cl_fream);
        img_user = findViewById(R.id.img_user);
        cl_car = findViewById(R.id.ll_activity_dress_store_car);
        ll_yulan = findViewById(R.id.ll_yulan);
        // The preview, join and close views all route to the single onClick switch, which
        // dispatches on the view id.
        ll_yulan.setOnClickListener(this::onClick);
        tv_title = findViewById(R.id.tv_title);
        frameImg = findViewById(R.id.frameImg);

        img_car = findViewById(R.id.img_car);
        rl_bubbles = findViewById(R.id.rl_bubbles);
        img_bubbles = findViewById(R.id.img_bubbles);
        ll_ok = findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(this::onClick);
        user_car = findViewById(R.id.user_car);
        tv_ok = findViewById(R.id.tv_ok);
        //活动标签徽章
        badgeContainer = findViewById(R.id.ll_activity_badge_container);
        badgeEffect = findViewById(R.id.tv_activity_dreess_store_badge);
        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this::onClick);

        img_dj = findViewById(R.id.img_dj);
        image_store_badge = findViewById(R.id.image_store_badge);

        // Subscribes last, because the callback calls onPreviewOfRide, which needs
        // carPreviewDialog and carResourcePath already set.
        dataObserver();
    }

    @Override
    public void dismiss() {
        //通知关闭活动道具弹窗，并取消预览车身的订阅监听
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP, true);
        LiveBus.getDefault().clear(CommEventUtil.EVENT_KEY_CAR_LOOK);
        // Both bus calls run before super.dismiss, so listeners hear of the close while the dialog
        // is still showing.
        super.dismiss();
    }

    private int mType = 0;
    /**
     * Defaults used until start1 runs. A preview click would then look for "0.mp4", and the join
     * button shows the failure toast because mLink is empty.
     */
    private String mId = "0";
    private String mDesc = "";
    private String mLink = "";
    private int mExpired = 0;

    /**
     * 加载道具信息并记录弹窗的链接
     */
    public void start1(FragmentActivity context, String id, String link) {
        // The id and link are stored before the request, so preview and join still work if the
        // request fails or returns no data.
        this.mId = id;
        this.mLink = link;

        apiService
                .getPropInfo(Integer.parseInt(id))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GetPropInfosEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetPropInfosEntity> t) {
                        GetPropInfosEntity res = t.getData();
                        // Empty data leaves the views exactly as they were. No toast is shown in
                        // this case.
                        if (res == null) {
                            return;
                        }

                        /**
                         * data模块要渲染视图
                         */
                        ll_ok.setBackgroundResource(R.drawable.drawable_dress_store_ok);
                        tv_ok.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_ok.setText("立即参与活动");

                        tv_title.setText(res.getName());
                        tv_content.setText(res.getUnlock_desc());

                        img_dj.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(mContext, res.getImg_url(), img_dj);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 点击事件处理：预览、关闭、充值、参与活动
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_yulan) {
            // The preview always asks for the mp4 type of the current mId.
            onPreviewOfRide(mId, "mp4");
            return;
        } else if (v.getId() == R.id.image_close) {
            dismiss();
            return;
        } else if (v.getId() == R.id.tv_recharge) {
            if (AppMemContext.is_use_h5_recharge != 0) {
                //跳转网页充值
                ShowWebActivity.start(AppMemContext.currentActivity,
                        WebUrls.WEB_PAY_H5,
                        false);
                return;
            } else {
                NoLeakDialogFragment dialogFragment = CcProxy.getUserRechargeFragment();
                Bundle mBundle = new Bundle();
                mBundle.putInt("convert_type", 1);
                mBundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                dialogFragment.setArguments(mBundle);
                dialogFragment.show(this.mContext.getSupportFragmentManager(), "DressStore");
            }
        } else if (v.getId() == R.id.ll_ok) {
            if (!TextUtils.isEmpty(mLink)) {
                // Opens the stored link, passing "versions=" followed by the app version name as
                // the extra argument. An empty link only shows a toast.
                ShowWebActivity.start(getContext(), mLink, "versions=" + AppUtils.getAppVersionName(), false);
            } else {
                ToastUtil.showToast("获取失败");
            }
        }
    }

    /**
     * 资源已下载时展示预览，否则触发资源下载
     *
     * @param id          资源id
     * @param carResource 资源类型后缀
     */
    private void onPreviewOfRide(String id, String carResource) {
        // For example, id "12" and type "mp4" resolve to carResourcePath + "12.mp4".
        File file = new File(carResourcePath, id + "." + carResource);
        if (!file.exists()) {
            // 加载失败后的UI表示，同时触发未下载资源的下载
            ToastUtil.showToast("资源未准备就绪，请稍后再试");
            // Parsing throws on a non-numeric id, for example one delivered by the bus event.
            int resource_id = Integer.parseInt(id);
            CcProxy.reloadCarResource(resource_id, carResource, true);
            // Returns without showing anything; the preview only opens on a later click or bus
            // event.
            return;
        }

        // Loads the resource first, then shows the dialog the builder already holds, or lets the
        // builder create one on first use.
        carPreviewDialog.startPreview(id, carResource);
        if (carPreviewDialog.getDialog() != null) {
            carPreviewDialog.getDialog().show();
        } else {
            carPreviewDialog.show();
        }
    }

    /**
     * 数据订阅
     */
    protected void dataObserver() {
        // Observing with mContext ties delivery to the activity lifecycle. Each event first
        // dismisses the loading dialog, then treats an empty or "0" id as a failed download.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CAR_LOOK, MineDressBean.class).observe(mContext, bean -> {
            LoadingDialog.dismissDialog();
            if (StringUtils.isEmpty(bean.getId()) || TextUtils.equals(bean.getId(), "0")) {
                ToastUtil.showToast("资源下载失败，请稍后再试");
                return;
            }
            onPreviewOfRide(bean.getId(), bean.getCar_resource_type());
        });
    }

    private String badgeEnterContent = "[badge] %s 进入了直播间";
    private String badgeTag = "[badge]";
    private String badgeEnterContent1 = "%s 进入了直播间";

    /**
     * Loads the url as a bitmap straight into image_store_badge; height, width and builder are not
     * used. Memory and disk caching are both off, so every call fetches the image again.
     */
    private void loadBadgeImage(Context context,
                                String url,
                                int height,
                                int width, SpannableStringBuilder builder) {
        RequestOptions options = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerInside();

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(image_store_badge);
    }

    private void updateSpannableWithBadge(Bitmap bitmap, int start, int end, SpannableStringBuilder builder) {
        // Returns quietly when there is no bitmap or the badge view was never bound.
        if (bitmap == null || badgeEffect == null) return;

        // Off the main thread it re-posts itself with the same arguments, so the span and TextView
        // are only touched on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() ->
                    updateSpannableWithBadge(bitmap, start, end, builder));
            return;
        }

        try {
            // 创建自定义 ImageSpan
            CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), bitmap);
            // 移除占位符 Span
            ImageSpan[] spans = builder.getSpans(start, end, ImageSpan.class);
            for (ImageSpan span : spans) {
                builder.removeSpan(span);
            }

            // 直接替换原始标签
            builder.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // 更新 TextView
            badgeEffect.setText(builder);

        } catch (Exception e) {
            // Any failure is only logged; the TextView keeps its previous text.
            Log.e("Badge", "Update spannable failed: " + e.getMessage());
        }
    }

    private int dpToPx(Context context, int width) {
        // Multiplies by screen density and truncates. For example, 15 dp at density 2.75 gives
        // 41.25, which becomes 41 px.
        return (int) (width * context.getResources().getDisplayMetrics().density);
    }

    /**
     * ImageSpan that centres its bitmap on the text line instead of sitting on the baseline.
     */
    private static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, Bitmap b) {
            super(context, b, ALIGN_BASELINE);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // With no drawable the span takes zero width and draws nothing.
            Drawable drawable = getDrawable();
            if (drawable == null) return 0;

            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.bottom - pfm.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The width is the bounds' right edge, which equals the drawable width when its bounds
            // start at 0.
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            if (drawable == null) return;

            canvas.save();
            // Starts with the drawable's bottom on the line bottom, then shifts by half the font
            // height minus half the drawable height. For example, bottom 100 and a drawable bottom
            // of 60 give 40. With ascent -30 and descent 10, the shift is 20 - 30 = -10, so transY
            // becomes 50.
            int transY = bottom - drawable.getBounds().bottom;
            // Reads the font metrics from the paint at draw time, so the span follows the
            // TextView's current text size.
            transY -= ((paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent) / 2 - drawable.getBounds().bottom / 2);
            // save and restore keep this translation from affecting whatever the canvas draws
            // next.
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_activity_dress_store;
    }

    @Override
    protected float getDialogWith() {
        return 1.0F;
    }
}
