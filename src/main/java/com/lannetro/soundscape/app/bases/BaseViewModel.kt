/*
 * Gathers Rx subscriptions in one CompositeDisposable so that unDisposable can cancel all pending
 * requests of the view model together.
 */
package com.lannetro.soundscape.app.bases

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    //RxJava
    var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    /**
     * 页面销毁时，取消请求
     */
    open fun unDisposable() {
        mCompositeDisposable?.let {
            if (!it.isDisposed){
                // clear() disposes every added subscription but leaves the container open for
                // later addDisposable calls.
                it.clear()
            }
        }
    }
}
