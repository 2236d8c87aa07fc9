/*
 * Serves the personal-profile screen by turning UI requests into repository calls. Most methods
 * forward to mRepository, which comes from AbsViewModel, or to mHomeViewerRepository, and hand
 * over one of the key strings declared below. Some calls pass a shared UserEventUtil constant, a
 * literal path, or an OnResponseListener instead. Methods that need the current user read it from
 * AppMemContext.getUserEntiry() at call time. The refresh methods only reach the UI after
 * setiUserView has attached a view, and getVideoState posts its outcome straight to LiveBus.
 */
package com.lannetro.soundscape.ui.activity.home.mine;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.user.IUserView;
import com.lannetro.soundscape.app.vm.VideoSignVM;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.HomeViewerRepository;
import com.lannetro.soundscape.data.entity.SignVideoEntity;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.rx.RxSubscriber;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.HashMap;

/**
 * description 我的
 */
public class MineViewModel extends AbsViewModel<MineRepository> {
    /**
     * These keys are static, so every MineViewModel instance shares them, and each one comes from
     * EventKeyUtil.getShortEventKey("chat"). The instance keys further down are instead produced
     * separately for each object by EventKeyUtil.getEventKey().
     */
    public static final String EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT = EventKeyUtil.getShortEventKey("chat");
    public static final String EVENT_CHAT_GET_UPLOAD_USER_SOUND_FAIL = EventKeyUtil.getShortEventKey("chat");
    public static final String EVENT_CHAT_GET_SOUND_COPY_WRITING = EventKeyUtil.getShortEventKey("chat");
    public static final String EVENT_RECORD_FINISH = EventKeyUtil.getShortEventKey("chat");

    public static final String EVENT_CLOSE_ACTIVITY = EventKeyUtil.getShortEventKey("chat");
    private Activity context;
    public int nobleId = 1;
    public MutableLiveData<UserInfoEntity> userInfoData = new MutableLiveData<>();

    /**
     * Instance key fields are filled in when the object is constructed, so each MineViewModel
     * holds its own set. Every request method passes its matching field to the repository as that
     * call's identifier.
     */
    public String getJobList = EventKeyUtil.getEventKey();
    public String logoutEk = EventKeyUtil.getEventKey();

    /**
     * Created eagerly for each ViewModel and separate from the base-class mRepository. Because the
     * field is public it can be reassigned; getLabelList and saveUserLabel check it for null,
     * while getUserInfoVoice, getBeckoning, getRecommendAvatar, getRandomNickname and getBalance
     * dereference it directly.
     */
    public HomeViewerRepository mHomeViewerRepository = new HomeViewerRepository();

    public String getcommomkey = EventKeyUtil.getEventKey();
    public String mineInfoEk = EventKeyUtil.getEventKey();
    public String guardlistkey = EventKeyUtil.getEventKey();    //主播的守护列表
    public String guarduserlistkey = EventKeyUtil.getEventKey();   //用户的守护列表
    public String freezeUserGuardkey = EventKeyUtil.getEventKey();    //冻结用户排序列表
    public String getUserInfo = EventKeyUtil.getEventKey();
    public String getUserSound = EventKeyUtil.getEventKey();
    public String getCancleFollow = EventKeyUtil.getEventKey();
    public String getShielding = EventKeyUtil.getEventKey();
    public String getAddFollow = EventKeyUtil.getEventKey();

    public String getUserDress = EventKeyUtil.getEventKey();
    public String getGuardInfo = EventKeyUtil.getEventKey();
    public String getNeedMoney = EventKeyUtil.getEventKey();
    public String getrelieveGuard = EventKeyUtil.getEventKey();
    public String getUserPhoto = EventKeyUtil.getEventKey();
    public String getOtherUserSound = EventKeyUtil.getEventKey();
    public String getOtherUserInfoData = EventKeyUtil.getEventKey();
    public String getUserInfoData = EventKeyUtil.getEventKey();
    public String getuserOtherInfo = EventKeyUtil.getEventKey();
    public String getMonthlyCardInfo = EventKeyUtil.getEventKey();
    public String getDelPhoto = EventKeyUtil.getEventKey();   //删除照片
    public String resortPhoto = EventKeyUtil.getEventKey();   //重新排序
    public String uplodHeadImgEk = EventKeyUtil.getEventKey();
    public String uplodHeadImgEk_t = EventKeyUtil.getEventKey();    //重试上传
    public String updateUserInfoEk = EventKeyUtil.getEventKey();
    public String taskEventKey = EventKeyUtil.getEventKey();    //今日任务
    public String updateNickName = EventKeyUtil.getEventKey();
    public String updateSign = EventKeyUtil.getEventKey();
    public String updateSex = EventKeyUtil.getEventKey();
    public String updateCity = EventKeyUtil.getEventKey();
    public String updateBirthday = EventKeyUtil.getEventKey();        //生日修改
    public String bindPhone = EventKeyUtil.getEventKey();

    public String getLabelList = EventKeyUtil.getEventKey();
    public String getUserLabelList = EventKeyUtil.getEventKey();
    public String updateUserLabel = EventKeyUtil.getEventKey();
    public String getUserInfoVoice = EventKeyUtil.getEventKey();
    public String getBeckoning = EventKeyUtil.getEventKey();
    public String getUserRecommendAvatar = EventKeyUtil.getEventKey();
    public String randomNickname = EventKeyUtil.getEventKey();

    public String personDynamicList = EventKeyUtil.getEventKey();
    public String praiseDynamic = EventKeyUtil.getEventKey();               //点赞
    public String cancelDynamicPraise = EventKeyUtil.getEventKey();         //取消点赞
    public String setDynamicStickey = EventKeyUtil.getEventKey();         //置顶
    public String cancelDynamicStickey = EventKeyUtil.getEventKey();          //取消置顶
    public String deleteDynamic = EventKeyUtil.getEventKey();             //删除
    public String getBackList = EventKeyUtil.getEventKey();             //获取背景列表
    public String setBack = EventKeyUtil.getEventKey();             //设置背景
    public String defaultFouceResponse = EventKeyUtil.getEventKey();    //首页弹窗统一匹配
    public String defaultGiftResponse = EventKeyUtil.getEventKey();     //礼物页面弹窗统一匹配的通道
    public String fouceInfoResponse = EventKeyUtil.getEventKey();       //首页自定义窗口匹配成功的数据回调
    public String giftInfoResponse = EventKeyUtil.getEventKey();       //礼物页面自定义窗口匹配成功的数据回调
    public String upLoadImageResponse = EventKeyUtil.getEventKey();     //上传图片返回的地址


    public String userNobleInfoList = EventKeyUtil.getEventKey();      //个人贵族信息
    public String noblePricePower = EventKeyUtil.getEventKey();      //获取贵族价格和特权
    public String nobleOrderPower = EventKeyUtil.getEventKey();    //创建订单
    public String nobleOrderPayFailPower = EventKeyUtil.getEventKey();    //查询订单
    public String scorereProtect = EventKeyUtil.getEventKey();      //守护

    public String getMineDressKey = EventKeyUtil.getEventKey();
    public String uploadMineAlbumKey = EventKeyUtil.getEventKey();
    public String getUserDressKey = EventKeyUtil.getEventKey();//使用道具查询
    public String delMineAlbumKey = EventKeyUtil.getEventKey();
    public String getUserPrologue = EventKeyUtil.getEventKey();   //查询个人主播序言
    public String updateUserInfo = EventKeyUtil.getEventKey();   //修改个人信息 包含主播序言
    public String getUserInfoEdit = EventKeyUtil.getEventKey();   //编辑资料获取数据
    public String realPersonAuth = EventKeyUtil.getEventKey();   //真人认证
    public String reportUser = EventKeyUtil.getEventKey();   //举报用户
    public String getRechargeList = EventKeyUtil.getEventKey();   //充值列表
    public String getUserwallet = EventKeyUtil.getEventKey();   //个人资产
    public String getLikePhoto = EventKeyUtil.getEventKey();
    public String getLikeHeadimg = EventKeyUtil.getEventKey();
    public String getOrder = EventKeyUtil.getEventKey();   //充值订单列表
    public String ybTaskList = EventKeyUtil.getEventKey();   //元宝任务列表
    public String reportDynamic = EventKeyUtil.getEventKey();   //举报动态
    public String reportComment = EventKeyUtil.getEventKey();   //举报评论
    public String bindCode = EventKeyUtil.getEventKey();   //认证信息
    public String rechargeLuckAward = EventKeyUtil.getEventKey();   //充值活动
    public String getGiftList = EventKeyUtil.getEventKey();   //获取当前房间礼物列表
    public String getYbsend = EventKeyUtil.getEventKey();
    public String mealInfo = EventKeyUtil.getEventKey();   //获取套餐信息
    public String getUserGiftWall = EventKeyUtil.getEventKey();   //获取玩家赠送礼物的用户
    public String reportRoom = EventKeyUtil.getEventKey();   //举报房间
    public String getShareInfo = EventKeyUtil.getEventKey();   //获取分享信息

    public String getUsePropIndexKey = EventKeyUtil.getEventKey();   //获取已使用道具列表
    public String getuseChangeNamePropKey = EventKeyUtil.getEventKey();   //使用改名卡
    public String getMineBannerKey = EventKeyUtil.getEventKey();   //获取个人中心轮播

    /**
     * 构造方法
     *
     * @param application 上下文
     */
    public MineViewModel(Application application) {
        super(application);
    }

    public void uploadHeadImage(String pathUrl) {
        // A first head-image upload is tagged with uplodHeadImgEk, whereas the retry variant below
        // uses uplodHeadImgEk_t plus a count, so the two kinds of result carry different keys.
        mRepository.upImgToQiniu(pathUrl, uplodHeadImgEk);
    }

    public void upImgToQiniu_t(String pathUrl, int num) {
        mRepository.upImgToQiniu_t(pathUrl, num, uplodHeadImgEk_t);
    }

    public void updateUserdata(String nickName, String sign, String sex, String city, String birthday) {
        // The repository takes the key between city and birthday, so the argument order here
        // differs from this method's own parameter order.
        mRepository.updateUserInfo(nickName, sign, sex, city, updateUserInfoEk, birthday);
    }

    // 修改昵称
    public void updateNikeName(String nickName) {
        // Single-field edits build a map holding only the changed field. This overload reports
        // through the updateNickName key, while updateSign and updateSex report through the
        // caller's listener.
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", nickName);
        mRepository.updateUserInfo(updateNickName, params);
    }

    // 修改个性签名
    public void updateSign(String signature, OnResponseListener<Boolean> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("signature", signature);
        // The listener overload is used here, so the result goes to the callback and no key field
        // is involved.
        mRepository.updateUserInfo(params, listener);
    }

    // 修改性别
    public void updateSex(String sex, OnResponseListener<Boolean> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        mRepository.updateUserInfo(params, listener);
    }

    // 修改生日
    public void updateBirthday(String birthday) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("birthday", birthday);
        mRepository.updateUserInfo(updateBirthday, params);
    }

    //获取个人信息
    public void getUserInfoData() {

        // When there is no user entity or its uid is empty, nothing is requested and no result
        // with getUserInfoData will follow.
        if (AppMemContext.getUserEntiry() != null && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()))
            mRepository.getUserInfoData(getUserInfoData, AppMemContext.getUserEntiry().getUid());

    }

    public void getUserOtherInfo() {

        // Uses the same guard as getUserInfoData, but the result is tagged with getuserOtherInfo.
        if (AppMemContext.getUserEntiry() != null && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()))
            mRepository.getUserOtherInfo(getuserOtherInfo, AppMemContext.getUserEntiry().getUid());

    }

    //获取送周卡月卡信息
    public void getMonthlyCardInfo() {
        mRepository.getMonthlyCardInfo(getMonthlyCardInfo);
    }

    //获取个人语音
    public void getUserSound() {

        // Reads the uid without any guard, so AppMemContext.getUserEntiry() must already be
        // non-null when this is called.
        mRepository.getUserDataSound(getUserSound, AppMemContext.getUserEntiry().getUid());

    }

    //获取常用语
    public void getUserQuickWordss() {

        mRepository.getCoomoEcpress(getcommomkey);

    }

    public void getLabelList() {
        // Label operations go through mHomeViewerRepository rather than mRepository.
        if (mHomeViewerRepository != null)
            mHomeViewerRepository.getLabelList(getLabelList);
    }

    //主播的守护列表
    public void getAnchorGuardList(String type, int page, int pageSize) {
        // Type, page and pageSize are forwarded unchanged behind the guardlistkey key.
        mRepository.getAnchorGuardList(guardlistkey, type, page, pageSize);
    }

    //冻结用户守护列表
    public void getFreezeUserGuard(int p, int r, int type) {
        // The p, r and type values are passed on in the same order, after freezeUserGuardkey.
        mRepository.getFreezeUserGuard(freezeUserGuardkey, p, r, type);
    }

    //用户的守护列表
    public void getUserGuardList(String type, int page, int pageSize) {
        mRepository.getUserGuardList(guarduserlistkey, type, page, pageSize);
    }

    public void saveUserLabel(String lable) {
        if (mHomeViewerRepository != null)
            mHomeViewerRepository.saveUserLabel(lable, updateUserLabel);
    }

    public void getUserInfoVoice(String id) {
        // Unlike getUserSound(String, String), this uses mHomeViewerRepository and the
        // getUserInfoVoice key.
        mHomeViewerRepository.getUserInfoVoice(id, getUserInfoVoice);
    }

    public void getBeckoning(String refreshTime) {
        mHomeViewerRepository.getBeckoning(refreshTime, getBeckoning);
    }

    public void getRecommendAvatar(String sex) {
        mHomeViewerRepository.getRecommendAvatar(sex, getUserRecommendAvatar);
    }

    public void getRandomNickname(String sex) {
        mHomeViewerRepository.getRecommendAvatar(sex, randomNickname);
    }

    public void getBalance() {
        // A literal endpoint path is passed in place of a key field.
        mHomeViewerRepository.getBalance("ucenter/user/getBalance");
    }

    /**
     * 获取用户相册
     */
    public void getUserAlbum(String userId) {
        // Uses the shared UserEventUtil.EVENT_GET_USER_ALBUM constant rather than an instance key,
        // so the album result carries the same identifier whichever ViewModel requested it.
        mRepository.getUserAlbum(userId, UserEventUtil.EVENT_GET_USER_ALBUM);
    }

    /**
     * 删除相册
     */
    public void delUserAlbum(int id) {
        // The album entry is identified by its int id, and the result is tagged with
        // delMineAlbumKey.
        mRepository.delUserAlbum(id, delMineAlbumKey);
    }

    /**
     * 获取上传到七牛云的token
     */
    public void uploadSingleAlbumUserAlbum(String path, int type) {
        // The path and type are handed to uploadSingleAlbumToQiniu together with
        // uploadMineAlbumKey.
        mRepository.uploadSingleAlbumToQiniu(path, type, uploadMineAlbumKey);
    }

    /**
     * 获取个人的开场白
     */
    public void getUserPrologue() {
        mRepository.getUserPrologue(getUserPrologue);
    }

    /**
     * 修改个人信息 包含主播序言
     */
    public void updateUserInfo(HashMap<String, Object> params) {
        // Sends any caller-built map of profile fields under the updateUserInfo key.
        mRepository.updateUserInfo(updateUserInfo, params);
    }

    public void updateUserInfo(HashMap<String, Object> params, OnResponseListener<Boolean> listener) {
        // Same request, but the result reaches the supplied listener instead of a key.
        mRepository.updateUserInfo(params, listener);
    }

    public void getUserInfoEdit() {
        // Only checks that the user entity exists; unlike getUserInfoData, it does not skip the
        // call when the uid is empty.
        if (AppMemContext.getUserEntiry() != null)
            mRepository.getUserInfo(AppMemContext.getUserEntiry().getUid(), getUserInfoEdit);
    }


    public void getReportUser(HashMap<String, String> params) {
        // The report methods pass the caller's string map through unchanged, each with its own
        // key: reportUser, reportDynamic, reportComment or reportRoom.
        mRepository.getReportUser(params, reportUser);
    }

    public void getReportDynamic(HashMap<String, String> params) {
        mRepository.getReportDynamic(params, reportDynamic);
    }

    public void getReportComment(HashMap<String, String> params) {
        mRepository.getReportComment(params, reportComment);
    }

    public void postReportRoom(HashMap<String, String> params) {
        mRepository.postReportRoom(params, reportRoom);
    }


    public void getRechargeList() {
        mRepository.getRechargeList(getRechargeList);

    }

    public void getUserWallet() {
        mRepository.getUserWallet(getUserwallet);

    }

    public void getOrder(int status,int payType, String startTime, int p, int r) {
        // A null startTime is replaced with an empty string before forwarding. For example,
        // getOrder(0, 1, null, 1, 20) calls the repository with (0, 1, "", 1, getOrder, 20),
        // because the key sits between p and r.
        if (startTime == null) {
            startTime = "";
        }
        mRepository.getOrder(status,payType, startTime, p, getOrder, r);

    }

    public void getLikePhoto(int photoId, int toUid) {
        // Both ids are forwarded as ints, tagged with getLikePhoto.
        mRepository.getLikePhoto(photoId, toUid, getLikePhoto);

    }

    public void getLikeHeadimg(int userId) {
        mRepository.getLikeHeadimg(userId, getLikeHeadimg);

    }


    /**
     * 根据订单号查询订单状态
     */
    public void checkOrder(String orderNo) {
        // Takes the order number plus a literal path string; no key field is used.
        mRepository.checkOrder(orderNo, "/mobile/pay/checkOrder");
    }

    public void getUsePropIndex() {
        // Both prop methods skip the request entirely when mRepository is null.
        if (mRepository != null)
            mRepository.getUsePropIndex(getUsePropIndexKey);
    }

    public void getuseChangeNameProp(String cardid, String nickName) {
        if (mRepository != null)
            mRepository.getuseChangeNameProp(getuseChangeNamePropKey, cardid, nickName);
    }

    public void logout() {
        mRepository.logout(logoutEk);
    }

    /**
     * 获取分享信息
     */
    public void getShareInfo(String uid) {
        // Uses the shared UserEventUtil.EVENT_SHARE_INFO constant, with the uid placed after it.
        mRepository.getShareInfo(UserEventUtil.EVENT_SHARE_INFO, uid);
    }

    public void getMineBanner() {
        mRepository.getMineBanner(getMineBannerKey);
    }

    public void getAppConfig(){
        // Reports under the shared UserEventUtil.EVENT_PAY_INFO constant rather than an instance
        // key.
        mRepository.getAppConfig(UserEventUtil.EVENT_PAY_INFO);
    }


    /**
     * 上传音频获取token
     */
    public void getUploadUserSound(String path, int voiceTime) {
        // Only the file path and the voice length are passed on, with no key or listener.
        mRepository.getUploadUserSoundToken(path, voiceTime);
    }


    /**
     * 获取语音文案
     */
    public void getSoundCopywriting() {
        // No argument or key is passed here.
        mRepository.getSoundCopywriting();
    }


    /**
     * 获取用户语音
     */
    public void getUserSound(String userId, String id) {
        // This two-argument overload calls getUserInfoVoice on mRepository, which is a different
        // request from the no-argument getUserSound above.
        mRepository.getUserInfoVoice(userId, id);
    }

    public void getJobList() {
        mRepository.getJobList(getJobList);
    }


    /**
     * Starts out null and is set only through setiUserView. The refresh methods below do nothing
     * until it has been set.
     */
    private IUserView iUserView;

    public void setiUserView(IUserView iUserView) {
        this.iUserView = iUserView;
    }

    /**
     * 修改表情动画
     */
    public void refreshEmotion(String emoji) {
        // Returns silently when no view is attached, so emotion updates made before setiUserView
        // are dropped rather than queued.
        if (iUserView == null)
            return;

        iUserView.refreshEmotion(emoji);
    }

    /**
     * 修改签名
     */
    public void refreshSignature(String signature) {
        // Same rule as refreshEmotion: without an attached view the signature update is discarded.
        if (iUserView == null)
            return;

        iUserView.refreshSignature(signature);
    }

    /**
     * 检测个人简介视频认证状态
     */
    public void getVideoState(String uid) {
        // The outcome is posted to LiveBus under VideoSignVM's keys rather than any key in this
        // class, so observers must listen on those constants.
        mRepository.getSignVideo(uid, new RxSubscriber<SignVideoEntity>() {
            @Override
            public void onSuccess(SignVideoEntity data) {
                // On success the whole SignVideoEntity is posted under GET_VIDEO_SUCCESS.
                LiveBus.getDefault().absPostEvent(VideoSignVM.GET_VIDEO_SUCCESS, data);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // On failure only the message is posted under GET_VIDEO_FAILURE; errorCode is not
                // passed along.
                LiveBus.getDefault().absPostEvent(VideoSignVM.GET_VIDEO_FAILURE, errorMsg);
            }
        });
    }


}
