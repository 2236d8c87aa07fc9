/*
 * Loads images into views with Glide for the ILoader calls. Each method builds one request from a
 * URL, a drawable resource id or a fragment, adds crop, corner, circle, size, placeholder or cache
 * options, and hands it to a target. Most methods bind straight into the given ImageView, which
 * lets Glide cancel that view's earlier request. loadImgWithoutDefault and the first loadBitmap
 * use their own targets, preLoad only fills the cache, and the second loadBitmap returns a future.
 * No fields are kept, so calls share state only through Glide's caches and request managers.
 */
package com.lannetro.soundscape.picture;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

/**
 * Holds no state, so one instance can serve any number of callers and threads that start loads.
 */
public class GlideImageLoader implements ILoader {

    @Override
    public void load(final Context context, String url, ImageView iv) {
        // centerCrop scales the image to fill iv and cuts off the overflow; load1 uses fitCenter,
        // which shows the whole picture and may leave empty bands.
        Glide.with(context).load(url).centerCrop().into(iv);
    }

    @Override
    public void load1(final Context context, String url, ImageView iv) {
        Glide.with(context).load(url).fitCenter().into(iv);
    }

    @Override
    public void load(final Context context,String url ,ImageView iv, int placeholder) {
        // The same drawable is used as placeholder and error, so a failed load leaves the loading
        // image in place.
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(iv);
    }

    @Override
    public void loadCornerRadius(final Context context, String url, ImageView iv, int placeholder, float round) {
        // Converts dp to pixels for the current screen; for example, round 8 at density 2.0 gives
        // 16 pixels.
        int roundPixel = SizeUtils.dp2px(round);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(roundPixel));
        // Glide.with throws for a destroyed Activity, so returning here leaves iv unchanged
        // instead of crashing.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return; // a list bound after its room was left
        Glide.with(context).load(url).apply(requestOptions).placeholder(placeholder).into(iv);
    }


    @Override
    public void loadRoombg(final Context context,String url , ImageView iv) {
        Glide.with(context).load(url).centerCrop().into(iv);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView iv) {
        // No crop is given, so Glide picks one from iv's scaleType. The request follows the
        // fragment's lifecycle rather than the activity's.
        Glide.with(fragment).load(url).into(iv);
    }

    @Override
    public void loadRound(Context context, String url, ImageView iv, int round) {
        int width,height;
        // getWidth and getHeight are 0 before layout; in that case the WRAP_CONTENT constant is
        // passed to override instead of a measured size.
        if (iv.getWidth() > 0){
            width = iv.getWidth();
        }else {
            width = WRAP_CONTENT;
        }
        if (iv.getHeight() > 0){
            height = iv.getHeight();
        }else {
            height = WRAP_CONTENT;
        }
        //圆角
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(round));
        // bitmapTransform(multi) carries its own CenterCrop and then RoundedCorners, so the crop
        // happens before the corners are cut. round is used as raw pixels: 20 cuts 20-pixel
        // corners on any screen density.
        Glide.with(context).load(url)
                .centerCrop()
                .override(width,height)
                .placeholder(R.drawable.bg_default_planceholder)
                .apply(bitmapTransform(multi))
                .into(iv);
    }

    @Override
    public void loadRound(Context context, int resourceId, ImageView iv, int round) {
        // round goes to RoundedCorners as pixels, unlike loadLocalRound, which converts from dp
        // first.
        RoundedCorners roundedCorners = new RoundedCorners(round);
        Glide.with(context)
                .load(resourceId)
                .centerCrop()
                .placeholder(R.drawable.bg_default_planceholder)
                .apply(bitmapTransform(roundedCorners))
                .into(iv);
    }

    @Override
    public void loadRound(final Context context, String url, ImageView iv, int round,int placeholder) {
        RoundedCorners roundedCorners = new RoundedCorners(round);
        // The placeholder doubles as the error drawable, and the rounding is applied to the
        // centre-cropped bitmap.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(iv);
    }

    @Override
    public void loadCircle(Context context, String url, ImageView iv) {
        // circleCropTransform scales the image and cuts a circle from its centre square.
        RequestOptions myOptions = RequestOptions.circleCropTransform();
        Glide.with(context).load(url).placeholder(R.mipmap.bg_room_list_pklaceholder).apply(myOptions).into(iv);
    }

    @Override
    public void loadLocalCircle(Context context, int resourceId, ImageView iv) {
        RequestOptions myOptions = RequestOptions.circleCropTransform();
        Glide.with(context).load(resourceId).placeholder(R.mipmap.default_user_icon).apply(myOptions).into(iv);
    }

    @Override
    public void loadLocalRound(Context context, int resourceId, ImageView iv, int roundPx) {
        // roundPx passes through dp2px, so it is treated as dp, and no crop runs before the
        // rounding.
        RequestOptions myOptions = new RequestOptions().transform(new RoundedCorners(ConvertUtils.dp2px(roundPx)));
        Glide.with(context).load(resourceId).apply(myOptions).into(iv);
    }

    @Override
    public void loadLocal(Context context, int resourceId, ImageView iv) {
        // Uses no options, so the scaleType of iv decides how the resource is fitted.
        Glide.with(context).load(resourceId).into(iv);
    }

    @Override
    public void loadImgWithoutDefault(Context context, String url, final ImageView iv) {
        // RGB_565 stores 2 bytes per pixel instead of 4, at the cost of alpha and some colour
        // depth.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);
        // RESOURCE caches only the decoded, transformed result on disk, so the same URL requested
        // with other options is fetched again.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // With no placeholder and no clear handling, iv keeps its previous content
                        // until a result arrives. This target is not tied to iv, so older loads
                        // into the same view are not cancelled.
                        if (resource != null){
                            iv.setImageDrawable(resource);
                        }
                    }
                });
    }

    @Override
    public void loadRoundAndCenter(Context context, int resourceId, ImageView iv, float roundPx) {

        // CenterCrop runs first, then the rounding transformation, with roundPx converted from dp
        // to pixels and 0 passed as its second argument.
        Glide.with(context)
                .load(resourceId)
                .placeholder(R.drawable.bg_default_planceholder)
                .transform(new CenterCrop(), new MyGlideRoundedCornersTransformation(ConvertUtils.dp2px(roundPx),
                        0, MyGlideRoundedCornersTransformation.CornerType.ALL)).into(iv);
    }

    @Override
    public void loadRoundAndCenter(final Context context, String url, ImageView iv, float roundPx) {
        // Same pipeline as the resource-id overload above, but the source is a URL.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_default_planceholder)
                .transform(new CenterCrop(), new MyGlideRoundedCornersTransformation(ConvertUtils.dp2px(roundPx),
                        0, MyGlideRoundedCornersTransformation.CornerType.ALL)).into(iv);
    }


    @Override
    public void loadCircleNoDefault(final Context context, String url, ImageView iv, int placeholder) {
        RequestOptions myOptions = RequestOptions.circleCropTransform();
        // Only a placeholder is set; the caller chooses it, and the circle crop is applied as in
        // loadCircle.
        Glide.with(context).load(url).placeholder(placeholder).apply(myOptions).into(iv);
    }

    @Override
    public void loadRoundTransformation(Context context, String url, ImageView iv, MyGlideRoundedCornersTransformation.CornerType cornerType, int round) {
        // Same size fallback as loadRound: an unmeasured view falls back to the WRAP_CONTENT
        // constant.
        int width, height;
        if (iv.getWidth() > 0) {
            width = iv.getWidth();
        } else {
            width = WRAP_CONTENT;
        }
        if (iv.getHeight() > 0) {
            height = iv.getHeight();
        } else {
            height = WRAP_CONTENT;
        }
        //圆角
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new MyGlideRoundedCornersTransformation(ConvertUtils.dp2px(round), 0, cornerType));
        // override and transform share one options object; cornerType picks which corners the
        // custom transformation rounds.
        Glide.with(context).load(url)
                .apply(new RequestOptions().override(width, height).transform(multi))
                .placeholder(R.drawable.bg_default_planceholder)
                .into(iv);
    }

    @Override
    public void preLoad(Context context, String url) {
        // preload() fetches and decodes with no view, so a later request with matching options can
        // hit the cache. Both listeners return false so Glide still runs its normal handling after
        // each toast.
        Glide.with(context).load(url).
        diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,Object model, Target<Drawable> target, boolean isFirstResource) {
                        ToastUtil.showToast("加载失败，下个页面从网络取");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ToastUtil.showToast("加载成功，下个页面从缓存中取");
                        return false;
                    }
                }).preload();
    }

    @Override
    public void loadCircleWithSize(final Context context, String url, ImageView iv, int width, int height) {
        // override asks for a width × height pixel result before the circle crop; for example,
        // 100, 100 yields a 100-pixel circle.
        RequestOptions myOptions = RequestOptions.circleCropTransform().override(width,height);
        Glide.with(context).load(url).placeholder(R.mipmap.find_friend_default_head_image).apply(myOptions).into(iv);
    }

    @Override
    public void loadWithSize(final Context context, String url, ImageView iv, int width, int height) {
        RequestOptions options = new RequestOptions().override(width,height);
        Glide.with(context).load(url).apply(options).centerCrop().placeholder(R.drawable.bg_default_planceholder).into(iv);
    }


    @Override
    public void loadCircleNoDefaultWithSize(final Context context, String url, ImageView iv, int width, int height) {
        RequestOptions myOptions = RequestOptions.circleCropTransform().override(width,height);
        // Builds the same request as loadCircleWithSize, including its placeholder.
        Glide.with(context).load(url).placeholder(R.mipmap.find_friend_default_head_image).apply(myOptions).into(iv);
    }

    @Override
    public void loadBitmap(final Context context, String url, ImageView iv) {
        // CustomTarget without sizes decodes at original size. The empty onLoadCleared leaves the
        // bitmap in iv after the request is cleared, and older requests on iv are not cancelled.
        Glide.with(context).asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        iv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public FutureTarget<Bitmap> loadBitmap(final Context context, String url) {
        // submit() with no size decodes at original size. Calling get() on the future blocks until
        // it finishes, so it must be called off the main thread.
        return Glide.with(context).asBitmap().load(url).submit();
    }


}
