/*
 * Base view model that takes its repository from TUtil.getNewInstance(this, 0), cast to T, and
 * cancels that repository's subscriptions through unDisposable when the view model is cleared.
 */
package com.lannetro.soundscape.app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lannetro.soundscape.utils.TUtil

open class AbsViewModel<T : AbsRepository>(application: Application) : AndroidViewModel(application) {
    @JvmField var mRepository = TUtil.getNewInstance(this, 0) as T

    override fun onCleared() {
        super.onCleared()
        mRepository.unDisposable()

    }
}
