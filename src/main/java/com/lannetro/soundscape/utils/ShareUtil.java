/*
 * Shares a live-room link through the Umeng social SDK and reports how the share ended.
 * shareLiveRoom builds a web card from the ShareEntity (URL, title, thumbnail, description), sends
 * it to the platform's third-party target and stores eventKey in a static field. The shared
 * listener then posts true to LiveBus under that key on success and false on cancel, and shows a
 * toast on error. Because mEventKey is static, a share started before an earlier one finishes
 * sends the earlier result to the newer key. The hosting activity must forward onActivityResult so
 * the SDK receives the platform's reply.
 */
package com.lannetro.soundscape.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.data.entity.ShareEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.Platform;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    private static final String TAG = "ShareUtil";
    /**
     * One key shared by all shares in progress, overwritten by each call to shareLiveRoom.
     */
    private static String mEventKey;

    public static void shareLiveRoom(Activity activity, ShareEntity shareEntity, Platform platform, String eventKey){
        mEventKey = eventKey;
        UMWeb web = new UMWeb(shareEntity.getUrl());
        UMImage thumb =  new UMImage(activity, shareEntity.getImage());
        web.setTitle(shareEntity.getTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareEntity.getContent());//描述
        new ShareAction(activity)
                .setPlatform(platform.getThirdParty())
                .withMedia(web)
                .setCallback(shareListener)
                .share();
        Tencent.setIsPermissionGranted(true);
    }

    private static final UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Only WEIXIN, WEIXIN_CIRCLE, QZONE and QQ record a statistics event; any other
            // platform just gets the start log line.
            if(SHARE_MEDIA.WEIXIN == platform){
                StatisticsUtil.tomataEevent("D4");
            }else if(SHARE_MEDIA.WEIXIN_CIRCLE == platform){
                StatisticsUtil.tomataEevent("D5");
            }else if(SHARE_MEDIA.QZONE == platform){
                StatisticsUtil.tomataEevent("D6");
            }else if(SHARE_MEDIA.QQ == platform){
                StatisticsUtil.tomataEevent("D7");
            }
            LogUtils.e(TAG, platform.getName()+" start");
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success is posted under whichever eventKey was stored last.
            LiveBus.getDefault().absPostEvent(mEventKey,true);
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A failure posts no LiveBus event, so code listening on mEventKey gets nothing for
            // errors and sees only the toast.
            ToastUtil.showToast(t.getMessage());
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LiveBus.getDefault().absPostEvent(mEventKey,false);
        }
    };

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        // Must be called from the host activity's onActivityResult, or the SDK never sees the
        // result coming back from the platform app.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
