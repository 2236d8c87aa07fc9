/*
 * Declares Retrofit GET endpoints for a user's voice, the text to read while recording, and a list
 * of upload tokens. Each result is an RxJava Flowable wrapping a BaseResponse, and each argument
 * is sent as a query parameter.
 */
package com.lannetro.soundscape.app.api.mateapi;

import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.data.entity.QiniuTokenEntity;
import com.lannetro.soundscape.data.entity.UserInfoVoiceEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.RecordVoiceEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, and each Flowable sends its request
 * only when subscribed.
 */
public interface MateApiService {

    /**
     * 获取用户声音
     *
     * @param uid
     * @return
     */
    @GET(MateUrl.GET_USER_SOUND)
    Flowable<BaseResponse<UserInfoVoiceEntity>> getUserInfoVoice(@Query("uid") String uid);

    /**
     * 语音文案
     *
     * @return
     */
    @GET(MateUrl.GET_SOUND_COPYWRITING)
    Flowable<BaseResponse<RecordVoiceEntity>> getSoundCopywriting();

    /**
     * 七牛token
     *
     * @param resource_type
     * @return
     */
    @GET(MateUrl.GET_UPLOAD_USER_SOUND_TOKEN)
    Flowable<BaseResponse<List<QiniuTokenEntity>>> getUploadUserSoundToken(@Query("type") int resource_type);

}
