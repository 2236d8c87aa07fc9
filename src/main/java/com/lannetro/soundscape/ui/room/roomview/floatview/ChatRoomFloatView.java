/*
 * Shows a draggable floating bubble over an activity's content: show loads an image into the
 * inflated layout, and showCValentineToActivity loads an SVGA frame into it. Whichever of the two
 * runs first wraps this view in a full-screen RelativeLayout added to the activity. That first
 * call fixes the bubble's position, because the isAddView flag stops later calls from attaching it
 * again. dismiss clears the content and hides the view but leaves it attached, so a later show
 * only adds fresh content and makes it visible again.
 */
package com.lannetro.soundscape.ui.room.roomview.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.utils.BitmapUtils;

/**
 * 房间内的浮动气泡
 */
public class ChatRoomFloatView extends DragViewLayout {
    /**
     * 是否已经添加到页面
     */
    private boolean isAddView = false;
    /**
     * 浮动视图容器
     */
    private RelativeLayout mFloatContainer;

    /**
     * Each constructor marks the view clickable so that it receives touches for both the click
     * listener and dragging.
     */
    public ChatRoomFloatView(Context context) {
        super(context);
        setClickable(true);
    }

    public ChatRoomFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public ChatRoomFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * @param layoutId 自定Layout
     * @param listener 点击事件
     */
    public void show(Activity activity, int layoutId, float width,
                     float height, String url, final DragViewLayout.OnClickListener listener) {
        // Each call inflates and adds another child; only dismiss's removeAllViews clears earlier
        // ones.
        View floatCarView = inflate(activity, layoutId, null);
        setOnClickListener(listener);
        ImageView img_bg = floatCarView.findViewById(R.id.img_bg);
        ImageLoader.getInstance().load1(activity, url, img_bg);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(SizeUtils.dp2px(width), SizeUtils.dp2px(height));
        addView(floatCarView, rl);

        // A view can have only one parent, so the flag keeps repeated calls from adding this view
        // and its container to the activity again.
        if (!isAddView) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (mFloatContainer == null) {
                mFloatContainer = new RelativeLayout(activity);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bubble starts 60dp from the right edge and halfway down the screen. For example,
            // on a screen 1080 px wide and 2340 px tall at density 3, the margins are left 900 and
            // top 1170.
            lp.setMargins(mScreenWidth - SizeUtils.dp2px(60),
                    (int) (mScreenHeight * 0.5), 0, 0);
            mFloatContainer.addView(this, lp);
            activity.addContentView(mFloatContainer, flp);
            isAddView = true;
        }
        // This makes the view visible again after dismiss, which hid it without detaching it.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    public void showCValentineToActivity(Activity activity, int layoutId, float width,
                                         float height, String url, int roomCurrentTotalPeople,
                                         final DragViewLayout.OnClickListener listener) {
        View floatCarView = inflate(activity, layoutId, null);
        setOnClickListener(listener);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(SizeUtils.dp2px(width), SizeUtils.dp2px(height));
        addView(floatCarView, rl);
        SVGAImageView svg_cupid = floatCarView.findViewById(R.id.svg_cupid);
        // The SVGA frame is sized from the height the inflated layout gives svg_cupid, with a
        // scale of 1.0.
        BitmapUtils.setHeaderFrame(getContext(), url, svg_cupid, svg_cupid.getLayoutParams().height, 1.0F);

        if (!isAddView) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (mFloatContainer == null) {
                mFloatContainer = new RelativeLayout(activity);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // This variant pins the bubble to the left edge at half the screen height. The margin
            // applies only if this method attaches the view first.
            lp.setMargins(0, (int) (mScreenHeight * 0.5), 0, 0);
            mFloatContainer.addView(this, lp);
            activity.addContentView(mFloatContainer, flp);
            isAddView = true;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 关闭浮动气泡
     */
    public void dismiss() {
        // The listener and children are removed and the view is hidden. isAddView stays true, so
        // the next show reuses the existing container and position.
        removeOnClickListener();
        removeAllViews();
        setVisibility(GONE);
    }
}
