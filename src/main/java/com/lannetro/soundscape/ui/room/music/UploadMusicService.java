/*
 * Runs music uploads started by UploadMusicActivity in the background and keeps their stored and
 * broadcast state in sync. Each start command hands its entity to QiNiuUploadMusicManager with one
 * shared listener. The listener callbacks set the upload state (1 uploading, 2 uploaded, 3
 * failed), save the entity through RoomLiveMusicDBManager and post it on LiveBus. After a
 * successful file upload, the returned JSON is parsed and its metadata is sent to the room API.
 * uploadCount tracks uploads in flight so the service stops itself after the last one ends.
 */
package com.lannetro.soundscape.ui.room.music;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lannetro.soundscape.app.api.roomapi.RoomApiService;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.utils.MusicContants;
import com.lannetro.soundscape.utils.QiNiuUploadMusicManager;
import com.lannetro.soundscape.utils.rx.HttpHelper;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

public class UploadMusicService extends Service {
    private static final String TAG = "UploadMusicService";
    public static final String UPLOAD_MUSIC="com.lannetro.soundscape.liveroom.service.UploadMusicService";
    /**
     * Counts uploads that have begun but not finished. Example: two starts give 2, the first
     * completion gives 1 and the service keeps running, and the second gives 0 and triggers
     * stopSelf.
     */
    private int uploadCount=0;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through startService; binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent starts no upload and leaves the count unchanged.
        if (intent!=null){
            MusicEntity musicEntity =intent.getParcelableExtra("music");
            QiNiuUploadMusicManager.getInstance().uploadMusic(musicEntity,uploadMusicListener);
            uploadCount++;
        }
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * One listener serves every upload. Each callback receives its own entity, so concurrent
     * uploads update separate records.
     */
    private QiNiuUploadMusicManager.IUploadMusicListener uploadMusicListener=new QiNiuUploadMusicManager.IUploadMusicListener(){

        @Override
        public void uploadProgress(MusicEntity musicEntity, double v) {
            musicEntity.setUploadState(1);
            // The progress fraction is scaled to a whole percent, truncated: 0.427 becomes 42.
            musicEntity.setUploadProgress((int) (v*100));
            RoomLiveMusicDBManager.getInstance(UploadMusicService.this).replaceOrInsertMusic(musicEntity);
            LiveBus.getDefault().absPostEvent(MusicContants.UPLOAD_MUSIC_STATE_CHANGE,musicEntity);
        }

        @Override
        public void uploadResult(String s, MusicEntity musicEntity, boolean b) {
            if (b) {
                Gson gson=new Gson();
                // The storage response JSON supplies the duration, size, key and third values that
                // are forwarded to the metadata request below.
                UploadMusicResponseEntity resEntity = gson.fromJson(s, UploadMusicResponseEntity.class);
                musicEntity.setUploadState(2);
                RoomLiveMusicDBManager.getInstance(UploadMusicService.this).replaceOrInsertMusic(musicEntity);
                LiveBus.getDefault().absPostEvent(MusicContants.UPLOAD_MUSIC_STATE_CHANGE,musicEntity);

                // The duration string is parsed as a float and then truncated to whole units:
                // "183.7" becomes 183, sent as "183".
                Float maxLength = Float.parseFloat(resEntity.getDuration());
                RoomApiService roomApiService = RetrofitHelper.getInstance().create(RoomApiService.class);
                HttpHelper.requestOriginalHttp(roomApiService.uploadMusicInfo(musicEntity.getArtist(),
                        musicEntity.getTitle(), String.valueOf((long) maxLength.floatValue()),
                        resEntity.getSize(), resEntity.getKey(),
                        resEntity.getThird(),musicEntity.getMusicType()), BaseResponse.class, new OnResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showToast(musicEntity.getTitle()+"上传成功");
                        musicEntity.setUploadState(2);
                        RoomLiveMusicDBManager.getInstance(UploadMusicService.this).replaceOrInsertMusic(musicEntity);

                        uploadCount--;
                        // The service stops only when no other upload is still in flight; a count
                        // at or below zero means this was the last one.
                        if (uploadCount<=0){
                            UploadMusicService.this.stopSelf();
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        ToastUtil.showToast(err);
                        musicEntity.setUploadState(3);
                        RoomLiveMusicDBManager.getInstance(UploadMusicService.this).replaceOrInsertMusic(musicEntity);
                        LiveBus.getDefault().absPostEvent(MusicContants.UPLOAD_MUSIC_STATE_CHANGE,musicEntity);
                        uploadCount--;
                        if (uploadCount<=0){
                            UploadMusicService.this.stopSelf();
                        }
                    }
                });

            }
        }

        @Override
        public void uploadFiled(MusicEntity musicEntity, boolean b) {
            // A failed file upload is terminal: the entity is marked 3, broadcast and saved, and
            // the in-flight count drops just as on completion.
            ToastUtil.showToast("上传失败");
            musicEntity.setUploadState(3);
            LiveBus.getDefault().absPostEvent(MusicContants.UPLOAD_MUSIC_STATE_CHANGE,musicEntity);
            RoomLiveMusicDBManager.getInstance(UploadMusicService.this).replaceOrInsertMusic(musicEntity);
            uploadCount--;
            if (uploadCount<=0){
                UploadMusicService.this.stopSelf();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG,"UploadMusicService destroy");
    }
}
