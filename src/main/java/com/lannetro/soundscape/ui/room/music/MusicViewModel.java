/*
 * Passes music-screen requests on to MusicRepository and tags each one with an event key that
 * observers subscribe to on LiveBus. Each ViewModel instance gets its own keys from EventKeyUtil.
 * Recommendations and search post under the same key, so a single observer receives both kinds of
 * list.
 */
package com.lannetro.soundscape.ui.room.music;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;

public class MusicViewModel extends AbsViewModel<MusicRepository> {
    public final String EVENT_KEY_UPLOAD_MUSIC_INFO = EventKeyUtil.getEventKey();//上传歌曲信息
    public final String EVENT_KEY_GET_RECOMMEND_MUSIC_LIST = EventKeyUtil.getEventKey();//获取推荐的歌曲列表
    public final String EVENT_KEY_MUSIC_REPORT = EventKeyUtil.getEventKey();//举报歌曲

    public MusicViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取推荐的歌曲列表
     */
    public void getRecommendMusicList(boolean isRefresh) {
        mRepository.getRecommendMusicList(EVENT_KEY_GET_RECOMMEND_MUSIC_LIST, isRefresh);
    }

    /**
     * 搜索歌曲
     */
    public void searchMusic(boolean isRefresh, String keyword) {
        // Search posts under the recommendation key, so its pages reach the same list observer. It
        // also moves the page counter that recommendations use.
        mRepository.searchMusic(EVENT_KEY_GET_RECOMMEND_MUSIC_LIST, keyword, isRefresh);
    }

    public void reportMusic(int reportType, String content, String obs_url, String music_id) {
        // The view model adds nothing here; the repository's toast text arrives under
        // EVENT_KEY_MUSIC_REPORT.
        mRepository.reportMusic(EVENT_KEY_MUSIC_REPORT, reportType, content, obs_url, music_id);
    }
}
