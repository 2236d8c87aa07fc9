/*
 * Sends the main tab's network requests through apiService and hands each result to the UI as a
 * LiveBus event, mostly under an event key that the caller passes in as DATA. Each call is
 * scheduled with RxSchedulers.io_main(). Every request except the log upload is registered through
 * addDisposable. Several methods post null on failure, so a listener receives an answer either
 * way. The config requests also copy server flags into AppMemContext, AppLocalContext and SPUtils.
 * getGiftResource keeps the last gift resource version in SPUtils and downloads animation files on
 * its own thread, guarded by DownloadUtil.giftResourceDowning.
 */
package com.lannetro.soundscape.suspension;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.sourece.BaseFanQieRepository;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.AppConfigEntity;
import com.lannetro.soundscape.data.entity.AppInfoEntity;
import com.lannetro.soundscape.data.entity.ChooseRecommendRoomEntity;
import com.lannetro.soundscape.data.entity.ChooseYoungBoyEntity;
import com.lannetro.soundscape.data.entity.DownloadUtil;
import com.lannetro.soundscape.data.entity.FateConfigEntity;
import com.lannetro.soundscape.data.entity.GiftResourceEntity;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.RoomInfo;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 主页
 */
public class MainTabRepository extends BaseFanQieRepository {

    private static final String TAG = "MainTabRepository";

    /**
     * These three pieces build both the download URL and the local file name as prefix + gift id +
     * extension, so gid 1311 with an mp4 resource becomes "mgift1311.mp4".
     */
    private final String MGIFT = "mgift";
    private final String _SVGA = ".svga";
    private final String _MP4 = ".mp4";

    public MainTabRepository() {

    }

    /**
     * Makes no network call: it reads the unread count saved in AppCnfSpHelper and rebroadcasts it
     * on the notice event so badges can refresh from the local value.
     */
    public void initUnreadNoticeNum(){
        int unReadNum = AppCnfSpHelper.getInstance().getUnreadNoticeNum();
        LogUtils.e("notice","un read = "+unReadNum);
        LiveBus.getDefault().postEvent(CommEventUtil.EVENT_UI_NOTICE_UNREADNUM,unReadNum);
    }

    /**
     * 获取房间信息
     *
     * @param room_id
     */
    public void getRoomInfo(int room_id, String DATA) {
        // The caller picks the event key through DATA, so several screens can request room info
        // without receiving each other's results.
        addDisposable(apiService.getRoomInfo(room_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<RoomInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RoomInfo> rspData) {
                        // A response whose code is not RESP_OK_CODE posts nothing at all, while a
                        // transport failure below posts null; a listener may therefore never hear
                        // back for a rejected request.
                        if (null != rspData && rspData.getCode() == HttpConstants.RESP_OK_CODE) {
                            RoomInfo roomInfo = rspData.getData();
                            LiveBus.getDefault().absPostEvent(DATA, roomInfo);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(DATA, null);
                    }
                }));
    }

    /**
     * 验证房间密码
     *
     * @param room_uid
     * @param room_pwd
     */
    public void verifyRoomLock(String DATA, String room_uid, String room_pwd) {
        // The password check returns only a bare BaseResponse, and the listener must read its code
        // to learn whether the password matched.
        addDisposable(apiService.verifyRoomLock(room_uid,room_pwd)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse rspData) {
                        // Both branches post the whole response, whatever its code, so the
                        // decision about success rests with the subscriber of DATA.
                        if (null != rspData && rspData.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(DATA, rspData);
                        }else {
                            LiveBus.getDefault().absPostEvent(DATA, rspData);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure nothing is posted to DATA; the user only sees the message as
                        // a toast, and only when it is non-empty.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }));
    }

    public void getIsLock(String DATA, String room_id) {
        // Posts the LockStatusEntity payload on success and null for both a non-OK code and a
        // failure, so a listener can treat null as "status unknown".
        addDisposable(apiService.getIsLock(room_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<LockStatusEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<LockStatusEntity> rspData) {
                        if (null != rspData && rspData.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(DATA, rspData.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(DATA, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(DATA, null);
                    }
                }));
    }

    /**
     * 检测更新
     *
     * @param DATA
     */
    public void checkUpdate(String DATA) {
        // The update check sends the channel from AppMemContext.UM_CHANNEL with each request. The
        // result goes through postData from the base repository rather than absPostEvent.
        addDisposable(apiService.checkUpdate(AppMemContext.UM_CHANNEL, "1")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppInfoEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppInfoEntity> rspData) {
                        // The payload is forwarded without looking at the response code, so a
                        // non-OK response still posts whatever getData() returns.
                        postData(DATA, rspData.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(DATA, null);
                    }
                }));
    }

    /**
     * 获取缘分配置
     *
     * @param DATA
     */
    public void fateConfig(String DATA) {
        // Works like checkUpdate: the data is posted as received on success, and null is posted on
        // failure.
        addDisposable(apiService.fateConfig()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FateConfigEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FateConfigEntity> rspData) {
                        postData(DATA, rspData.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(DATA, null);
                    }
                }));
    }

    /**
     * 获取app配置
     */
    public void getAppConfig() {
        // Loads the full server config and spreads it over several stores. Some flags go to
        // AppLocalContext, some to static fields in AppMemContext, and some to SPUtils string
        // keys. The theme is broadcast once all of these have been written.
        addDisposable(apiService.getServerConfig()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppConfigEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppConfigEntity> rspData) {
                        // Only an OK response with a non-null body changes anything. In every
                        // other case the earlier values of these flags stay in place.
                        if (null != rspData && rspData.getCode() == HttpConstants.RESP_OK_CODE) {
                            AppConfigEntity serverConfigEntity = rspData.getData();
                            if (null != serverConfigEntity) {
                                //同步配置
                                // 是否显示爱情墙
                                AppLocalContext.INSTANCE.setIsShowLoveWallState(serverConfigEntity.getList_entry());
                                // 弹窗延迟时长
                                AppMemContext.showDialogLazyTime = serverConfigEntity.getOpen_heartbeat_wait_time();
                                // 是否使用h5充值
                                AppMemContext.is_use_h5_recharge = serverConfigEntity.getIs_use_h5_recharge();
                                // 是否显示红包功能
                                AppLocalContext.INSTANCE.setIsShowRedPackState(serverConfigEntity.getRedpack());
                                // 主播收益入口
                                AppLocalContext.INSTANCE.setAnchorRevenueState(serverConfigEntity.getAnchor_revenue());
                                // 助理uid
                                SPUtils.getInstance().put("assistant_uid", serverConfigEntity.getAssistant_uid()+"");
                                // 活动中心uid
                                SPUtils.getInstance().put("activity_center_uid",serverConfigEntity.getActivity_uid()+"");
                                // 主播助理uid
                                Integer anchor_assistant_uid = serverConfigEntity.getAnchor_assistant_uid();
                                // A missing anchor assistant uid is stored as an empty string
                                // rather than the text "null", so readers of this key can test for
                                // emptiness.
                                SPUtils.getInstance().put("anchor_assistant_uid",anchor_assistant_uid!=null ? anchor_assistant_uid+"" : "");
                                //如果有客服服务
                                if (null != serverConfigEntity.getCustomer_service()) {
                                    AppMemContext.officialQQ = serverConfigEntity.getCustomer_service().getQq();
                                    AppMemContext.officialTime = serverConfigEntity.getCustomer_service().getService_time();
                                    // gift_lock_level is updated only inside the customer service
                                    // block, so when the server omits customer_service it keeps
                                    // its previous value.
                                    AppMemContext.gift_lock_level = serverConfigEntity.getGift_lock_level();
                                }
                                if(null != serverConfigEntity.getPay_type()){
                                    if(null != serverConfigEntity.getPay_type().getZfb()){
                                        // TextUtils.equals returns false when is_use is null, so a
                                        // payment channel is switched on only when the server
                                        // sends exactly "1".
                                        AppMemContext.is_zfb_use = TextUtils.equals(serverConfigEntity.getPay_type().getZfb().getIs_use(),"1");
                                    }
                                    if(null != serverConfigEntity.getPay_type().getWx()){
                                        AppMemContext.is_wx_use = TextUtils.equals(serverConfigEntity.getPay_type().getWx().getIs_use(),"1");
                                    }
                                }
                                // The theme event is posted last, so a listener that reacts to it
                                // can already read the flags written above.
                                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_THEME_CONFIG_UPDATED, serverConfigEntity.getTheme());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure is only logged. No event is posted, and every config value
                        // stays as it was.
                        LogUtils.e(TAG, "onFailure : " + msg);
                    }
                }));
    }

    /**
     * 获取简要服务配置
     */
    public void getServerConfigSimple() {
        // A lighter config call. It stores only the sign-in window flag, then reports completion
        // on EVENT_CONFIG_SEVICE_MAIN_SUCCESS.
        addDisposable(apiService.getServerConfigSimple()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<AppConfigEntity>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AppConfigEntity> rspData) {
                        if (null != rspData && rspData.getCode() == HttpConstants.RESP_OK_CODE) {
                            AppConfigEntity serverConfigEntity = rspData.getData();
                            if (null != serverConfigEntity) {
                                // 签到弹窗
                                AppLocalContext.INSTANCE.setIsSignWindow(serverConfigEntity.getSign_window());
                                //同步配置
                                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_THEME_CONFIG_UPDATED, serverConfigEntity.getTheme());
                                // True is posted only after the theme event, so listeners that
                                // wait for this signal see the theme already dispatched. A non-OK
                                // code or a null body posts neither event.
                                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CONFIG_SEVICE_MAIN_SUCCESS, true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A transport failure posts false, which lets the waiting screen continue
                        // instead of waiting for a true that will not come.
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CONFIG_SEVICE_MAIN_SUCCESS, false);
                    }
                }));
    }

    /**
     * 下载礼物资源
     */
    public void getGiftResource() {
        // This returns early while a download pass is running. The flag is set on the main thread
        // just before the worker thread starts, and cleared when that thread finishes or when the
        // request fails.
        if (DownloadUtil.giftResourceDowning) return;
        // The request always goes out when the flag is clear. Whether any file is downloaded is
        // decided in onSuccess against the cached version.
        addDisposable(apiService.getGiftResource()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<GiftResourceEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<GiftResourceEntity> rspData) {
                        // Checked again because another pass may have started while this request
                        // was in flight; only one download thread is started at a time.
                        if (DownloadUtil.giftResourceDowning) return;
                        if (null != rspData && null != rspData.getData()) {
                            GiftResourceEntity newGiftRes = rspData.getData();
                            //获取配置
                            String local = SPUtils.getInstance().getString("gift_resource");
                            GiftResourceEntity localGiftRes = null;
                            if (TextUtils.isEmpty(local)) {
                            } else {//本地有资源数据
                                // The cached JSON holds only the version and the two base URLs
                                // written below, not the gift list.
                                localGiftRes = new Gson().fromJson(local, GiftResourceEntity.class);
                            }
                            // Everything is fetched again when nothing is cached or the versions
                            // differ. For example, cached 5 and new 6 gives true, so the directory
                            // is cleared and all items download; cached 6 and new 6 gives false,
                            // and only missing files are fetched.
                            final boolean needDeleteAll = localGiftRes == null || localGiftRes.getVersion() != newGiftRes.getVersion();
                            final String mp4BaseUrl = newGiftRes.getMp4BaseUrl();
                            final String svgBaseUrl = newGiftRes.getSvgBaseUrl();
                            // The version is added as a query string, so with version 7 a gift
                            // 1311 svga URL ends in "mgift1311.svga?v=7". The file on disk is
                            // still "mgift1311.svga".
                            final String version = "?v=" + newGiftRes.getVersion();
                            GiftResourceEntity cacheGiftRes = new GiftResourceEntity();
                            cacheGiftRes.setVersion(newGiftRes.getVersion());
                            cacheGiftRes.setMp4BaseUrl(newGiftRes.getMp4BaseUrl());
                            cacheGiftRes.setSvgBaseUrl(newGiftRes.getSvgBaseUrl());
                            final List<GiftResourceEntity.GiftListBean> list = newGiftRes.getGiftList();
                            // Set before the thread starts so that a response arriving in the
                            // meantime returns at the check in onSuccess rather than starting a
                            // second thread.
                            DownloadUtil.giftResourceDowning = true;
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    DownloadUtil.giftResourceDowning = true;
                                    // Gift files live in the app's external Movies files directory
                                    // under u_cache/mp4/gift, for both mp4 and svga. This is the
                                    // same directory the loop below writes to.
                                    File oldFileDir = new File(AppMemContext.mAppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift");
                                    if (needDeleteAll) {//如果资源版本相同，那么不用全部删除，版本不同就直接删除所有的
                                        if (oldFileDir.exists()) {
                                            // listFiles returns null when the path cannot be
                                            // listed, so the null check keeps the clear-out from
                                            // throwing.
                                            File[] childs = oldFileDir.listFiles();
                                            if (childs != null) {
                                                for (File childFile : childs) {
                                                    childFile.delete();
                                                }
                                            }
                                        }
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        GiftResourceEntity.GiftListBean item = list.get(i);
                                        String restype = item.getRestype();
                                        //判断类型并下载从后台拿的 mgift1311.mp4
                                        String url = "";
                                        String fileName = "";
                                        // Only restype "2" (svga) and "3" (mp4) are downloaded.
                                        // Any other value, including null, skips the item and
                                        // leaves no file behind.
                                        if (TextUtils.equals("2", restype)) {//可支持svg
                                            url = svgBaseUrl + MGIFT + item.getGid() + _SVGA + version;
                                            fileName = MGIFT + item.getGid() + _SVGA;
                                        } else if (TextUtils.equals("3", restype)) {//可支持mp4
                                            url = mp4BaseUrl + MGIFT + item.getGid() + _MP4 + version;
                                            fileName = MGIFT + item.getGid() + _MP4;
                                        } else {//非支持类型，不下载
                                            continue;
                                        }
                                        // 判断文件是否原来存在，不存在才下载,然后,如果本地配置项版本变了的话，就需要更新所有资源
                                        File targetFile = new File(new File(AppMemContext.mAppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift"), fileName);
                                        //是否需要下载
                                        boolean needDownload = needDeleteAll || !targetFile.exists();
                                        DownloadUtil.downloadFile1(url, new File(AppMemContext.mAppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift"), fileName, needDownload);
                                        // The cache entry is rewritten after every item, each time
                                        // with the new version. An empty gift list never reaches
                                        // this line, so the stored version stays as it was.
                                        SPUtils.getInstance().put("gift_resource", new Gson().toJson(cacheGiftRes));
                                    }
                                    // Cleared only after the loop has finished, so getGiftResource
                                    // keeps returning early while any item is still being handled.
                                    DownloadUtil.giftResourceDowning = false;
                                }
                            }.start();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Clearing the flag here lets a later call try again after a failed
                        // request.
                        DownloadUtil.giftResourceDowning = false;
                        LogUtils.e("getGiftResource error:code=" + code + ",msg=" + msg);
                    }
                }));
    }


    /**
     * 首页—推荐少年数据请求
     */
    public void chooseYoungBoyData(String DATA) {
        // Posts the payload whatever the response code is, and posts null only when the request
        // itself fails.
        addDisposable(apiService.chooseYoungBoyData()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<ChooseYoungBoyEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<ChooseYoungBoyEntity> rspData) {
                        LiveBus.getDefault().absPostEvent(DATA, rspData.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(DATA, null);
                    }
                }));
    }

    /**
     * 首页-随机推荐房间
     */
    public void chooseRecommendRoomData(String DATA) {
        addDisposable(apiService.chooseRecommendRoomData()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<ChooseRecommendRoomEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<ChooseRecommendRoomEntity> rspData) {
                        // Unlike chooseYoungBoyData, this checks the code, so a non-OK response
                        // reaches listeners as null, just like a failure.
                        if(rspData.getCode() == HttpConstants.RESP_OK_CODE){
                            LiveBus.getDefault().absPostEvent(DATA, rspData.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(DATA, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(DATA, null);
                    }
                }));
    }

    /**
     * 上传错误日志
     */
    public void uploadFile(File file) {
        // Sends the file as a multipart part named "collapse". Unlike the other calls, this
        // subscription is not passed to addDisposable.
        LogUtils.e(TAG,file.getName());
        // 创建 RequestBody，用于封装 File 参数
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // 创建 MultipartBody.Part。参数 key 为 'collapse'，服务器会用这个 key 来获取文件
        MultipartBody.Part body =
            MultipartBody.Part.createFormData("collapse", file.getName(), requestFile);
        apiService.uploadFile(1,body)
            .compose(RxSchedulers.io_main())
            .subscribeWith(new RxSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    LogUtils.e(TAG,"上传成功");
                    if(file.exists()){
                        // After a successful upload the file is renamed to "errorLog-" plus the
                        // current time. A later upload of the original name will then not find it
                        // again.
                        FileUtils.rename(file,"errorLog-"+ TimeUtils.getNowString() +".txt");
                    }
                }

                // A failed upload does nothing, so the file keeps its original name and can be
                // sent again next time.
                @Override
                public void onFailure(String msg, int code) {

                }
            });
    }

    /*
    获取自己的免扰设置
     */
    public void getMyDisturbSetting(String DATA){
        // Posts the no-disturb settings on an OK code, and null for any other code or on failure,
        // so listeners get exactly one answer per request.
        addDisposable(apiService.getMyNoDisturbSetting()
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<NoDisturbSettingEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse rspData) {
                        // onSuccess takes the raw BaseResponse type, so getData() is posted as an
                        // untyped value; listeners must cast it to NoDisturbSettingEntity.
                        if (rspData.getCode() == HttpConstants.RESP_OK_CODE) {
                            LiveBus.getDefault().absPostEvent(DATA, rspData.getData());
                        }else {
                            LiveBus.getDefault().absPostEvent(DATA, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LiveBus.getDefault().absPostEvent(DATA, null);
                    }
                }));
    }

}
