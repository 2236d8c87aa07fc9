/*
 * Shared integer codes for play modes and local music upload states, plus the event key under
 * which changes in upload state are broadcast.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.event.EventKeyUtil;

public class MusicContants {
    /**
     * These mode values overlap the upload state values below, so a bare int cannot tell the two
     * sets apart.
     */
    public static final int ORDER = 0;
    public static final int RANDOM = 1;
    public static final int SINGLECYCLE = 2;


    //本地音乐上传状态变化的事件key
    public static final String UPLOAD_MUSIC_STATE_CHANGE = EventKeyUtil.getEventKey();
    //还没开始上传本地音乐
    public static final int UPLOAD_MUSIC_STATE_NORMAL = 0;
    //正在上传本地音乐
    public static final int UPLOAD_MUSIC_STATE_PROGRESS = 1;
    //本地音乐上传完成
    public static final int UPLOAD_MUSIC_STATE_COMPLETE = 2;
    //本地音乐上传错误
    public static final int UPLOAD_MUSIC_STATE_ERROR = 3;

}
