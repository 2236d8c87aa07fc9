/*
 * Shares app links and generated poster images to social platforms through the Umeng share API,
 * and saves posters or downloaded pictures to the device gallery. Link sharing runs from
 * shareQQLink, shareWXLink or shareFriendLink into shareNews, which checks the target app with
 * isApkInstall, builds a UMImage and hands a UMWeb card to shareUrlAction. Poster sharing starts
 * in shareImageLink: Glide loads the logo, a ShareInfoView is measured and laid out off-screen,
 * and a SharePosterInfoDialog callback renders it with getViewBitmap and sends the bitmap to
 * shareImage or savePic. Share results come back through MyUMShareListener, and the static
 * mHandler carries results from saveUrltoBitmap's worker thread back to its looper.
 */
package com.lannetro.soundscape.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.BitmapUtil;
import com.lannetro.soundscape.app.view.ShareInfoView;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.SharePosterInfoDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * describe:分享库
 */
public class ShareUtils {
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * work posted from saveUrltoBitmap runs there; loading the class on a thread without a looper
     * makes this initialisation throw.
     */
    private static Handler mHandler = new Handler();

    public ShareUtils() {
    }

    /**
     * Always shares to SHARE_MEDIA.QQ with a fixed title and description; the share_media argument
     * only decides whether the install check and toast happen here, and shareNews runs
     * isApkInstall again for QQ before anything is sent.
     */
    public static void shareQQLink(Activity activity,SHARE_MEDIA share_media, String url, String pictureUrl) {
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        if (share_media == SHARE_MEDIA.QQ && !shareAPI.isInstall(activity, share_media)) {
            ToastUtil.showToast("请先安装QQ");
        } else {
            shareNews(activity, SHARE_MEDIA.QQ, "上声漫时光 找个伴", "快速脱单，就上声漫时光！", url, pictureUrl, null);
        }
    }

    /**
     * Same flow as shareQQLink, with SHARE_MEDIA.WEIXIN as the fixed target.
     */
    public static void shareWXLink(Activity activity,SHARE_MEDIA share_media, String url, String pictureUrl) {
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        if (share_media == SHARE_MEDIA.WEIXIN && !shareAPI.isInstall(activity, share_media)) {
            ToastUtil.showToast("请先安装微信");
        } else {
            shareNews(activity, SHARE_MEDIA.WEIXIN, "上声漫时光 找个伴", "快速脱单，就上声漫时光！", url, pictureUrl, null);
        }
    }
    /**
     * The whole slogan goes in the title and the description is empty; shareUrlAction also adds no
     * plain text for WEIXIN_CIRCLE, so the title carries all the wording passed to this share.
     */
    public static void shareFriendLink(Activity activity,SHARE_MEDIA share_media,String url,String pictureUrl) {
        UMShareAPI shareAPI=UMShareAPI.get(activity);
        if(share_media==SHARE_MEDIA.WEIXIN_CIRCLE&&!shareAPI.isInstall(activity,share_media)){
            ToastUtil.showToast("请先安装微信");
        }else {
            shareNews(activity,SHARE_MEDIA.WEIXIN_CIRCLE
                    , "上SYU，找个伴！快速脱单，就上声漫时光！"
                    , "", url
                    , pictureUrl, null);
        }
    }
    /**
     * Convenience overload that passes empty name, logo and background, so the poster is built
     * from the share URL and code alone.
     */
    public static void shareImageLink(Activity activity, String shareUrl, String shareCode) {

        shareImageLink(activity,shareUrl,shareCode,"","","");
    }
    /**
     * The poster dialog appears only after Glide finishes with the logo, whether it loads or
     * fails, and both branches then dismiss any loading dialog the caller showed. The poster
     * bitmap is rendered only when the user picks an action, so it reflects the view as it is at
     * that moment.
     */
    public static void  shareImageLink(Activity activity, String shareUrl, String shareCode, String name, String logo, String bac) {
        //圆角Logo
        Glide.with(activity).asBitmap().load(logo).placeholder(R.mipmap.default_user_icon)
                .apply(RequestOptions.circleCropTransform()).into(new SimpleTarget<Bitmap>() {
            // On success the circle-cropped logo goes into iv_top_logo, which is made visible here
            // before the view is measured.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ShareInfoView infoView = new ShareInfoView(activity, shareUrl, shareCode, name, logo,bac);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                infoView.setLayoutParams(layoutParams);
                CircleImageView logoImg = infoView.findViewById(R.id.iv_top_logo);
                if (logoImg != null) {
                    logoImg.setVisibility(View.VISIBLE);
                    logoImg.setImageBitmap(resource);
                }
                // Lays out the detached view at its natural size so getViewBitmap finds a positive
                // width and height even before the dialog attaches the view.
                measureView(infoView);
                SharePosterInfoDialog dialog = new SharePosterInfoDialog(activity, infoView, shareCode);
                // which picks the action: 1 shares the poster to QQ, 2 to WEIXIN, 3 to
                // WEIXIN_CIRCLE, 4 saves it to the gallery, and SHARE_YQ sends the share link
                // instead of the poster; any other value does nothing.
                dialog.setCallback(which -> {

                    // A null bitmap, from a view with no size or a drawing error, stops every
                    // action, the link share included, and shows a failure toast.
                    Bitmap bmp = getViewBitmap(infoView);
                    if (null == bmp) {
                        ToastUtil.showToast("海报生成失败");
                        return;
                    }
                    switch (which) {
                        case 1:
                            shareImage(activity, SHARE_MEDIA.QQ, bmp);
                            break;
                        case 2:
                            shareImage(activity, SHARE_MEDIA.WEIXIN, bmp);
                            break;
                        case 3:
                            shareImage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bmp);
                            break;
                        case 4:
                            // This saving dialog is dismissed inside savePic.
                            LoadingDialog.showDialog(activity, "保存中");
                            savePic(activity, bmp);
                            break;
                        case SharePosterInfoDialog.SHARE_YQ: // the invite code is copied by the dialog; the link goes to a WeChat friend
                            shareWXLink(activity, SHARE_MEDIA.WEIXIN, shareUrl, logo);
                            break;
                    }
                });
                dialog.show();
                LoadingDialog.dismissDialog();
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                ShareInfoView infoView = new ShareInfoView(activity, shareUrl, shareCode, name, logo,bac);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                infoView.setLayoutParams(layoutParams);
                measureView(infoView);
                SharePosterInfoDialog dialog = new SharePosterInfoDialog(activity, infoView, shareCode);
                dialog.setCallback(which -> {

                    Bitmap bmp = getViewBitmap(infoView);
                    if (null == bmp) {
                        ToastUtil.showToast("海报生成失败");
                        return;
                    }
                    switch (which) {
                        case 1:
                            shareImage(activity, SHARE_MEDIA.QQ, bmp);
                            break;
                        case 2:
                            shareImage(activity, SHARE_MEDIA.WEIXIN, bmp);
                            break;
                        case 3:
                            shareImage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, bmp);
                            break;
                        case 4:
                            LoadingDialog.showDialog(activity, "保存中");
                            savePic(activity, bmp);
                            break;
                        case SharePosterInfoDialog.SHARE_YQ: // the invite code is copied by the dialog; the link goes to a WeChat friend
                            shareWXLink(activity, SHARE_MEDIA.WEIXIN, shareUrl, logo);
                            break;
                    }
                });
                dialog.show();
                LoadingDialog.dismissDialog();
            }
        });
    }
    /**
     * UNSPECIFIED specs with size 0 let the view take the size its content asks for; a
     * wrap_content poster whose children need 720 by 1280 pixels measures to that size, and layout
     * then places it at 0,0 with those bounds.
     */
    private static void measureView(View infoView) {
        infoView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        infoView.layout(0,0,infoView.getMeasuredWidth(),infoView.getMeasuredHeight());
    }
    /**
     * Renders any view into a new bitmap, or returns null when no positive size can be found or
     * drawing throws. Width comes from the laid-out bounds and height from the last measure; if
     * either is not positive, the view is measured again with both specs 0, which is the
     * UNSPECIFIED mode.
     */
    public static Bitmap getViewBitmap(View v) {
        try {
            int width = v.getWidth();
            int height = v.getMeasuredHeight();
            if (width <= 0 || height <= 0) {
                v.measure(0, 0);
                width = v.getMeasuredWidth();
                height = v.getMeasuredHeight();
            }
            if (width <= 0 || height <= 0) {
                return null;
            }
            // ARGB_8888 uses 4 bytes per pixel, so a 720 by 1280 poster takes 720 × 1280 × 4 =
            // 3,686,400 bytes.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bmp);
            v.draw(cv);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 分享之前检查app是否安装
     */
    private static boolean isApkInstall(Activity activity, SHARE_MEDIA share_media) {
        // Returns false and shows a toast for the first missing app among WEIXIN or WEIXIN_CIRCLE,
        // QQ and SINA; any other platform returns true without a check.
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!shareAPI.isInstall(activity, share_media)) {
                ToastUtil.showToast( "请先安装微信");
                return false;
            }
        }
        if (share_media == SHARE_MEDIA.QQ && !shareAPI.isInstall(activity, share_media)) {
            ToastUtil. showToast( "请先安装QQ");
            return false;
        }
        if (share_media == SHARE_MEDIA.SINA && !shareAPI.isInstall(activity, share_media)) {
            ToastUtil.showToast("请先安装微博");
            return false;
        }
        return true;
    }

    /**
     * UMWeb分享网址
     */
    private static void shareUrlAction(Activity activity, SHARE_MEDIA share_media, String title, String content, String url, UMImage image
            ,MyUMShareListener umShareListener) {
        // The WEIXIN_CIRCLE branch leaves out withText, so only the UMWeb card is shared; every
        // other platform also gets content as plain text beside the card.
        if (share_media== SHARE_MEDIA.WEIXIN_CIRCLE) {
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .setCallback(umShareListener)
                    .withMedia(getUMWeb(url, title, content, image))
                    .share();
        } else {
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .setCallback(umShareListener)
                    .withText(content)
                    .withMedia(getUMWeb(url, title, content, image))
                    .share();
        }
    }

    /**
     * 分享新闻资讯网址
     */
    public static void shareNews(Activity activity, SHARE_MEDIA share_media, String title, String content, String url
            , String image, final MyUMShareListener.SharCallBack sharCallBack) {
        //检查app是否已安装
        if (!isApkInstall(activity, share_media)) {
            return;
        }
        // With a null or empty image, the bundled ic_smsg_icon is decoded and passed through
        // BitmapUtil.changeColor; otherwise the string is handed to UMImage as given, such as the
        // picture URLs passed in by the link helpers.
        UMImage umImage;
        if (TextUtils.isEmpty(image)) {
            umImage = new UMImage(activity
                    , BitmapUtil.changeColor(
                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_smsg_icon)));
        } else {
            umImage = new UMImage(activity, image);
        }
        // Each share gets its own listener carrying the optional callback; with a null
        // sharCallBack it only shows the result toasts.
        MyUMShareListener myUMShareListener = new MyUMShareListener();
        myUMShareListener.setSharCallBack(sharCallBack);
        shareUrlAction(activity, share_media, title, content, url, umImage
                , myUMShareListener);
    }

    /**
     * Runs on the calling thread. The title is yb_share_pic followed by the current local time in
     * yyyyMMdd_HHmmss form, and the loading dialog opened by the caller is dismissed here.
     */
    private static void savePic(Activity context, Bitmap bitmap) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String date = sdf.format(new Date(System.currentTimeMillis()));
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "yb_share_pic" + date, "description");
        LoadingDialog.dismissDialog();
        ToastUtil.showToast( "成功保存到相册");
    }

    /**
     * 保存图片
     */
    public static void saveUrltoBitmap(Activity activity, String url) {
        // Downloads on a new thread because Android does not allow network access on the main
        // thread, then posts the outcome to mHandler so savePic and the toasts run on its looper;
        // each outcome dismisses the loading dialog the caller is expected to have shown.
        new Thread(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // A malformed URL throws MalformedURLException, which is an IOException, so it
                    // ends in the failure branch below.
                    URL picurl = new URL(url);
                    // 获得连接
                    conn = (HttpURLConnection) picurl.openConnection();
                    conn.setDoInput(true);//允许从连接读取数据
                    conn.connect();
                    // 从输入流得到Bitmap
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null if the data is not a decodable image; savePic is
                    // then skipped and the failure is reported.
                    Bitmap mBitmap;
                    try {
                        mBitmap = BitmapFactory.decodeStream(is);//将流变为bitmap类型
                    } finally {
                        // Closing in finally releases the stream even if decoding throws.
                        is.close();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mBitmap == null) {
                                LoadingDialog.dismissDialog();
                                ToastUtil.showToast("保存失败");
                                return;
                            }
                            savePic(activity, mBitmap);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissDialog();
                            ToastUtil.showToast("保存失败");
                        }
                    });
                } finally {
                    // The connection is released on both success and failure; the posted runnables
                    // keep only the decoded bitmap.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * The bitmap is shared as the image and also set as its own thumbnail; the listener has no
     * callback, so callers only see the toasts.
     */
    public static void shareImage(Activity activity, SHARE_MEDIA share_media, Bitmap resource) {
        if (!isApkInstall(activity, share_media)) {
            return;
        }
        UMImage thumb = new UMImage(activity, resource);
        thumb.setThumb(thumb);
        MyUMShareListener umShareListener = new MyUMShareListener();
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .withMedia(thumb)
                .share();
    }

    /**
     * Bundles link, title, description and thumbnail into the web card that shareUrlAction sends.
     */
    public static UMWeb getUMWeb(String url, String title, String description, UMImage thumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        web.setThumb(thumb);  //缩略图
        return web;
    }


    /**
     * Passes Umeng share outcomes to an optional SharCallBack and then shows a toast; for result,
     * error and cancel the callback runs before the toast, and onStart does nothing.
     */
    public static class MyUMShareListener implements UMShareListener {
        private SharCallBack mSharCallBack;

        public void setSharCallBack(SharCallBack sharCallBack) {
            mSharCallBack = sharCallBack;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (mSharCallBack != null) {
                mSharCallBack.OnSharSuccess();
            }
            ToastUtil.showToast("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mSharCallBack != null) {
                mSharCallBack.OnSharError();
            }
            ToastUtil.showToast(" 分享失败，请重试");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mSharCallBack != null) {
                mSharCallBack.OnSharCancel();
            }

            ToastUtil.showToast( " 分享取消");
        }

        /**
         * Implemented by callers of shareNews; the method that matches the outcome Umeng reports
         * is the one invoked.
         */
        public interface SharCallBack {
            void OnSharSuccess();

            void OnSharError();

            void OnSharCancel();
        }
    }
}
