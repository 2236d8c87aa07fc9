package com.lannetro.soundscape.utils;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.libpag.PAGFile;

/**
 * PAG 动画全局单例管理器
 * 提供统一的 PAG 动画管理接口，避免重复加载
 */
public class PAGManager {
    private static final String TAG = "PAGManager";

    // 单例实例
    private static volatile PAGManager instance;

    // Context
    private Context appContext;

    // PAG 加载器
    private PAGLoaderUtils pagLoader;

    // 存储 PAGViewHolder，key 由父容器和 URL 生成
    private Map<String, PAGViewHolder> viewHolderMap = new HashMap<>();

    // 存储每个父容器对应的 key，用于复用
    private Map<ViewGroup, String> parentToKeyMap = new HashMap<>();

    /**
     * 私有构造函数
     */
    private PAGManager(Context context) {
        // The application context is kept so the singleton does not hold an Activity.
        this.appContext = context.getApplicationContext();
        this.pagLoader = PAGLoaderUtils.getInstance(context);
    }

    /**
     * 获取单例实例
     */
    public static PAGManager getInstance(Context context) {
        // This is double-checked locking, and the volatile field keeps other threads from seeing a
        // half-built instance. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (PAGManager.class) {
                if (instance == null) {
                    instance = new PAGManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置 Header PAG Frame
     * 这是核心方法，提供统一的设置 PAG Frame 的接口
     * 
     * @param parent   父容器（每个父容器对应一个 PAGView）
     * @param frameUrl PAG 文件地址，为空时隐藏该父容器下的 PAG
     */
    public void setHeaderFrame(final ViewGroup parent, final String frameUrl,
            int width, float height) {
        // 1. 验证参数
        if (parent == null) {
            Log.e(TAG, "Parent view is null");
            return;
        }

        // A null or empty URL also calls removeAllViews, which clears every child of the parent,
        // not only the PAG container.
        if (frameUrl == null || frameUrl.isEmpty()) {
            // 无 URL，隐藏该父容器下的 PAG
            hideAllPAGInParent(parent);
            return;
        }

        // 2. 生成唯一的 key（基于父容器和 URL）
        final String key = generateKey(parent, frameUrl);

        // 3. 父容器和 URL 均未变化时跳过
        String oldKey = parentToKeyMap.get(parent);
        // An equal key means the same parent and URL, so nothing reloads, even while the first
        // load is still pending.
        if (oldKey != null && oldKey.equals(key)) {
            Log.d(TAG, "Same parent and URL, skipping: " + frameUrl);
            return;
        }

        // 4. 清除旧父容器下的 PAG（如果存在）
        if (oldKey != null) {
            // The old holder is only detached, not released. It stays in viewHolderMap under its
            // key, so switching this parent back to that URL reuses it.
            PAGViewHolder oldHolder = viewHolderMap.get(oldKey);
            if (oldHolder != null) {
                // 暂停并移除旧的 PAG
                oldHolder.detachFromParent();
            }
            // 移除旧的父容器 -> key 映射关系
            parentToKeyMap.remove(parent);
        }

        // 5. 获取或创建 PAGViewHolder（一个 key 对应一个 PAGViewHolder）
        PAGViewHolder holder = viewHolderMap.get(key);
        if (holder == null) {
            holder = new PAGViewHolder(appContext);
            viewHolderMap.put(key, holder);
            Log.d(TAG, "Created new PAGViewHolder for key: " + key);
        }

        // 将 holder 设置为 final，以便在回调中使用
        final PAGViewHolder finalHolder = holder;
        // 记录父容器和 key 的映射关系
        parentToKeyMap.put(parent, key);

        // 6. 加载 PAG Composition
        pagLoader.loadPAG(appContext, frameUrl, new PAGLoaderUtils.PAGLoadListener() {
            @Override
            public void onSuccess(PAGFile pagFile) {
                // 在主线程执行
                parent.post(() -> {
                    // Posting to the parent runs the view changes on the UI thread. An exception
                    // here is only logged and the parent keeps its key, so a repeat call with the
                    // same URL is skipped.
                    if (!key.equals(parentToKeyMap.get(parent))) {
                        return;
                    }
                    try {
                        // 设置 PAGFile 到 PAGView
                        finalHolder.setPAGFile(frameUrl, pagFile);

                        // 添加到父容器（每个父容器对应一个 PAGView）
                        finalHolder.attachToParent(parent);

                        Log.d(TAG, "Header frame loaded and displayed: " + frameUrl);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to set PAG file", e);
                    }
                });
            }

            @Override
            public void onProgress(int percent) {
                // 加载进度
                Log.d(TAG, "Loading progress: " + percent + "% for " + frameUrl);
            }

            @Override
            public void onError(String error) {
                // On failure the holder leaves both maps and is released, so the next call for
                // this parent and URL builds a new one. A newer URL of the parent keeps its entry.
                Log.e(TAG, "Failed to load PAG: " + frameUrl + ", error: " + error);
                // 移除失败的 holder
                if (key.equals(parentToKeyMap.get(parent))) {
                    parentToKeyMap.remove(parent);
                }
                // 如果 holder 已创建但加载失败，需要释放
                if (viewHolderMap.get(key) == finalHolder) {
                    viewHolderMap.remove(key);
                    finalHolder.release();
                }
            }
        });
    }

    /**
     * 隐藏指定父容器下的 PAG
     */
    private void hideAllPAGInParent(ViewGroup parent) {
        // 查找该父容器对应的 key
        String key = parentToKeyMap.get(parent);
        if (key != null) {
            PAGViewHolder holder = viewHolderMap.get(key);
            if (holder != null) {
                holder.detachFromParent();
            }
            // 移除映射关系
            parentToKeyMap.remove(parent);
        }
        // 同时清空容器的所有视图
        parent.removeAllViews();
    }

    /**
     * 生成唯一的 key（基于父容器和 URL）
     * 确保每个父容器的 URL 组合都是唯一的
     */
    private String generateKey(ViewGroup parent, String url) {
        // 使用父容器的 hashCode 和 URL 的 hashCode 组合
        int parentHash = parent.hashCode();
        int urlHash = url.hashCode();
        // For example, parent hash 12345 and URL hash -678 give "12345_-678". Because the parent
        // is part of the key, holders are never shared across parents.
        return parentHash + "_" + urlHash;
    }

    /**
     * 暂停指定父容器下的 PAG
     */
    public void pausePAGInParent(ViewGroup parent) {
        String key = parentToKeyMap.get(parent);
        if (key != null) {
            PAGViewHolder holder = viewHolderMap.get(key);
            if (holder != null) {
                holder.pause();
            }
        }
    }

    /**
     * 恢复指定父容器下的 PAG
     */
    public void resumePAGInParent(ViewGroup parent) {
        String key = parentToKeyMap.get(parent);
        if (key != null) {
            PAGViewHolder holder = viewHolderMap.get(key);
            if (holder != null) {
                holder.play();
            }
        }
    }

    /**
     * 释放指定父容器下的 PAG 资源
     */
    public void releasePAGInParent(ViewGroup parent) {
        String key = parentToKeyMap.get(parent);
        if (key != null) {
            PAGViewHolder holder = viewHolderMap.get(key);
            if (holder != null) {
                // Only the holder for the current key is released. Holders left from earlier URLs
                // in this parent stay until releaseAll.
                holder.release();
                viewHolderMap.remove(key);
            }
            // 移除映射关系
            parentToKeyMap.remove(parent);
        }
    }

    /**
     * 释放所有 PAG 资源
     */
    public void releaseAll() {
        // 释放所有 PAGViewHolder
        for (PAGViewHolder holder : viewHolderMap.values()) {
            if (holder != null) {
                holder.release();
            }
        }
        viewHolderMap.clear();
        parentToKeyMap.clear();

        Log.d(TAG, "All PAG resources released");
    }

    /**
     * 获取指定父容器的 PAGViewHolder
     */
    public PAGViewHolder getPAGViewHolder(ViewGroup parent) {
        String key = parentToKeyMap.get(parent);
        if (key != null) {
            return viewHolderMap.get(key);
        }
        return null;
    }
}
