/*
 * Base for repositories that publish load-state strings through LiveData and collect Rx
 * subscriptions so they can be cancelled together. Subclasses call addDisposable for each
 * subscription and postState from any thread, and AbsViewModel calls unDisposable from onCleared.
 */
package com.lannetro.soundscape.app.base

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class AbsRepository {
    var loadState: MutableLiveData<String>? = MutableLiveData<String>();

    /*
     * 可能为空，addDisposable 时若不存在则重新创建
     */
    var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    protected fun postState(state: String) {
        loadState?.postValue(state)
    }

    /**
     * @param disposable
     */
    protected fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * 由ViewModel统一进行处理取消订阅事件
     */
    open fun unDisposable() {
        mCompositeDisposable?.let {
            if (!it.isDisposed) {
                // Using clear rather than dispose leaves the container usable, so later
                // addDisposable calls still take effect.
                it.clear()
            }
        }

    }
}
