/*
 * Shows a dialog anchored to the bottom of the screen that previews one dress-up prop (avatar
 * frame, ride, chat bubble or badge) and opens the prop's activation link. A caller passes the
 * prop's id, type, link and expiry to start. That fetches the prop info from the user API, and the
 * response handler then shows one of four preview containers based on the returned dress_up_type.
 * To preview a ride, the dialog looks for an animation file cached on the device. If the file is
 * missing, it asks for a reload, and the ride-ready subscription registered in initView later
 * re-enters the same preview path. Dismissing posts a close event and clears the ride-ready key.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.lannetro.soundscape.utils.LoadDian9TuUtil;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;
import java.util.Objects;

/**
 * The fields hold view references bound in initView and the prop parameters copied in start. The
 * response handler writes to those views, so they must be bound before a response arrives.
 */
public class DressStoreVipDialog extends BaseCommonDialog implements View.OnClickListener
{
    private TextView tv_content;
    private ConstraintLayout cl_fream;
    private ImageView img_user;
    private LinearLayout cl_car;

    private LinearLayout ll_yulan;

    private TextView tv_title;
    private SVGAImageView frameImg;
    private ImageView img_car;

    private RelativeLayout rl_bubbles;
    private ImageView img_bubbles;
    private ImageView img_rd, img_ld, img_lu, img_ru;

    private TextView tv_bubbles;

    private LinearLayout ll_ok;

    private TextView tv_ok;

    /**
     * Set only in the car branch, from the prop's source type. It is used as the extension of the
     * cached ride file and passed to the reload request, and stays null until a car response
     * arrives.
     */
    private String carResourceType;
    private CarPreviewDialog.Builder carPreviewDialog;
    /**
     * Directory under the app-specific external movies folder where ride files are cached as
     * "<id>.<type>".
     */
    private String carResourcePath;
    private int choose_price_cl = 1;
    private FragmentActivity mContext;
    private final UserServiceApi apiService;
    private ImageView imageClose;
    private int mType = 0;
    private String mId = "0";
    private String mDesc = "";
    private String mLink = "";
    /**
     * The activate button acts only while this is 0.
     */
    private int mExpired = 0;

    private ImageView image_store_badge;
    private LinearLayout badgeContainer;
    private TextView badgeEffect;

    /**
     * In these templates %s is replaced by the shortened nickname. badgeTag is then searched for
     * in the formatted line to find where the badge image belongs.
     */
    private String badgeEnterContent = "[badge] %s 进入了直播间";
    private String badgeEnterContent1 = "%s 进入了直播间";
    private String badgeTag = "[badge]";

    /**
     * Creates the API proxy once per dialog through the shared Retrofit helper. Every later
     * request uses it.
     */
    public DressStoreVipDialog(FragmentActivity context)
    {
        super(context);
        mContext = context;
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);

    }

    /**
     * Pins the window to the bottom edge. The null check skips the gravity change when the base
     * class supplies no window.
     */
    @Override
    protected void getWindows(Window window)
    {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView()
    {
        return R.layout.dialog_vip_dress_store;
    }

    @Override
    protected float getDialogWith()
    {
        return 1f;
    }

    /**
     * Builds the ride cache path and the preview builder before any click can reach
     * onPreviewOfRide. dataObserver runs last, with the activity as lifecycle owner, so the
     * ride-ready subscription ends with that activity.
     */
    @Override
    protected void initView()
    {
        //动画车路径
        carResourcePath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/";
        //车预览
        carPreviewDialog = new CarPreviewDialog.Builder(mContext);
        tv_content = findViewById(R.id.tv_content);

        //头像框
        cl_fream = findViewById(R.id.cl_fream);
        img_user = findViewById(R.id.img_user);

        //座驾
        cl_car = findViewById(R.id.ll_activity_dress_store_car);

        ll_yulan = findViewById(R.id.ll_yulan);
        // Only the preview row, the activate row and the close icon get this listener here.
        ll_yulan.setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        frameImg = findViewById(R.id.frameImg);

        img_car = findViewById(R.id.img_car);

        //气泡
        rl_bubbles = findViewById(R.id.rl_bubbles);
        img_bubbles = findViewById(R.id.img_bubbles);
        img_rd = findViewById(R.id.img_rd);
        img_ld = findViewById(R.id.img_ld);
        img_ru = findViewById(R.id.img_ru);
        img_lu = findViewById(R.id.img_lu);
        tv_bubbles = findViewById(R.id.tv_bubbles);

        ll_ok = findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(this);
        tv_ok = findViewById(R.id.tv_ok);
        badgeContainer = findViewById(R.id.ll_activity_badge_container);
        badgeEffect = findViewById(R.id.tv_activity_dreess_store_badge);



        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);

        image_store_badge = findViewById(R.id.image_store_badge);
        dataObserver();

    }

    /**
     * The close event is posted and the ride-ready key is cleared before the base class dismisses
     * the window.
     */
    @Override
    public void dismiss()
    {
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP, true);
        LiveBus.getDefault().clear(CommEventUtil.EVENT_KEY_CAR_LOOK);
        super.dismiss();
    }

    /**
     * Stores the parameters first because onClick later reads the id, link and expiry.
     * Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
     * sent. The context argument is used only by the bubble and badge branches.
     */
    public void start(FragmentActivity context, int type, String id, String link, int expired, String desc)
    {
        this.mDesc = desc;
        this.mType = type;
        this.mId = id;
        this.mLink = link;
        this.mExpired = expired;
        apiService.getPropInfoNew(Integer.parseInt(id), type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GetuyPropInfoNew>>()
                {
                    @Override
                    protected void onNoNetWork()
                    {
                        super.onNoNetWork();
                    }

                    // Runs after the io_main transformer moves the result to the main thread, so
                    // the views can be updated directly.
                    @Override
                    public void onSuccess(BaseResponse<GetuyPropInfoNew> baseResponse)
                    {
                        GetuyPropInfoNew getuyPropInfo = baseResponse.getData();
                        // With no data the dialog keeps its layout defaults, and even the content
                        // and title stay unset.
                        if (getuyPropInfo == null) return;

                        //内容
                        tv_content.setText(mDesc);

                        //标题
                        tv_title.setText(getuyPropInfo.getName());


                        // Objects.equals tolerates a null type. When no branch matches, only the
                        // content and title are set and the containers keep their layout
                        // visibility.
                        String dress_up_type = getuyPropInfo.getDress_up_type();
                        //头像框
                        if (Objects.equals(dress_up_type, "frame")) {
                            cl_fream.setVisibility(View.VISIBLE);
                            rl_bubbles.setVisibility(View.GONE);
                            cl_car.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);

                            // The avatar is loaded only when a user exists and has a non-empty
                            // head image. Otherwise img_user keeps its layout default.
                            if (AppMemContext.getUserEntiry() != null) {
                                if (!TextUtils.isEmpty(AppMemContext.getUserEntiry().getHeadimage())) {
                                    ImageLoader.getInstance().loadCircle(mContext, AppMemContext.getUserEntiry().getHeadimage(), img_user);
                                }
                            }

                            //头像框
                            BitmapUtils.setHeaderFrame(mContext, getuyPropInfo.getImg_url(), frameImg, ConvertUtils.dp2px(103), 1f);
                        }
                        //座驾
                        else if (Objects.equals(dress_up_type, "car")) {
                            // String.valueOf turns the source type into the text later used as the
                            // file extension, for example 12 and "mp4" give "12.mp4".
                            carResourceType = String.valueOf(getuyPropInfo.getSource_type());
                            cl_car.setVisibility(View.VISIBLE);
                            cl_fream.setVisibility(View.GONE);
                            rl_bubbles.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);

                            ImageLoader.getInstance().load(mContext, getuyPropInfo.getImg_url(), img_car);
                        }
                        //气泡
                        else if (Objects.equals(dress_up_type, "bubble")) {
                            rl_bubbles.setVisibility(View.VISIBLE);
                            cl_car.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);

                            // All four corner images share the prop's image URL. The bubble body
                            // is drawn separately as a nine-patch from the fancy path.
                            ImageLoader.getInstance().load1(mContext, getuyPropInfo.getImg_url(), img_ld);
                            ImageLoader.getInstance().load1(mContext, getuyPropInfo.getImg_url(), img_lu);
                            ImageLoader.getInstance().load1(mContext, getuyPropInfo.getImg_url(), img_rd);
                            ImageLoader.getInstance().load1(mContext, getuyPropInfo.getImg_url(), img_ru);
                            LoadDian9TuUtil.loadDian9Tu(context, img_bubbles, getuyPropInfo.getFancy_path());

                            tv_bubbles.setTextColor(Color.WHITE);
                        }
                        else if (Objects.equals(dress_up_type, "badge")) {
                            rl_bubbles.setVisibility(View.GONE);
                            cl_car.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.VISIBLE);

                            if (AppMemContext.getUserEntiry() != null) {
                                if (!TextUtils.isEmpty(AppMemContext.getUserEntiry().getNickname())) {
                                    // The nickname is shortened with a limit of 6 before it is
                                    // placed into the entry line.
                                    String inString = AppUtils.formatUserName(AppMemContext.getUserEntiry().getNickname(), 6);
                                    // The field keeps the template; the formatted line is local.
                                    String badgeEnterLine = String.format(badgeEnterContent1, inString);
                                    badgeEffect.setText(badgeEnterLine);
                                    int startIndex = badgeEnterLine.indexOf(badgeTag);
                                    // "[badge]" is 7 characters, so the range runs from startIndex
                                    // to startIndex + 7.
                                    int endIndex = startIndex + badgeTag.length();
                                    SpannableStringBuilder spannable = new SpannableStringBuilder(badgeEnterLine);

                                    // The badge bitmap is loaded into image_store_badge, and
                                    // badgeEffect keeps the plain text set just above.
                                    loadBadgeImage(context, getuyPropInfo.getImg_url(), startIndex, endIndex, spannable);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg, int code)
                    {
                        // The server's message is shown unchanged, and the views stay as they
                        // were.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id.
     */
    @Override
    public void onClick(View v)
    {
        //预览
        if (v.getId() == R.id.ll_yulan) {
            onPreviewOfRide(mId, carResourceType);
        }
        //关闭
        else if (v.getId() == R.id.image_close) {
            dismiss();
        }
        //跳转充值界面
        else if (v.getId() == R.id.tv_recharge) {
            // A value of 0 opens the native recharge fragment with convert_type 1 and the current
            // uid. Any other value opens the H5 payment page.
            if (AppMemContext.is_use_h5_recharge == 0) {
                //原生充值
                NoLeakDialogFragment userRechargeFragment = CcProxy.getUserRechargeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("convert_type", 1);
                bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                userRechargeFragment.setArguments(bundle);
                userRechargeFragment.show(mContext.getSupportFragmentManager(), "DressStore");
            }
            else {
                //h5充值
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }
        }
        //立即开通
        else if(v.getId() == R.id.ll_ok) {
            // Only an unexpired prop (mExpired == 0) opens the link. For other values the click
            // does nothing.
            if (mExpired == 0) {
                if (!TextUtils.isEmpty(mLink)) {
                    // Sends the app version name as "versions=<name>" along with the link.
                    ShowWebActivity.start(getContext(), mLink, "versions="+AppUtils.getAppVersionName(),false);
                } else {
                    ToastUtil.showToast("获取失败");
                }
            }
        }
    }

    /**
     * 预览坐骑
     */
    private void onPreviewOfRide(String id, String carResourceType)
    {
        // For example, an id of "12" with type "mp4" resolves to carResourcePath + "12.mp4".
        File file = new File(carResourcePath, id + "." + carResourceType);
        if (!file.exists()) {
            ToastUtil.showToast("资源未准备就绪，请稍后再试");
            // Asks for the resource to be fetched again and returns without a preview.
            // dataObserver calls this method again when a ride-ready event arrives.
            CcProxy.reloadCarResource(Integer.parseInt(id), carResourceType, true);
            return;
        }
        // Loads the ride into the builder, then reuses the dialog the builder already created or
        // builds a new one to show.
        carPreviewDialog.startPreview(id, carResourceType);
        if (carPreviewDialog.getDialog() != null) {
            carPreviewDialog.getDialog().show();
        } else {
            carPreviewDialog.show();
        }
    }

    /**
     * On each ride-ready event, this closes the loading dialog first. An empty id or "0" counts as
     * a failed download, and any other id goes back through onPreviewOfRide with the event's
     * resource type.
     */
    protected void dataObserver()
    {
        //预览就绪
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CAR_LOOK, MineDressBean.class)
                .observe(mContext, entity -> {
                    LoadingDialog.dismissDialog();
                    if (StringUtils.isEmpty(entity.getId())
                            || TextUtils.equals(entity.getId(), "0")) {
                        ToastUtil.showToast("资源下载失败，请稍后再试");
                        return;
                    }
                    onPreviewOfRide(entity.getId(), entity.getCar_resource_type());
                });
    }

    /**
     * Skips both the memory and disk caches, so each call fetches the image again. asBitmap
     * decodes the image to a Bitmap, and centerInside scales it to fit image_store_badge without
     * cropping. Only context and imageUrl affect the request.
     */
    private void loadBadgeImage(Context context, String imageUrl, int startIndex, int endIndex, SpannableStringBuilder spannable) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerInside();

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(image_store_badge);
    }

    /**
     * Returns when there is no bitmap or no text view. When called off the main thread, it reposts
     * itself to the main looper before touching the view. ImageSpans already in the range are
     * removed first, so repeated calls do not stack images. Any exception is logged under the
     * "Badge" tag and the text stays unchanged.
     */
    private void updateSpannableWithBadge(Bitmap bitmap, int startIndex, int endIndex, SpannableStringBuilder spannable) {
        if (bitmap == null || badgeEffect == null) return;
        
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> updateSpannableWithBadge(bitmap, startIndex, endIndex, spannable));
            return;
        }

        try {
            CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), bitmap);
            ImageSpan[] spans = spannable.getSpans(startIndex, endIndex, ImageSpan.class);
            for (ImageSpan span : spans) {
                spannable.removeSpan(span);
            }
            spannable.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            badgeEffect.setText(spannable);
        } catch (Exception e) {
            Log.e("Badge", "Update spannable failed: " + e.getMessage());
        }
    }

    /**
     * Multiplies by the display density and truncates, for example 10dp at density 1.5 gives 15px
     * and 7dp at 2.75 gives 19px.
     */
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * An ImageSpan that replaces its text range with a bitmap and positions it vertically against
     * the surrounding text instead of resting it on the baseline.
     */
    private static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, Bitmap b) {
            super(context, b, ImageSpan.ALIGN_BASELINE);
        }

        /**
         * The width is the drawable's right bound. When metrics are requested, the line is
         * stretched so that its height equals the image height. For example, with drHeight 40 and
         * textHeight 36, ascent becomes -(20+9) = -29 and descent becomes 20-9 = 11, which is 40
         * in total.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            if (d == null) return 0;

            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int textHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int ascent = drHeight / 2 - textHeight / 4;
                
                fm.ascent = -(drHeight / 2 + textHeight / 4);
                fm.descent = ascent;
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }
            return rect.right;
        }

        /**
         * Shifts the canvas to x and transY, then restores it so later drawing is not offset. For
         * example, with bottom 100, drHeight 40 and textHeight 36, transY = 100-40-(18-20) = 62.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            if (d == null) return;

            canvas.save();
            int textHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
            int drHeight = d.getBounds().bottom;
            int transY = bottom - d.getBounds().bottom - (textHeight / 2 - drHeight / 2);
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
