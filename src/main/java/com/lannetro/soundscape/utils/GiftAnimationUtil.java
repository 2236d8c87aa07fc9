package com.lannetro.soundscape.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;

/**
 * Shows a received gift over the whole page for a moment.
 */
public class GiftAnimationUtil {

    private static final long SHOW_MS = 2500;

    /** The gift with id gid (its icon from the gift image folder). */
    public static void showGift(int gid, boolean fullScreen, Activity activity) {
        showGift(RoomUrl.GIFT_IMG + gid + ".png", fullScreen, activity);
    }

    /** The gift image at url; fullScreen fills the page, else a centered 200dp square. */
    public static void showGift(String url, boolean fullScreen, Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (200 * activity.getResources().getDisplayMetrics().density);
        content.addView(iv, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        Glide.with(activity).load(url).into(iv);
        iv.postDelayed(() -> content.removeView(iv), SHOW_MS);
    }
}
