/*
 * Pages full-screen photos from a list of image URLs inside a ViewPager. Each page inflates a
 * layout and loads its URL with Glide into a PhotoView. A tap finishes the hosting activity, and a
 * long press reports the page position through SelectCallback. Pages are added to and removed from
 * the container directly, and isViewFromObject matches because instantiateItem returns the
 * inflated view itself.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.photoviewerlibrary.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = "MyImageAdapter";
    private List<String> imageUrls;
    private AppCompatActivity context;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    /**
     * Must be set before any long press, since onLongClick calls it without checking for null.
     */
    private SelectCallback callback;

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);
        // The page is inflated without a parent and then attached by the addView call below, which
        // gives it the ViewPager's layout params.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vv_user_vp_item_image, null);
        final PhotoView imageView = view.findViewById(R.id.imagew);
        imageView.setTag(imageUrl);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        ((ViewPager) container).addView(view);
//显示的图片控件
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.call(position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Receives the position of the long-pressed page.
     */
    public interface SelectCallback {
        void call(int position);
    }

}
