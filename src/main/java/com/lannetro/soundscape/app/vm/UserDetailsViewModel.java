/*
 * Holds one event key per result, each from EventKeyUtil.getEventKey() when the instance is built,
 * and forwards each call to mRepository with its matching key so screens can observe the result
 * under that key. Photo upload takes two steps: getUserPhototoken posts the token response on
 * getPhotokey, and the caller then passes that token list to qiniuUploadFile, whose result arrives
 * on uploadPhoto. getMyNoDisturbSetting and getUserGiftWall take a caller-supplied key, and
 * getUserGiftWallNew takes none, its result landing in the repository's giftNewEntity.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.event.EventKeyUtil;

import java.util.List;

public class UserDetailsViewModel extends AbsViewModel<UserDetailsRepository> {
    /**
     * Key for setBackGround's result, which is the full BaseResponse of PhotoEntity list.
     */
    public String setPhoto = EventKeyUtil.getEventKey();
    public String getDelPhoto = EventKeyUtil.getEventKey();
    /**
     * Key for getUserPhototo's result, which is a full BaseResponse, possibly one synthesized from
     * a failure.
     */
    public String getPhoto = EventKeyUtil.getEventKey();
    /**
     * Carries the whole token BaseResponse, so observers check its code before using the list for
     * qiniuUploadFile.
     */
    public String getPhotokey = EventKeyUtil.getEventKey();
    /**
     * 粉丝列表
     */
    public String getHostFansListKey = EventKeyUtil.getEventKey();
    /**
     * 相册
     */
    public String uploadPhoto = EventKeyUtil.getEventKey();
    /**
     * 用户粉丝团列表
     */
    public String getUserFansGroupListKey = EventKeyUtil.getEventKey();
    /**
     * 主播是佩戴粉丝牌
     */
    public String setWearFansBrandKey = EventKeyUtil.getEventKey();
    /**
     * 设置粉丝团新名称
     */
    public String setSaveFansGroupTitleKey = EventKeyUtil.getEventKey();
    /**
     * 获取用户礼物
     */
    public String getUserDetailGiftListKey = EventKeyUtil.getEventKey();

    /**
     * The field shares its name with the method below; the field is the key, and the method sends
     * the request.
     */
    public String getUserInfoData = EventKeyUtil.getEventKey();
    /**
     * Key used by getUserDataSound, not by any method named getUserSound.
     */
    public String getUserSound = EventKeyUtil.getEventKey();
    public String getUserDress = EventKeyUtil.getEventKey();
    public String uplodHeadImgEk = EventKeyUtil.getEventKey();
    /**
     * 获取用户动态列表
     */
    public String getUserDynamicListKey = EventKeyUtil.getEventKey();
    /**
     * 相册
     */
    public String uploadMineAlbumKey = EventKeyUtil.getEventKey();
    public String updateSign = EventKeyUtil.getEventKey();
    /**
     * 取消关注
     */
    public String getCancleFollow = EventKeyUtil.getEventKey();

    public String getShielding = EventKeyUtil.getEventKey();
    /**
     * 关注
     */
    public String getAddFollow = EventKeyUtil.getEventKey();

    /**
     * Carries only booleans: true on a 200 code, false on failure or no network.
     */
    public String addPraise = EventKeyUtil.getEventKey();
    /**
     * 删除动态
     */
    public String deleteDynamic = EventKeyUtil.getEventKey();
    public String getBeckoning = EventKeyUtil.getEventKey();

    public UserDetailsViewModel(Application application) {
        super(application);
    }

    public void getUserInfoData(String id) {
        mRepository.getUserInfoData(getUserInfoData, id);
    }

    public void getUserDataSound(String id) {
        mRepository.getUserDataSound(getUserSound, id);
    }

    public void getUserDynamicList(int page, String uid) {
        mRepository.getUserDynamicList(page, uid, getUserDynamicListKey);
    }

    public void getAddFollow(String id) {
        mRepository.getAddFollow(getAddFollow, id);
    }

    public void getCancleFollow(String id) {
        mRepository.getCancleFollow(getCancleFollow, id);
    }

    public void getUserPhototoken(String uid, String type) {
        // The token response for this uid and type comes back on getPhotokey.
        mRepository.getUserPhototoken(getPhotokey, uid, type);
    }

    /**
     * tokens is the token list received under getPhotokey. uploadPhoto then receives "0" or the id
     * of the uploaded file as a string.
     */
    public void qiniuUploadFile(String path, List<QiniuTokenEntity> tokens) {
        mRepository.qiniuUploadFile(path, tokens, uploadPhoto);
    }

    public void getUserPhototo(String id) {
        // Loads the album for id; the repository posts the full response on getPhoto.
        mRepository.getUserPhotot(getPhoto, id);
    }

    public void getUserDelPhotot(String id) {
        mRepository.getUserDelPhotot(getDelPhoto, id);
    }

    public void setBackGround(String id) {
        mRepository.setBackGround(setPhoto, id);
    }

    public void getShielding(String id, String type) {
        mRepository.getShielding(getShielding, id, type);
    }

    public void addPraise(int target_type, String target_id) {
        mRepository.addPraise(target_type, target_id, addPraise);
    }

    /**
     * Forwards to the repository's getOtherNoDisturbSetting under the caller's key, which receives
     * the setting or null.
     */
    public void getMyNoDisturbSetting(String sourceMark, String id) {
        mRepository.getOtherNoDisturbSetting(sourceMark, id);
    }

    public void getUserGiftWallNew(String uid) {
        // Nothing is posted to a key; observe the repository's giftNewEntity for the result.
        mRepository.getUserGiftWallNew(uid);
    }

    public void getUserGiftWall(String sourceMark, int page, int pagesize) {
        mRepository.getUserGiftWall(sourceMark, page, pagesize);
    }

}
