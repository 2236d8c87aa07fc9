/*
 * Wraps RxJava Observable timers whose callbacks arrive on the Android main thread: a one-shot
 * delay, a per-second countdown and repeating intervals. Each method subscribes a new observer
 * that stores its Disposable in the single shared mDisposable field. Starting a new timer
 * therefore overwrites the handle of the previous one, and cancel() stops only the most recently
 * started timer while earlier ones keep running. One-shot and countdown observers call cancel() on
 * completion only if they are still the latest subscription. Interval timers never complete on
 * their own and run until cancel() is called.
 */
package com.lannetro.soundscape.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    /**
     * Handle of the latest subscription only, replaced by each new timer.
     */
    private Disposable mDisposable;

    /** 延时操作 */
    public void timer(long milliseconds, final IRxActionListener rxAction) {
        // Emits a single 0 after the delay, then completes, which triggers cancel() if it is still
        // the latest timer.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Remembers this subscription so onComplete can tell whether a newer timer has
                    // since replaced mDisposable.
                    private Disposable mOwn;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mOwn = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) rxAction.action(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // Example: timer A starts, then timer B; when A completes, mDisposable
                        // holds B's handle, so A skips cancel() and B keeps running.
                        if (mDisposable == mOwn) cancel();
                    }
                });
    }

    /** 倒计时操作 */
    public void rxCountdown(long countTime, IRxActionListener rxAction) {
        // The countdown starts at once, so its first value arrives with no delay.
        rxCountdown(0, countTime, rxAction);
    }

    /** 倒计时操作 */
    public void rxCountdown(long initialDelay, final long countTime,
        final IRxActionListener rxAction) {
        // The initial delay is in seconds here, not milliseconds. Example with countTime 3:
        // interval emits 0, 1, 2, 3 (take 4), which the map turns into 3, 2, 1, 0, so the listener
        // counts down to zero inclusive, once per second.
        Observable.interval(initialDelay, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable mOwn;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mOwn = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        rxAction.action(aLong);
                    }

                    @Override
                    public void onComplete() {
                        if (mDisposable == mOwn) cancel();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 设置一个Timer，每隔delayTime在主线程回调一次
     */
    public void interval(long delayTime, IRxActionListener rxAction) {
        // The first tick comes after delayTime ms and then every delayTime ms; the listener
        // receives the tick index, starting at 0.
        Observable.interval(delayTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) rxAction.action(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置一个Timer 第一次定长delayTime，之后每隔intervalTime回调一次
     */
    public void intervalWithDelay(long delayTime, long intervalTime, IRxActionListener rxAction) {
        // The first tick comes after delayTime ms and later ones every intervalTime ms; both are
        // milliseconds.
        Observable.interval(delayTime, intervalTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) rxAction.action(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 设置一个Timer 第一次定长delayTime，之后每隔intervalTime回调一次 */
    public void intervalWithDelay(int delayTime, long intervalTime, IRxActionListener rxAction) {
        // Behaves the same as the long overload; a call with an int delay binds here at compile
        // time and the delay is widened to long.
        Observable.interval(delayTime, intervalTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) rxAction.action(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 释放资源 */
    public void cancel() {
        // Disposes only the handle stored last; it does nothing before any timer has started or
        // when called again.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Receives each emitted value: the tick index for timer and interval, or the seconds remaining
     * for a countdown.
     */
    public interface IRxActionListener {
        void action(long number);
    }
}
