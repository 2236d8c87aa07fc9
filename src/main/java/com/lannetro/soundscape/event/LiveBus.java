package com.lannetro.soundscape.event;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 如果是少量的状态管理，或者是全局的一个统一刷新，可以直接使用自带的 LiveBus
 */
public class LiveBus {
    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance.
     */
    private static volatile LiveBus instance = null;
    private final ConcurrentHashMap<Object, LiveBusData<Object>> mLiveBus = new ConcurrentHashMap<>();


    private LiveBus() {
    }

    /**
     * @return LiveBus
     */
    public static LiveBus getDefault() {
        if (instance == null) {
            synchronized (LiveBus.class) {
                if (instance == null) {
                    instance = new LiveBus();
                }
            }
        }
        return instance;
    }

    /**
     * 获得通知,默认为Object类型,使用时可直接调用该方法
     *
     * @param key key
     * @param <T> T
     * @return LiveData<T>
     */
    public <T> MutableLiveData<T> subscribe(Object key) {
        return subscribe(key, "");
    }

    /**
     * 获得通知,默认为Object类型,使用时可直接调用该方法
     *
     * @param key  key
     * @param <T>  T
     * @param tag  tag
     * @return LiveData<T>
     */
    public <T> MutableLiveData<T> subscribe(Object key, String tag) {
        return (MutableLiveData<T>) subscribe(key, tag, Object.class);
    }

    /**
     * 获得通知
     *
     * @param key  key
     * @param type 传递的类型
     * @param <T>  T
     * @return a LiveData of generic T
     */

    public <T> MutableLiveData<T> subscribe(Object key, Class<T> type) {
        return subscribe(key, null, type);
    }

    /**
     *
     * @param key key
     * @param tag tag
     * @param type 传递的类型
     * @param <T>   T
     * @return LiveData<T>
     */
    public <T> MutableLiveData<T> subscribe(Object key, String tag, Class<T> type) {
        //合并key与tag
        String mergeKey = mergeEventKey(key, tag);
        // The first subscribe for a merged key creates its entry with isFirstSubscribe true. Every
        // later call, including each postEvent, sets it false, so observers added afterwards skip
        // the value replayed on registration. The type argument is not checked.
        LiveBusData<Object> created = new LiveBusData<>(true);
        LiveBusData<Object> liveBusData = mLiveBus.putIfAbsent(mergeKey, created);
        if (liveBusData == null) {
            liveBusData = created;
        } else {
            liveBusData.isFirstSubscribe = false;
        }
        return (MutableLiveData<T>) liveBusData;
    }

    /**
     * 采用Push的方式，统一刷新
     *
     * @param key key
     * @param t   t
     * @param <T> T
     * @return LiveData<T>
     */
    public <T> MutableLiveData<T> postEvent(Object key, T t) {
        return postEvent(key, null, t);
    }

    /**
     * 采用Push的方式，统一刷新
     *
     * @param key key
     * @param tag tag
     * @param t   t
     * @param <T> T
     * @return LiveData<T>
     */
    public <T> MutableLiveData<T> postEvent(Object key, String tag, T t) {
        String mergeKey = mergeEventKey(key, tag);
        // mergeKey is merged again with an empty tag, which leaves it unchanged. postValue
        // delivers on the main thread, and a burst of posts may collapse to the last value.
        MutableLiveData<T> subscribe = subscribe(mergeKey);
        subscribe.postValue(t);
        return subscribe;
    }

    /**
     * 合并tag 防止tag为空的情况
     *
     * @param key key
     * @param tag tag
     * @return String
     */
    private String mergeEventKey(Object key, String tag) {
        // Key "msg" with tag "1" becomes "msg1", the same entry as key "msg1" with no tag. Without
        // a tag the key must be a String, or the cast throws.
        return !TextUtils.isEmpty(tag) ? key + tag : (String) key;
    }

    public void clear(Object key) {
        clear(key, null);
    }

    /**
     * Observers already attached keep the removed LiveData. The next subscribe creates a fresh
     * entry they will not hear.
     */
    public void clear(Object key, String tag) {
        if (mLiveBus != null && mLiveBus.size() > 0) {
            String mergeKey = mergeEventKey(key, tag);
            mLiveBus.remove(mergeKey);
        }
    }

    public static class LiveBusData<T> extends MutableLiveData<T> {
        private boolean isFirstSubscribe;
        // Only a value already set is replayed on registration; without one there is nothing to skip.
        private boolean hasValue;
        // The wrapper each observer was registered with, so that removeObserver finds it.
        private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

        LiveBusData(boolean isFirstSubscribe) {
            this.isFirstSubscribe = isFirstSubscribe;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return; // LiveData ignores it too; no wrapper is kept
            }
            Observer<? super T> wrapper = new ObserverWrapper<>(observer, isFirstSubscribe || !hasValue);
            wrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = wrappers.remove(observer);
            if (wrapper == null) {
                // The owner's destruction removes the wrapper itself.
                wrappers.values().remove(observer);
            }
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        @Override
        public void setValue(T value) {
            hasValue = true;
            super.setValue(value);
        }
    }

    /**
     * With isChanged false the first callback is dropped and later ones are forwarded.
     */
    private static class ObserverWrapper<T> implements Observer<T> {
        private final Observer<T> observer;
        private boolean isChanged;

        private ObserverWrapper(Observer<T> observer, boolean isChanged) {
            this.observer = observer;
            this.isChanged = isChanged;
        }

        @Override
        public void onChanged(@Nullable T t) {
            //如果onChanged被调用 说明订阅成功 给isChanged赋值
            if (isChanged) {
                if (observer != null) {
                    observer.onChanged(t);
                }
            } else {
                isChanged = true;
            }
        }
    }

    /**
     * 初始化其他的event bus 配置
     * @param application Application
     */
    public void initOtherLiveEventBus(Application application){
        // The abs methods go through LiveEventBus, whose channels are separate from mLiveBus, so a
        // postEvent never reaches an absSubscribe observer.
        LiveEventBus.config()
                .enableLogger(true)
                .setContext(application)
                .lifecycleObserverAlwaysActive(true);
    }

    public <T>void absPostEvent(String key,T t){
        LiveEventBus.get(key).post(t);
    }

    public <T> Observable<T> absSubscribe(String key, Class<T> type){
        return LiveEventBus.get(key, type);
    }

    public Observable absSubscribe(String key){
        return LiveEventBus.get(key);
    }

    /**
     * Observes like observable.observe(owner, observer), until the owner is destroyed, but the
     * returned Runnable removes the observer earlier. LiveEventBus registers an observe(owner, ...)
     * observer through a wrapper of its own, so removeObserver with the same observer misses it.
     */
    public <T> Runnable absObserve(Observable<T> observable, LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return () -> { }; // observe(owner, ...) ignores it too
        }
        LifecycleEventObserver onDestroy = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observable.removeObserver(observer);
            }
        };
        observable.observeForever(observer);
        owner.getLifecycle().addObserver(onDestroy);
        return () -> {
            owner.getLifecycle().removeObserver(onDestroy);
            observable.removeObserver(observer);
        };
    }

    /**
     * timeout is a delay in milliseconds.
     */
    public <T>void absPostEventDelayed(String key,T t,long timeout){
        LiveEventBus.get(key).postDelay(t,timeout);
    }
}
