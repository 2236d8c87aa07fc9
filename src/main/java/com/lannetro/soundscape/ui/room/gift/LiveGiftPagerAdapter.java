/*
 * Pages a list of prebuilt RecyclerViews in a ViewPager. instantiateItem adds the page view itself
 * to the container and returns it as the page key. That makes isViewFromObject an identity check,
 * and destroyItem removes the same view.
 */
package com.lannetro.soundscape.ui.room.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LiveGiftPagerAdapter extends PagerAdapter {

    private List<RecyclerView> views;

    public LiveGiftPagerAdapter(List<RecyclerView> views) {
        this.views = views;
    }

    /**
     * Does not call notifyDataSetChanged; the caller must do so for a new page count to take
     * effect.
     */
    public void setViews(List<RecyclerView> views){
        this.views = views;
    }

    public List<RecyclerView> getViews(){
        return this.views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        // Removes the given page object, which may come from a list replaced by setViews.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent and addView throws if it already has one, so a page
        // still attached elsewhere is detached first.
        if (views.get(position).getParent() != null) {
            ((ViewGroup) views.get(position).getParent()).removeView(views.get(position)); // 把view从原来的parent中移除掉
        }

        container.addView(views.get(position));
        return views.get(position);
    }
}
