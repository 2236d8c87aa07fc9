/*
 * Base fragment that, in initView, gets its view model from ViewModelProvider for the class
 * returned by TUtil.getInstance(this, 0), then runs dataObserver so subclasses can subscribe. Each
 * event subscribed through registerSubscriber is recorded, and the recorded keys are cleared from
 * LiveBus when the view is destroyed.
 */
package com.lannetro.soundscape.app.bases

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.utils.TUtil

abstract class AbsLifecycleFragment<T : AbsViewModel<*>> : BaseFragment() {
    lateinit var mViewModel: T
    private val eventKeys = ArrayList<Any>()
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders(this, TUtil.getInstance(this, 0))
        // dataObserver runs only after mViewModel is assigned, so overrides can use it.
        dataObserver()
    }

    protected open fun dataObserver() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearEvent()
    }

    private fun <VM : ViewModel> ViewModelProviders(
        fragment: BaseFragment,
        clazz: Class<VM>
    ): VM {
        return ViewModelProvider(fragment).get(clazz)
    }

    /**
     * Subscription subscribe [Any]
     *
     * @param clazz Class<T>
     * @return MutableLiveData<T>
     */
    fun <T> registerSubscriber(eventKey: Any, clazz: Class<T>): MutableLiveData<T> {
        return registerSubscriber(eventKey, "", clazz)
    }

    /**
     * Subscription subscribe [Any]
     *
     * @param tag String
     * @param clazz Class<T>
     * @return MutableLiveData<T>
     */
    fun <T> registerSubscriber(
        eventKey: Any,
        tag: String,
        clazz: Class<T>
    ): MutableLiveData<T> {
        // The recorded key is eventKey alone when the tag is empty, and otherwise eventKey and tag
        // joined by a space; clearEvent passes these strings to LiveBus.clear.
        eventKeys.add(if (TextUtils.isEmpty(tag)) "$eventKey" else "$eventKey $tag")
        return LiveBus.getDefault().subscribe(eventKey, tag, clazz)
    }

    /**
     * 清空事件，谁注册了事件，谁就清空
     */
    fun clearEvent() {
        for (key in eventKeys) {
            LiveBus.getDefault().clear(key)
        }
    }
}
