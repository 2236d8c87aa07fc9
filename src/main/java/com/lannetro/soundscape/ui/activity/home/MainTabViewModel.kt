/*
 * Forwards each home-tab request to the MainTabRepository held by the AbsViewModel base class. No
 * method here returns a value or keeps state of its own.
 */
package com.lannetro.soundscape.ui.activity.home

import android.app.Application
import com.lannetro.soundscape.app.bases.AbsViewModel
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.suspension.MainTabRepository
import java.io.File

class MainTabViewModel(application: Application) : AbsViewModel<MainTabRepository>(application) {

    /**
     * Uses !!, so calling this method, fateConfig, getAppConfig, getServerConfigSimple,
     * downloadGift or getMyNoDisturbSetting while mRepository is null throws a
     * NullPointerException.
     */
    fun checkUpdate(key: String) {
        mRepository!!.checkUpdate(key)
    }

    fun fateConfig(key: String){
        mRepository!!.fateConfig(key)
    }
    fun getAppConfig() {
        mRepository!!.getAppConfig()
    }
    fun getServerConfigSimple() {
        mRepository!!.getServerConfigSimple()
    }

    fun downloadGift() {
        mRepository!!.getGiftResource()
    }

    /**
     * Uses ?., so while mRepository is null the call is skipped without error;
     * chooseRecommendRoomData and uploadErrLog behave the same way.
     */
    fun chooseYoungBoyData() {
        mRepository?.chooseYoungBoyData(CommEventUtil.EVENT_CHOOSE_YOUNG_BOY_SUCCESS)
    }
    fun chooseRecommendRoomData() {
        mRepository?.chooseRecommendRoomData(CommEventUtil.EVENT_CHOOSE_REMMENDROOM_SUCCESS)
    }

    fun uploadErrLog(file:File) {
        mRepository?.uploadFile(file)
    }

    fun getMyNoDisturbSetting(key: String?) {
        mRepository!!.getMyDisturbSetting(key)
    }
}
