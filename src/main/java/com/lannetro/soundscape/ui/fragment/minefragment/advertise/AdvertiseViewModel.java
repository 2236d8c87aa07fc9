/*
 * Thin view model over AdvertiseRepository: uploadIdCard hands the two image paths straight to the
 * repository, and the two getters return the repository's event-key strings so a screen can
 * subscribe to upload results. It also declares three event keys of its own from EventKeyUtil.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.repository.AdvertiseRepository;

public class AdvertiseViewModel extends AbsViewModel<AdvertiseRepository> {

    public AdvertiseViewModel(Application application) {
        super(application);
    }

    /**
     * Instance initializers run after super(application) returns, so these keys are still null
     * while the base constructor runs.
     */
    public final String jumpRoomIfLock = EventKeyUtil.getEventKey();
    public final String jumpRoomIfSuces = EventKeyUtil.getEventKey();
    public final String roomjumpRoom = EventKeyUtil.getEventKey();
    /**
     * 上传身份证正反面
     *
     * @param frontIdCardImgPath 正面
     * @param backIdCardImgPath  反面
     */
    public void uploadIdCard(String frontIdCardImgPath, String backIdCardImgPath) {
        mRepository.uploadPhoto2Server(frontIdCardImgPath, backIdCardImgPath);
    }

    /**
     * 获取上传身份证结果的事件key
     *
     * @return 事件key
     */
    public String getUploadIdCardEventKey() {
        return mRepository.uploadIdCard;
    }

    public String getUploadFaceDetectionEventKey() {
        return mRepository.uploadFaceDetection;
    }

}
