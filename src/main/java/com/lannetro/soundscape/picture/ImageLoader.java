package com.lannetro.soundscape.picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannetro.soundscape.R;

/**
 * The app's single image loader (Glide-backed, see GlideImageLoader).
 */
public class ImageLoader extends GlideImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Circle-cropped image decoded at size x size pixels. */
    public void loadCircle(Context context, String url, ImageView iv, int size) {
        Glide.with(context).load(url).placeholder(R.mipmap.bg_room_list_pklaceholder)
                .apply(RequestOptions.circleCropTransform().override(size, size)).into(iv);
    }

    public void loadCircle1(Context context, String url, ImageView iv, int size) {
        loadCircle(context, url, iv, size);
    }

    /** Whole image fitted in the view, with placeholder while loading and on error. */
    public void load1(Context context, String url, ImageView iv, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fitCenter().into(iv);
    }
}
