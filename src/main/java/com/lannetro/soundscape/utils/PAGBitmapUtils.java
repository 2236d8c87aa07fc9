/*
 * Swaps a decoration ImageView for a FrameLayout container handed to PAGManager, hiding the image
 * as INVISIBLE so it keeps its layout space. The setters differ in placement: a sibling with
 * copied layout params plus a screen-offset fix, a sibling with copied ConstraintLayout
 * constraints, a sibling placed by margins from screen coordinates, or a child of a full-size
 * overlay on the root view. One variant repeats the offset fix after 100 ms. Each setter lazily
 * fetches the shared manager, treats an empty URL as a release and releases the earlier container
 * first. Two static maps link each ImageView to its container and overlay, and pause, resume and
 * release work through them.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * PAG位图工具类
 * 用PAG容器替换ImageView显示头像框动画，支持多种布局结构
 */
public class PAGBitmapUtils {
    private static final String TAG = "BitmapUtils";
    /**
     * Shared manager, fetched lazily through PAGManager.getInstance by whichever setter runs
     * first. releaseAllHeaderFrames resets it to null, and after that pause, resume and release do
     * nothing until a setter fetches it again.
     */
    private static PAGManager pagManager;
    /**
     * Maps each decorated ImageView to the FrameLayout currently handed to PAGManager for it. In
     * the overlay path that FrameLayout sits inside the overlay rather than in the ImageView's
     * parent. Keys are held strongly, so the views and their contexts stay reachable until a
     * release call removes the entry.
     */
    private static Map<ImageView, FrameLayout> imageViewToPagContainerMap = new HashMap<>();
    /**
     * Filled only by createOverlayPAGContainer, so the full-size overlay can later be removed as a
     * whole. Both maps are plain HashMaps with no locking, matching the View calls around them,
     * which belong on the UI thread.
     */
    private static Map<ImageView, FrameLayout> imageViewToOverlayMap = new HashMap<>();

    /**
     * 方案1: 在原位置替换ImageView（保持在原布局中）
     * 适用于不需要精确绝对定位的场景
     */
    public static void setHeaderFrame(Context context, String url, ImageView decorateImg, int size, float coverRate) {
        // The guards run in a fixed order. The manager is created before the empty-URL check
        // because releaseHeaderFrame releases nothing while pagManager is null, and that check
        // must still be able to undo an earlier frame.
        if (decorateImg == null) {
            Log.e(TAG, "decorateImg is null");
            return;
        }

        if (pagManager == null) {
            pagManager = PAGManager.getInstance(context);
        }

        // A detached ImageView, or one whose parent is not a ViewGroup, has nowhere to take a
        // sibling container, so the call stops without touching visibility.
        ViewGroup parentViewGroup = getParentViewGroup(decorateImg);
        if (parentViewGroup == null) {
            Log.e(TAG, "Cannot get parent view group");
            return;
        }

        // 如果URL为空，释放资源并恢复视图
        if (TextUtils.isEmpty(url)) {
            releaseHeaderFrame(decorateImg);
            return;
        }

        // 使用当前测量结果设置PAG
        setPAGAfterMeasure(decorateImg, url, size, coverRate, parentViewGroup);
    }

    /**
     * 根据ImageView当前尺寸设置PAG
     */
    private static void setPAGAfterMeasure(ImageView decorateImg, String url, int size,
                                           float coverRate, ViewGroup parentViewGroup) {
        // 清理之前的资源
        releaseHeaderFrame(decorateImg);

        // 调试信息：打印布局信息
        debugLayoutInfo(decorateImg, parentViewGroup);

        // 使用ImageView自身的测量尺寸（如果已测量）
        int width = decorateImg.getWidth();
        // Release runs first: it detaches any earlier container and forces the ImageView back to
        // VISIBLE, so the INVISIBLE set below always comes after it. Width and height come from
        // the last layout pass and are both 0 until one has happened.
        int height = decorateImg.getHeight();

        // 获取ImageView在屏幕中的绝对位置
        int[] location = new int[2];
        decorateImg.getLocationOnScreen(location);
        Log.d(TAG, "ImageView实际位置: [" + location[0] + ", " + location[1] + "], 大小: " + width + "x" + height);

        // 如果宽高为0，使用传入的size
        if (width <= 0) {
            // Fallback for an unmeasured view. For example, getWidth()=0, getHeight()=0 and
            // size=120 give a 120x120 container and pass 120 to the manager. A measured 100x80
            // view keeps 100x80 and passes Math.min, which is 80.
            width = size;
        }
        if (height <= 0) {
            height = size;
        }

        // 隐藏原ImageView
        decorateImg.setVisibility(View.INVISIBLE);

        // 创建容器时尝试保持原始布局参数
        FrameLayout container = createCenteredPAGContainer(decorateImg, parentViewGroup, width, height);
        // If no container comes back, the hidden ImageView is shown again so the image is not
        // lost, and nothing is added to the map.
        if (container == null) {
            Log.e(TAG, "Failed to create PAG container");
            decorateImg.setVisibility(View.VISIBLE);
            return;
        }

        // 保存映射关系
        imageViewToPagContainerMap.put(decorateImg, container);

        // 精确对齐容器位置
        alignContainerWithImageView(container, decorateImg);

        // 设置PAG动画
        pagManager.setHeaderFrame(container, url, Math.min(width, height), coverRate);
    }

    /**
     * 方案2: 针对ConstraintLayout的专门方案
     * 复制ImageView的约束关系，在同一位置显示PAG
     */
    public static void setHeaderFrameForConstraintLayout(Context context, String url, ImageView decorateImg,
                                                         int size, float coverRate) {
        // Same guard order as setHeaderFrame, but the empty-URL branch below undoes the frame in
        // its own way.
        if (decorateImg == null) {
            Log.e(TAG, "decorateImg is null");
            return;
        }

        if (pagManager == null) {
            pagManager = PAGManager.getInstance(context);
        }

        ViewGroup parentViewGroup = getParentViewGroup(decorateImg);
        if (parentViewGroup == null) {
            Log.e(TAG, "Cannot get parent view group");
            return;
        }

        // 如果URL为空，恢复原始视图
        if (TextUtils.isEmpty(url)) {
            // Visibility is restored first. The whole parent ViewGroup is then passed to
            // releasePAGInParent, not just this ImageView's container, and restoreOriginalLayout
            // afterwards detaches and unmaps the mapped container and overlay.
            decorateImg.setVisibility(View.VISIBLE);
            pagManager.releasePAGInParent(parentViewGroup);
            restoreOriginalLayout(decorateImg, parentViewGroup);
            return;
        }

        // 处理ConstraintLayout中的特殊情况
        setPAGForConstraintLayout(decorateImg, url, size, coverRate, parentViewGroup);
    }

    /**
     * ConstraintLayout专用PAG设置
     */
    private static void setPAGForConstraintLayout(ImageView decorateImg, String url, int size,
                                                  float coverRate, ViewGroup parentViewGroup) {
        // 先释放已有资源
        releaseHeaderFrame(decorateImg);

        // 隐藏原ImageView但保持其约束布局
        decorateImg.setVisibility(View.INVISIBLE);

        // 创建一个与ImageView相同约束的容器
        FrameLayout container = createConstraintLayoutPAGContainer(decorateImg, parentViewGroup, size);
        // Here the container is sized by the size argument alone, and that same size goes to the
        // manager, instead of the measured dimensions setHeaderFrame uses. The ImageView is
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (container == null) {
            Log.e(TAG, "Failed to create PAG container");
            decorateImg.setVisibility(View.VISIBLE);
            return;
        }

        // The mapping is recorded only after the container is attached, so pause, resume and
        // release can find it.
        imageViewToPagContainerMap.put(decorateImg, container);

        // 设置PAG动画
        pagManager.setHeaderFrame(container, url, size, coverRate);
    }

    /**
     * 创建ConstraintLayout容器
     */
    private static FrameLayout createConstraintLayoutPAGContainer(ImageView imageView, ViewGroup parent, int size) {
        // 检查是否已存在容器
        FrameLayout existingContainer = imageViewToPagContainerMap.get(imageView);
        // Finds a container only if this ImageView is still mapped when the method runs. A
        // container attached to this same parent is released and detached before the new one is
        // added, so they do not stack.
        if (existingContainer != null && existingContainer.getParent() == parent) {
            pagManager.releasePAGInParent(existingContainer);
            parent.removeView(existingContainer);
        }

        // 创建容器
        FrameLayout container = new FrameLayout(imageView.getContext());
        // The tag combines a fixed prefix with the ImageView's hashCode, the same form the
        // centered, absolute and overlay paths use.
        container.setTag("pag_container_" + imageView.hashCode());
        // Clipping is turned off so child drawing that extends past the container's bounds is not
        // cut off at its edges.
        container.setClipChildren(false);

        // 获取ImageView位置
        int[] location = new int[2];
        // The window position is only logged; placement comes entirely from the copied
        // constraints.
        imageView.getLocationInWindow(location);
        Log.d(TAG, "ImageView位置: [" + location[0] + ", " + location[1] + "]");

        // 创建ConstraintLayout.LayoutParams
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);

        // 如果原ImageView有ConstraintLayout.LayoutParams，复制约束
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            // Only these anchors, the two biases and the four plain margins are copied. Fields
            // such as the dimension ratio or chain style stay at their defaults. The container
            // therefore matches the ImageView's spot exactly only when size equals the ImageView's
            // dimensions.
            ConstraintLayout.LayoutParams originalParams =
                    (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

            // 复制约束关系
            params.topToTop = originalParams.topToTop;
            params.topToBottom = originalParams.topToBottom;
            params.bottomToTop = originalParams.bottomToTop;
            params.bottomToBottom = originalParams.bottomToBottom;
            params.startToEnd = originalParams.startToEnd;
            params.endToStart = originalParams.endToStart;
            params.leftToRight = originalParams.leftToRight;
            params.rightToLeft = originalParams.rightToLeft;
            params.baselineToBaseline = originalParams.baselineToBaseline;
            params.horizontalBias = originalParams.horizontalBias;
            params.verticalBias = originalParams.verticalBias;
            params.startToStart = originalParams.startToStart;
            params.endToEnd = originalParams.endToEnd;
            params.leftToLeft = originalParams.leftToLeft;
            params.rightToRight = originalParams.rightToRight;

            // 保持margins
            params.setMargins(originalParams.leftMargin, originalParams.topMargin,
                    originalParams.rightMargin, originalParams.bottomMargin);

            Log.d(TAG, "复制约束: topToTop=" + originalParams.topToTop +
                    ", bottomToBottom=" + originalParams.bottomToBottom +
                    ", startToStart=" + originalParams.startToStart +
                    ", endToEnd=" + originalParams.endToEnd);
        } else {
            // 默认居中
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // Pinning all four sides to PARENT_ID is what produces the centering. The ImageView's
            // own position is not used in this branch.
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }

        // addView without an index appends the container as the last child, so it draws above the
        // hidden ImageView and earlier siblings.
        container.setLayoutParams(params);
        parent.addView(container);

        return container;
    }

    /**
     * 方案3: 按原ImageView的布局参数创建PAG容器
     * 没有布局参数时居中放置
     */
    private static FrameLayout createCenteredPAGContainer(ImageView imageView, ViewGroup parent, int width, int height) {
        // 检查是否已存在容器
        FrameLayout existingContainer = imageViewToPagContainerMap.get(imageView);
        // Same leftover-container check as the ConstraintLayout path.
        if (existingContainer != null && existingContainer.getParent() == parent) {
            pagManager.releasePAGInParent(existingContainer);
            parent.removeView(existingContainer);
        }

        // 创建容器
        FrameLayout container = new FrameLayout(imageView.getContext());
        container.setTag("pag_container_" + imageView.hashCode());
        container.setClipChildren(false);

        // 根据原ImageView的布局参数创建相应的布局参数
        ViewGroup.LayoutParams originalLayoutParams = imageView.getLayoutParams();
        // Size rule for every branch: an explicit positive width or height in the ImageView's
        // params wins. MATCH_PARENT (-1), WRAP_CONTENT (-2) or 0 fall back to the passed width or
        // height. For example, params width 96 with height WRAP_CONTENT and a passed height of 60
        // give 96x60.
        ViewGroup.LayoutParams layoutParams;

        // A null params object gets centered FrameLayout params. Other unknown params get a bare
        // ViewGroup.LayoutParams carrying only a size, so the position comes from the parent's own
        // layout rules.
        if (originalLayoutParams != null) {
            // FrameLayout params keep gravity and margins, so the container takes the ImageView's
            // slot in a FrameLayout parent.
            if (originalLayoutParams instanceof FrameLayout.LayoutParams) {
                // 如果父容器是FrameLayout
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) originalLayoutParams;
                layoutParams = new FrameLayout.LayoutParams(
                        originalLayoutParams.width > 0 ? originalLayoutParams.width : width,
                        originalLayoutParams.height > 0 ? originalLayoutParams.height : height
                );
                ((FrameLayout.LayoutParams) layoutParams).gravity = frameParams.gravity;
                ((FrameLayout.LayoutParams) layoutParams).setMargins(
                        frameParams.leftMargin, frameParams.topMargin,
                        frameParams.rightMargin, frameParams.bottomMargin
                );
            } else if (originalLayoutParams instanceof RelativeLayout.LayoutParams) {
                // 如果父容器是RelativeLayout
                layoutParams = new RelativeLayout.LayoutParams(
                        originalLayoutParams.width > 0 ? originalLayoutParams.width : width,
                        originalLayoutParams.height > 0 ? originalLayoutParams.height : height
                );
                // 复制相对布局规则
                RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) originalLayoutParams;
                // getRules returns one slot per verb, indexed by the verb constant and holding an
                // anchor id or RelativeLayout.TRUE. Each non-zero slot is re-added, so the
                // container uses the same anchors.
                int[] rules = relParams.getRules();
                for (int i = 0; i < rules.length; i++) {
                    if (rules[i] != 0) {
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(i, rules[i]);
                    }
                }
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(
                        relParams.leftMargin, relParams.topMargin,
                        relParams.rightMargin, relParams.bottomMargin
                );
            } else {
                // 其他布局类型
                layoutParams = new ViewGroup.LayoutParams(
                        originalLayoutParams.width > 0 ? originalLayoutParams.width : width,
                        originalLayoutParams.height > 0 ? originalLayoutParams.height : height
                );
            }
        } else {
            // 默认使用FrameLayout
            layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        }

        container.setLayoutParams(layoutParams);
        // Appended as the last child so it draws over siblings. Adding a child also triggers the
        // layout pass that alignContainerWithImageView waits for.
        parent.addView(container);

        return container;
    }

    /**
     * 精确对齐容器与ImageView
     */
    private static void alignContainerWithImageView(FrameLayout container, ImageView imageView) {
        // A freshly added container has not been laid out yet, so the offset is measured later: a
        // one-shot global layout listener re-enters this method after the next pass.
        if (!container.isLaidOut()) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs once, even though layout passes
                    // keep recurring.
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // It re-runs only if the map still points this ImageView at this container, so
                    // a container replaced or released in the meantime is not moved. If the
                    // container is still not laid out, no further attempt is made.
                    if (imageViewToPagContainerMap.get(imageView) == container && container.isLaidOut()) {
                        alignContainerWithImageView(container, imageView);
                    }
                }
            });
            return;
        }

        // 获取ImageView的绝对位置
        int[] imageLocation = new int[2];
        int[] containerLocation = new int[2];

        // Both positions are in screen coordinates, so their difference is the required shift
        // however deeply either view is nested.
        imageView.getLocationOnScreen(imageLocation);
        container.getLocationOnScreen(containerLocation);

        // 计算偏移量
        int offsetX = imageLocation[0] - containerLocation[0];
        // For example, an image at (200,300) and a container at (180,310) give offsetX=20 and
        // offsetY=-10, so leftMargin grows by 20 and topMargin shrinks by 10.
        int offsetY = imageLocation[1] - containerLocation[1];

        Log.d(TAG, "对齐偏移量: offsetX=" + offsetX + ", offsetY=" + offsetY);

        if (offsetX != 0 || offsetY != 0) {
            // 调整容器位置以精确对齐
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Only margin-based params can be shifted; with any other params the offset is logged
            // and dropped.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.leftMargin += offsetX;
                marginParams.topMargin += offsetY;
                container.setLayoutParams(marginParams);
            }
        }

        container.requestLayout();
    }

    /**
     * 获取父ViewGroup
     */
    private static ViewGroup getParentViewGroup(ImageView imageView) {
        if (imageView.getParent() instanceof ViewGroup) {
            return (ViewGroup) imageView.getParent();
        }
        return null;
    }

    /**
     * 恢复原始布局
     */
    private static void restoreOriginalLayout(ImageView imageView, ViewGroup parent) {
        // A container is released and detached only while it is still attached to the given
        // parent. A container elsewhere, as in the overlay path where it lives inside the overlay,
        // is just unmapped and is removed together with the overlay below.
        FrameLayout container = imageViewToPagContainerMap.get(imageView);
        if (container != null) {
            if (container.getParent() == parent) {
                pagManager.releasePAGInParent(container);
                parent.removeView(container);
            }
            imageViewToPagContainerMap.remove(imageView);
        }

        // 清理覆盖层
        FrameLayout overlay = imageViewToOverlayMap.get(imageView);
        // Overlay cleanup needs the overlay to be attached. It is detached from whatever parent
        // holds it, normally the root view, and only then unmapped, so an unattached overlay keeps
        // its map entry.
        if (overlay != null && overlay.getParent() != null) {
            pagManager.releasePAGInParent(overlay);
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            imageViewToOverlayMap.remove(imageView);
        }

        // The ImageView ends VISIBLE whichever branch ran, so the plain image shows again.
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 调试布局信息
     */
    private static void debugLayoutInfo(ImageView imageView, ViewGroup parent) {
        // Logs only and has no effect on placement. Any visibility other than VISIBLE, GONE
        // included, is logged as INVISIBLE.
        if (imageView == null || parent == null) return;

        Log.d(TAG, "=== 布局调试信息 ===");
        Log.d(TAG, "ImageView类: " + imageView.getClass().getSimpleName());
        Log.d(TAG, "ImageView尺寸: " + imageView.getWidth() + "x" + imageView.getHeight());
        Log.d(TAG, "ImageView可见性: " + (imageView.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));

        // 获取ImageView绝对位置
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        Log.d(TAG, "ImageView屏幕位置: [" + location[0] + ", " + location[1] + "]");

        // 获取布局参数
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            Log.d(TAG, "LayoutParams类: " + params.getClass().getSimpleName());
            Log.d(TAG, "LayoutParams尺寸: " + params.width + "x" + params.height);

            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                Log.d(TAG, "Gravity: " + frameParams.gravity);
                Log.d(TAG, "边距: [" + frameParams.leftMargin + ", " +
                        frameParams.topMargin + ", " +
                        frameParams.rightMargin + ", " +
                        frameParams.bottomMargin + "]");
            }
        }

        Log.d(TAG, "父容器类: " + parent.getClass().getSimpleName());
        Log.d(TAG, "父容器尺寸: " + parent.getWidth() + "x" + parent.getHeight());
        Log.d(TAG, "=========================");
    }

    private static int getRuleCount(RelativeLayout.LayoutParams params) {
        int count = 0;
        int[] rules = params.getRules();
        for (int rule : rules) {
            if (rule != 0) count++;
        }
        return count;
    }

    /**
     * 暂停单个ImageView的PAG动画
     */
    public static void pauseHeaderFrame(ImageView imageView) {
        // Does nothing when the manager is null or the ImageView has no mapping. In the overlay
        // path, both the inner container and its overlay are passed to the manager.
        if (pagManager != null && imageView != null) {
            FrameLayout container = imageViewToPagContainerMap.get(imageView);
            if (container != null) {
                pagManager.pausePAGInParent(container);
            }
            FrameLayout overlay = imageViewToOverlayMap.get(imageView);
            if (overlay != null) {
                pagManager.pausePAGInParent(overlay);
            }
        }
    }

    /**
     * 恢复单个ImageView的PAG动画
     */
    public static void resumeHeaderFrame(ImageView imageView) {
        // Mirror of pauseHeaderFrame, with the same null and missing-entry behavior.
        if (pagManager != null && imageView != null) {
            FrameLayout container = imageViewToPagContainerMap.get(imageView);
            if (container != null) {
                pagManager.resumePAGInParent(container);
            }
            FrameLayout overlay = imageViewToOverlayMap.get(imageView);
            if (overlay != null) {
                pagManager.resumePAGInParent(overlay);
            }
        }
    }

    /**
     * 释放单个ImageView的PAG资源
     */
    public static void releaseHeaderFrame(ImageView imageView) {
        // Every setter path calls this before building a new container. When pagManager is null,
        // as before the first setter or after releaseAllHeaderFrames, nothing is released and
        // visibility is left unchanged.
        if (pagManager != null && imageView != null) {
            Log.d(TAG, "释放单个ImageView的PAG资源: " + imageView.hashCode());

            // 获取父容器
            ViewGroup parent = getParentViewGroup(imageView);
            // With a parent, cleanup goes through restoreOriginalLayout, which also detaches
            // views. A detached ImageView only has its PAG content released and its entries
            // unmapped; the containers stay wherever they are.
            if (parent != null) {
                // 恢复原始布局
                restoreOriginalLayout(imageView, parent);
            } else {
                // 如果没有父容器，只清理PAG资源
                FrameLayout container = imageViewToPagContainerMap.get(imageView);
                if (container != null) {
                    pagManager.releasePAGInParent(container);
                    imageViewToPagContainerMap.remove(imageView);
                }

                FrameLayout overlay = imageViewToOverlayMap.get(imageView);
                if (overlay != null) {
                    pagManager.releasePAGInParent(overlay);
                    imageViewToOverlayMap.remove(imageView);
                }
            }

            // restoreOriginalLayout already did this; it matters for the detached branch, which
            // does not touch visibility.
            imageView.setVisibility(View.VISIBLE);
        } else {
            Log.w(TAG, "releaseHeaderFrame: pagManager or imageView is null");
        }
    }

    /**
     * 释放所有PAG资源
     */
    public static void releaseAllHeaderFrames() {
        Log.d(TAG, "释放所有PAG资源");

        // Releases the PAG content of every mapped container and overlay, then clears both maps
        // and drops the manager. The containers stay attached to their parents, and the hidden
        // ImageViews are not made visible again.
        if (pagManager != null) {
            // 释放所有PAG容器
            for (FrameLayout container : imageViewToPagContainerMap.values()) {
                if (container != null) {
                    pagManager.releasePAGInParent(container);
                }
            }

            // 释放所有覆盖层
            for (FrameLayout overlay : imageViewToOverlayMap.values()) {
                if (overlay != null) {
                    pagManager.releasePAGInParent(overlay);
                }
            }

            // 清空映射
            imageViewToPagContainerMap.clear();
            imageViewToOverlayMap.clear();

            // 释放所有资源
            pagManager.releaseAll();
            // With the manager null, the next setter call goes through getInstance again.
            pagManager = null;
        }
    }

    /**
     * 方案4: 绝对位置定位方案
     * 先测量原ImageView位置，然后在该位置创建PAG容器
     */
    public static void setHeaderFrameAbsolute(Context context, String url, ImageView decorateImg,
                                              int size, float coverRate) {
        // Unlike setHeaderFrame, a null ImageView, a missing parent or an unmeasured view fails
        // silently. Placement waits for real measurements instead of falling back to size.
        if (decorateImg == null) {
            return;
        }

        if (pagManager == null) {
            pagManager = PAGManager.getInstance(context);
        }

        ViewGroup parentViewGroup = getParentViewGroup(decorateImg);
        if (parentViewGroup == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            releaseHeaderFrame(decorateImg);
            return;
        }

        // 如果View已经完成测量，直接使用
        if (decorateImg.getWidth() != 0 && decorateImg.getHeight() != 0) {
            // The view counts as measured only when both sides are non-zero; otherwise creation
            // waits for the next global layout.
            createAbsolutePAGContainer(decorateImg, url, size, coverRate, parentViewGroup);
        } else {
            // 等待测量完成
            decorateImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // One-shot. If the first layout pass still leaves a zero side, no container is
                    // created and no later pass is watched. The parent captured before waiting is
                    // used even if the view has moved since.
                    decorateImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (decorateImg.getWidth() > 0 && decorateImg.getHeight() > 0) {
                        createAbsolutePAGContainer(decorateImg, url, size, coverRate, parentViewGroup);
                    }
                }
            });
        }
    }

    /**
     * 创建绝对位置的PAG容器
     */
    private static void createAbsolutePAGContainer(ImageView imageView, String url, int size,
                                                   float coverRate, ViewGroup parent) {
        // 先释放旧的资源
        releaseHeaderFrame(imageView);

        // 获取ImageView的实际尺寸和位置
        int actualWidth = imageView.getWidth();
        // size is not used here; the container takes the ImageView's measured width and height.
        int actualHeight = imageView.getHeight();

        int[] location = new int[2];
        imageView.getLocationOnScreen(location);

        Log.d(TAG, "绝对位置方法 - ImageView: " + actualWidth + "x" + actualHeight +
                " at [" + location[0] + "," + location[1] + "]");

        // 隐藏原ImageView
        imageView.setVisibility(View.INVISIBLE);

        // 创建容器
        FrameLayout container = new FrameLayout(imageView.getContext());
        container.setTag("pag_container_" + imageView.hashCode());

        // 将屏幕坐标转换为相对于父容器的坐标
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);

        int relativeX = location[0] - parentLocation[0];
        // The ImageView's screen position minus the parent's screen position gives its offset
        // inside the parent. For example, an image at (340,560) in a parent at (20,160) yields
        // margins 320 and 400.
        int relativeY = location[1] - parentLocation[1];

        Log.d(TAG, "相对父容器的位置: [" + relativeX + ", " + relativeY + "]");

        // 设置容器的位置和大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actualWidth, actualHeight);
        params.leftMargin = relativeX;
        params.topMargin = relativeY;
        // These are FrameLayout params whatever the parent's type. NO_GRAVITY makes the margins
        // count from the top-left corner.
        params.gravity = Gravity.NO_GRAVITY;

        container.setLayoutParams(params);
        // Unlike the centered path, clipping is left at its default, and no later offset
        // correction follows.
        parent.addView(container);

        // 保存映射
        imageViewToPagContainerMap.put(imageView, container);

        // 设置PAG
        pagManager.setHeaderFrame(container, url, Math.min(actualWidth, actualHeight), coverRate);
    }

    /**
     * 方案5: 覆盖层方案
     * 在根视图添加一个覆盖层，PAG显示在覆盖层上
     */
    public static void setHeaderFrameOverlay(Context context, String url, ImageView decorateImg,
                                             int size, float coverRate) {
        // Same silent guards as setHeaderFrameAbsolute. The parent only has to exist, because the
        // overlay is added to the root view instead.
        if (decorateImg == null) {
            return;
        }

        if (pagManager == null) {
            pagManager = PAGManager.getInstance(context);
        }

        if (getParentViewGroup(decorateImg) == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            releaseHeaderFrame(decorateImg);
            return;
        }

        // 获取根视图
        View rootView = getRootView(decorateImg);
        // The topmost View is the candidate root and must be a ViewGroup to accept the overlay.
        // Otherwise nothing is shown and the ImageView stays as it was.
        if (rootView == null || !(rootView instanceof ViewGroup)) {
            Log.e(TAG, "无法获取根视图");
            return;
        }

        ViewGroup rootViewGroup = (ViewGroup) rootView;

        // 如果View已经完成测量
        if (decorateImg.getWidth() != 0 && decorateImg.getHeight() != 0) {
            createOverlayPAGContainer(decorateImg, url, size, coverRate, rootViewGroup);
        } else {
            // 等待测量完成
            decorateImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // One-shot listener with the same zero-size rule as the absolute path; the
                    // root captured before waiting is reused.
                    decorateImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (decorateImg.getWidth() > 0 && decorateImg.getHeight() > 0) {
                        createOverlayPAGContainer(decorateImg, url, size, coverRate, rootViewGroup);
                    }
                }
            });
        }
    }

    /**
     * 创建覆盖层PAG容器
     */
    private static void createOverlayPAGContainer(ImageView imageView, String url, int size,
                                                  float coverRate, ViewGroup rootViewGroup) {
        // 释放资源
        releaseHeaderFrame(imageView);

        // 获取ImageView的实际尺寸和位置
        int actualWidth = imageView.getWidth();
        // The release happens before measuring, and it also detaches any earlier overlay from the
        // root.
        int actualHeight = imageView.getHeight();

        int[] location = new int[2];
        imageView.getLocationOnScreen(location);

        Log.d(TAG, "覆盖层方法 - 创建覆盖层在: [" + location[0] + ", " + location[1] + "]");

        // 隐藏原ImageView
        imageView.setVisibility(View.INVISIBLE);

        // 创建覆盖层
        FrameLayout overlay = new FrameLayout(imageView.getContext());
        // The overlay and its inner container share the hashCode suffix but use different
        // prefixes.
        overlay.setTag("pag_overlay_" + imageView.hashCode());

        // 设置覆盖层为全屏
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The overlay fills the root from its top-left corner, giving a coordinate space whose
        // origin is the root's origin.
        overlayParams.gravity = Gravity.TOP | Gravity.START;
        overlay.setLayoutParams(overlayParams);
        // Not clickable, so the overlay does not consume taps itself and touches can pass to the
        // views beneath it.
        overlay.setClickable(false);

        // 将覆盖层添加到根视图
        rootViewGroup.addView(overlay);
        // Added as the last child of the root so it draws above all other content.
        imageViewToOverlayMap.put(imageView, overlay);

        // 在覆盖层上创建PAG容器
        FrameLayout pagContainer = new FrameLayout(imageView.getContext());
        pagContainer.setTag("pag_container_" + imageView.hashCode());

        // 设置PAG容器的位置和大小
        FrameLayout.LayoutParams pagParams = new FrameLayout.LayoutParams(actualWidth, actualHeight);
        // Raw screen coordinates are used as margins, so the container lines up only when the
        // root's own screen origin is (0,0). For example, an image at (200,500) gets margins 200
        // and 500.
        pagParams.leftMargin = location[0];
        pagParams.topMargin = location[1];
        pagParams.gravity = Gravity.NO_GRAVITY;

        pagContainer.setLayoutParams(pagParams);
        overlay.addView(pagContainer);

        // 保存映射
        imageViewToPagContainerMap.put(imageView, pagContainer);

        // 设置PAG
        pagManager.setHeaderFrame(pagContainer, url, Math.min(actualWidth, actualHeight), coverRate);
    }

    /**
     * 获取根视图
     */
    private static View getRootView(View view) {
        // Climbs getParent while the parent is a View. The loop stops at the first non-View
        // parent, and a view with no parent returns itself.
        View parent = view;
        while (parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return parent;
    }

    /**
     * 获取ImageView对应的PAG容器
     */
    public static FrameLayout getPagContainer(ImageView imageView) {
        // Returns null when the ImageView has no live frame. In the overlay path this is the inner
        // container, not the overlay.
        return imageViewToPagContainerMap.get(imageView);
    }

    /**
     * 获取ImageView对应的覆盖层
     */
    public static FrameLayout getOverlay(ImageView imageView) {
        // Non-null only for views set through the overlay path.
        return imageViewToOverlayMap.get(imageView);
    }

    /**
     * 增强版本：设置后延迟100ms调整位置
     */
    public static void setHeaderFrameEnhanced(Context context, String url, ImageView decorateImg,
                                              int size, float coverRate) {
        // 首先尝试标准方案
        setHeaderFrame(context, url, decorateImg, size, coverRate);

        // 延迟检查并调整位置
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The map is read when the delayed task runs, 100 ms after setHeaderFrame, so a
            // container replaced or released in between is what gets adjusted or skipped.
            FrameLayout container = imageViewToPagContainerMap.get(decorateImg);
            if (container != null) {
                adjustPAGForImageView(decorateImg, container);
            }
        }, 100);
    }

    /**
     * 调整PAG容器以匹配ImageView位置
     */
    private static void adjustPAGForImageView(ImageView imageView, FrameLayout pagContainer) {
        // A second, more tolerant correction pass: unlike alignContainerWithImageView, it ignores
        // offsets of 5 px or less on both axes.
        if (imageView == null || pagContainer == null) return;

        // 获取两个View的绝对位置
        int[] imageLocation = new int[2];
        int[] pagLocation = new int[2];

        imageView.getLocationOnScreen(imageLocation);
        pagContainer.getLocationOnScreen(pagLocation);

        // 计算偏移
        int offsetX = imageLocation[0] - pagLocation[0];
        // For example, an offset of (3,8) passes the threshold on the y axis, so both margins
        // change: leftMargin by 3 and topMargin by 8. An offset of (4,-5) leaves the container
        // where it is.
        int offsetY = imageLocation[1] - pagLocation[1];

        Log.d(TAG, "位置调整 - ImageView: [" + imageLocation[0] + ", " + imageLocation[1] +
                "], Container: [" + pagLocation[0] + ", " + pagLocation[1] +
                "], Offset: [" + offsetX + ", " + offsetY + "]");

        // 如果有显著偏移，进行调整
        if (Math.abs(offsetX) > 5 || Math.abs(offsetY) > 5) {
            // Only margin params can be shifted; with other params the offset is left unapplied.
            ViewGroup.LayoutParams params = pagContainer.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.leftMargin += offsetX;
                marginParams.topMargin += offsetY;
                pagContainer.setLayoutParams(marginParams);
                pagContainer.requestLayout();

                Log.d(TAG, "调整容器位置: leftMargin=" + marginParams.leftMargin +
                        ", topMargin=" + marginParams.topMargin);
            }
        }
    }
}
