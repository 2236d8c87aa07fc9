/*
 * Relative request paths for the userSound and userSlide services, kept as compile-time constants
 * so that annotation values can use them.
 */
package com.lannetro.soundscape.app.api.mateapi;

public class MateUrl {

    /**
     * 用户声音接口
     */
    public static final String GET_USER_SOUND = "/chara/userSound/getUserSound";
    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL.
     */
    public static final String GET_SOUND_COPYWRITING = "/chara/userSound/getSoundCopywriting";
    public static final String GET_UPLOAD_USER_SOUND_TOKEN = "/chara/userSound/getUploadUserSoundToken";


    public static final String ADD_SLIDE_USER = "/chara/userSlide/addSlideUser"; //滑动接口
    public static final String GET_USER_SLIDE_LIST = "/chara/userSlide/getUserSlideList"; //获取滑动过的用户列表
    public static final String GET_GREET_WRITING = "/chara/userSlide/getGreetWriting"; //获取聊天话术信息


}
