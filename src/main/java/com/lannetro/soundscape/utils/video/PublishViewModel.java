/*
 * Exposes the steps of posting a dynamic (video, voice or photo uploads and the final post) by
 * passing each request to the DynamicDeployRepository held in mRepository, together with the event
 * key that identifies its result. A photo needs a Qiniu token before it can be uploaded:
 * getUploadPhotoToken comes first, and its token is then handed to uploadPhoto.
 */
package com.lannetro.soundscape.utils.video;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.utils.video.souer.DynamicDeployRepository;

/**
 * 发表动态类
 *
 */
public class PublishViewModel extends AbsViewModel<DynamicDeployRepository> {

    /**
     * Each key is taken from EventKeyUtil.getEventKey() when the instance is built and passed into
     * the repository call, so observers must subscribe with the field of this same instance to
     * receive that call's result.
     */
    public String uploadVideo = EventKeyUtil.getEventKey();
    public String uploadVoice = EventKeyUtil.getEventKey();
    public String uploadPhoto = EventKeyUtil.getEventKey();
    public String getUploadPhotoToken = EventKeyUtil.getEventKey();
    public String addDynamic = EventKeyUtil.getEventKey();
    public String addDynamicDynamicDeatil = EventKeyUtil.getEventKey();

    public PublishViewModel(Application application) {
        super(application);
    }

    /**
     * 上传视频
     *
     * @param videoPath
     */
    public void uploadVideo(String videoPath) {
        mRepository.uploadVideo(uploadVideo, videoPath);
    }

    /**
     * 发表动态
     *
     * @param scene   地点信息
     * @param content 动态内容
     * @param topic   动态话题
     * @param src     音频路径
     * @param urls    图片路径
     */
    public void publishDynamic(String content, String scene, String topic, String src, String urls) {
        // Arguments are passed in the same order as this method's parameters, which differs from
        // the order in the Javadoc.
        mRepository.deployDynamic(addDynamic, content, scene, topic, src, urls);
    }

    /**
     * 上传声音
     *
     * @param soundPath
     */
    public void uploadVoice(String soundPath) {
        mRepository.getPublishSoundToken(uploadVoice, soundPath);
    }

    /**
     * 上传图片
     *
     * @param path         图片路径
     * @param qiniuTokenEntity 七牛token
     */
    public void uploadPhoto(String path, QiniuTokenEntity qiniuTokenEntity) {
        // Unlike the other calls, the event key is the last argument here.
        mRepository.qiniuUploadFile(path, qiniuTokenEntity, uploadPhoto);
    }

    /**
     * 获取上传图片token
     *
     * @param path
     */
    public void getUploadPhotoToken(String path) {
        mRepository.getUploadPhotoToken(getUploadPhotoToken, path);
    }

}
