/*
 * Wraps one PAGView inside a FrameLayout container that it owns, with cache scale, frame-rate
 * limit, repeat count, a hardware layer and a logging listener set up at construction. setPAGFile
 * and attachToParent both check the shared isAttached flag, autoPlay and the current composition,
 * so playback starts once both have run, in either order. detachFromParent takes the container out
 * of its parent and pauses it. release frees the cache and nulls both views, so the holder is not
 * meant to be used afterwards.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * PAG ViewHolder
 * 封装 PAGView 和容器的管理
 */
public class PAGViewHolder {
    private static final String TAG = "PAGViewHolder";

    // Context
    private Context context;

    // PAGView
    private PAGView pagView;

    // 容器
    private FrameLayout container;

    // PAG URL
    private String currentUrl;

    // 是否已添加到父容器
    private boolean isAttached = false;

    // 是否自动播放
    private boolean autoPlay = true;

    // 重复播放次数
    private int repeatCount = 0;

    // 缓存比例（用于性能优化）
    private float cacheScale = 0.5f;

    // 最大帧率（用于性能优化）
    private float maxFrameRate = 30.0f;

    /**
     * 构造函数
     */
    public PAGViewHolder(Context context) {
        // Both the container and the PAGView are built from this application context, not from the
        // caller's context.
        this.context = context.getApplicationContext();
        // The views are created right away, so pagView and container are non-null from
        // construction until release.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 创建容器
        container = new FrameLayout(context);

        // 创建 PAGView
        pagView = new PAGView(context);

        // 配置 PAGView（性能优化）
        configurePAGView(pagView);
    }

    /**
     * 配置 PAGView 参数
     */
    private void configurePAGView(PAGView pagView) {
        // 设置缓存比例（减少内存占用，提升性能）
        pagView.setCacheScale(cacheScale);

        // 设置最大帧率（限制帧率，节省电量）
        pagView.setMaxFrameRate(maxFrameRate);

        // 设置重复播放次数
        pagView.setRepeatCount(repeatCount);
        
        // 硬件加速优化（Android 4.3+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 启用硬件加速层
            pagView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
        }

        // 设置监听器
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
                // currentUrl is read when the callback fires, so the log shows the latest URL set,
                // or null after release or reset.
                Log.d(TAG, "PAG animation started for: " + currentUrl);
            }

            @Override
            public void onAnimationEnd(PAGView view) {
                Log.d(TAG, "PAG animation ended for: " + currentUrl);
            }

            @Override
            public void onAnimationCancel(PAGView view) {
                Log.d(TAG, "PAG animation canceled for: " + currentUrl);
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
                Log.d(TAG, "PAG animation repeated for: " + currentUrl);
            }

            @Override
            public void onAnimationUpdate(PAGView view) {
                // 每帧更新回调，此处不做处理
            }
        });
    }

    /**
     * 设置 PAGFile
     * 
     * @param url     PAG URL
     * @param pagFile PAGFile 对象
     */
    public void setPAGFile(String url, PAGFile pagFile) {
        // 1. 验证参数
        if (pagFile == null) {
            // A null file leaves currentUrl and the existing composition unchanged.
            Log.e(TAG, "PAGFile is null for: " + url);
            return;
        }

        // 2. 如果是相同的 URL 且已经设置，跳过
        if (url.equals(currentUrl) && pagView.getComposition() != null) {
            // Skipping needs both the same URL and a loaded composition, so after reset clears the
            // composition the same URL is applied again.
            Log.d(TAG, "Same URL, skipping: " + url);
            return;
        }

        // 3. 更新当前 URL
        currentUrl = url;

        // 4. 暂停当前播放（如果有）
        if (pagView.isPlaying()) {
            // Paused before the composition is swapped, so the old animation is not running while
            // the new file is set.
            pagView.pause();
        }

        // 5. 设置新的 PAGFile
        pagView.setComposition(pagFile);

        // 6. 如果设置了自动播放且已添加到父容器，开始播放
        if (isAttached && autoPlay) {
            // When not yet attached, playback waits until attachToParent, which makes the same
            // check.
            play();
        }

        Log.d(TAG, "PAGFile set for: " + url + ", size: " +
                pagFile.width() + "x" + pagFile.height());
    }

    /**
     * 开始播放
     */
    public void play() {
        // Does nothing without a composition, and does not restart an animation that is already
        // playing.
        if (pagView.getComposition() != null && !pagView.isPlaying()) {
            pagView.play();
            Log.d(TAG, "Playing PAG: " + currentUrl);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (pagView.isPlaying()) {
            pagView.pause();
            Log.d(TAG, "Paused PAG: " + currentUrl);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Unlike pause, stop is called whether or not the view is playing; release and reset rely
        // on this.
        pagView.stop();
        Log.d(TAG, "Stopped PAG: " + currentUrl);
    }

    /**
     * 获取容器
     */
    public FrameLayout getContainer() {
        // Null once release has run.
        return container;
    }

    /**
     * 获取 PAGView
     */
    public PAGView getPAGView() {
        return pagView;
    }

    /**
     * 添加到父容器（每个父容器对应一个 PAGView）
     */
    public void attachToParent(ViewGroup parent) {
        // 如果已经有父容器，先移除
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }

        // 添加 PAGView 到容器
        if (pagView.getParent() == null) {
            // The PAGView is added to the container only once; on later attaches it stays inside
            // the container and only the container moves between parents.
            FrameLayout.LayoutParams pagViewParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            pagView.setLayoutParams(pagViewParams);
            container.addView(pagView);
        }

        // 添加容器到父容器
        parent.addView(container);
        // Set before play, so a setPAGFile arriving later also sees the holder as attached.
        isAttached = true;

        // 如果设置了自动播放且有 PAGFile，开始播放
        if (autoPlay && pagView.getComposition() != null) {
            // With no composition yet, nothing plays here; setPAGFile starts playback when the
            // file arrives.
            play();
        }

        Log.d(TAG, "PAGView attached to parent");
    }

    /**
     * 从父容器移除
     */
    public void detachFromParent() {
        // Without a parent this is a no-op, so isAttached and playback stay as they are.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
            isAttached = false;
            pause();
            Log.d(TAG, "PAGView detached from parent");
        }
    }

    /**
     * 设置是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        // Checked only by later setPAGFile and attachToParent calls; it does not start or stop
        // current playback.
        this.autoPlay = autoPlay;
    }

    /**
     * 设置重复播放次数
     * 
     * @param count 重复播放次数
     */
    public void setRepeatCount(int count) {
        // The field keeps the value even after release has nulled pagView.
        this.repeatCount = count;
        if (pagView != null) {
            pagView.setRepeatCount(count);
        }
    }

    /**
     * 设置缓存比例
     * 
     * @param scale 缓存比例
     */
    public void setCacheScale(float scale) {
        this.cacheScale = scale;
        if (pagView != null) {
            pagView.setCacheScale(scale);
        }
    }

    /**
     * 设置最大帧率
     * 
     * @param frameRate 最大帧率
     */
    public void setMaxFrameRate(float frameRate) {
        this.maxFrameRate = frameRate;
        if (pagView != null) {
            pagView.setMaxFrameRate(frameRate);
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // Returns false after release, because pagView is null then.
        return pagView != null && pagView.isPlaying();
    }

    /**
     * 获取当前 URL
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 释放资源
     */
    public void release() {
        // 停止播放
        stop();

        // 清理 PAGView
        if (pagView != null) {
            // 释放缓存
            pagView.freeCache();

            // 从容器移除
            if (pagView.getParent() != null) {
                ((ViewGroup) pagView.getParent()).removeView(pagView);
            }

            // 置空
            pagView = null;
        }

        // 清理容器
        if (container != null) {
            // Taking the container out of its parent keeps the released view off screen.
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            container = null;
        }

        // 清理状态
        currentUrl = null;
        isAttached = false;

        Log.d(TAG, "PAGViewHolder released");
    }

    /**
     * 重置状态（用于复用）
     */
    public void reset() {
        // Unlike release, the views and the attachment are kept; only playback, the URL and the
        // composition are cleared.
        stop();
        currentUrl = null;
        if (pagView != null) {
            pagView.setComposition(null);
        }
    }
}
