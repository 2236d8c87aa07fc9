/*
 * A view model that hands ID-card photo uploads to AdvertiseRepository and exposes the
 * repository's upload event keys.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.repository.AdvertiseRepository;

public class AdvertiseViewModel extends AbsViewModel<AdvertiseRepository> {


    /**
     * Each key is set once per view model instance, at construction.
     */
    public final String jumpRoomIfLock = EventKeyUtil.getEventKey();
    public final String jumpRoomIfSuces =  EventKeyUtil.getEventKey();
    public final String roomjumpRoom =  EventKeyUtil.getEventKey();

    public AdvertiseViewModel(Application application) {
        super(application);
    }

    /**
     * The path and name go straight to uploadPhoto2Server, and getUploadIdCardEventKey returns the
     * matching event key.
     */
    public void uploadIdCard(String filePath, String fileName) {
        mRepository.uploadPhoto2Server(filePath, fileName);
    }

    public String getUploadIdCardEventKey() {
        return mRepository.uploadIdCard;
    }

    /**
     * 人脸检测上传的结果监听key
     */

    public String getUploadFaceDetectionEventKey() {
        return mRepository.uploadFaceDetection;
    }
}
