/*
 * Tab strip built on SlidingTabLayout. Each tab is inflated from layout_scale_tab with its badges
 * hidden and is restyled on every style update. Its bottom indicator can be a drawable from a
 * resource or one loaded from a URL with Glide. A loaded URL drawable wins over the resource one,
 * and with neither the parent's indicator is drawn.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.databinding.LayoutScaleTabBinding;
import com.lannetro.soundscape.ui.fragment.minefragment.tablayout.SlidingTabLayout;

/** Tab row whose selected title is larger and bold, with per-tab red points and an image indicator. */
public class SlidingScaleTabLayout extends SlidingTabLayout {
    /**
     * Drawable from setIndicatorImage, used only while no URL drawable is loaded.
     */
    private Drawable indicatorImage;
    private Drawable indicatorFromUrl;
    /**
     * Glide target of the pending or last URL load, kept so it can be cleared before the next
     * load.
     */
    private CustomTarget<Drawable> indicatorTarget;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createTab(CharSequence title) {
        LayoutScaleTabBinding b = LayoutScaleTabBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
        b.tvTabTitle.setText(title);
        // The message tip, the red point and the tvTavTitleDmg view start hidden; showRedPoint
        // turns the point on later.
        b.rtvMsgTip.setVisibility(GONE);
        b.redPoint.setVisibility(GONE);
        b.tvTavTitleDmg.setVisibility(GONE);
        return b.getRoot();
    }

    @Override
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tv = getTitleView(i);
            // The selected tab gets 18sp bold and the others 15sp normal. This is done before
            // super, so the parent's styling runs on top of these sizes.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == currentTab ? 18 : 15);
            tv.setTypeface(null, i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
        super.updateTabStyles();
    }

    public void showRedPoint(int tab) {
        setRedPoint(tab, VISIBLE);
    }

    public void hideRedPoint(int tab) {
        setRedPoint(tab, GONE);
    }

    private void setRedPoint(int tab, int visibility) {
        View v = tabsContainer.getChildAt(tab);
        // An index outside the tabs gives a null child, and the call does nothing.
        if (v != null) v.findViewById(R.id.redPoint).setVisibility(visibility);
    }

    public void setIndicatorImage(int resId) {
        indicatorImage = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** Loads the indicator image from a URL; null goes back to the image set by setIndicatorImage. */
    public void setIndicatorImageUrl(String url) {
        // Drops the old URL drawable first, so the resource image or the default indicator shows
        // while the new one loads.
        indicatorFromUrl = null;
        invalidate();
        // Clearing the old target cancels its load, so a late result for an earlier URL cannot
        // replace the new one.
        if (indicatorTarget != null) Glide.with(this).clear(indicatorTarget);
        indicatorTarget = null;
        if (url == null) return;
        indicatorTarget = Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                indicatorFromUrl = resource;
                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                indicatorFromUrl = null;
                invalidate();
            }
        });
    }

    @Override
    protected void drawIndicator(Canvas canvas, int left, int right) {
        Drawable d = indicatorFromUrl != null ? indicatorFromUrl : indicatorImage;
        if (d == null) {
            super.drawIndicator(canvas, left, right);
            return;
        }
        // The width is the image's own width capped at the tab span, or the full span when it has
        // none. For example, a 200 px span and a 60x12 image give 60x12, while a colour drawable
        // gives 200x50.
        int w = Math.min(d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : right - left, right - left);
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : w / 4;
        int cx = (left + right) / 2;
        // Centred on the tab and aligned to the bottom of the strip.
        d.setBounds(cx - w / 2, getHeight() - h, cx + w / 2, getHeight());
        d.draw(canvas);
    }
}
