/*
 * View model that builds its repository through TUtil.getNewInstance(this, 0) at construction and
 * calls its unDisposable when cleared.
 */
package com.lannetro.soundscape.app.bases

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lannetro.soundscape.app.base.AbsRepository
import com.lannetro.soundscape.utils.TUtil

open class AbsViewModel<T : AbsRepository>(application: Application) :
    AndroidViewModel(application) {
    @JvmField var mRepository: T = TUtil.getNewInstance(this, 0)

    override fun onCleared() {
        super.onCleared()
        mRepository.unDisposable()
    }
}
