/*
 * Loads paged notice lists through the NoticeRepository in mRepository, passing this instance's
 * own mEkNoticeList key with each request.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.repository.NoticeRepository;

public class NoticeListViewModel extends AbsViewModel<NoticeRepository> {

    /**
     * 消息数据加载
     */
    public String mEkNoticeList;

    public NoticeListViewModel(Application application) {
        super(application);
        mEkNoticeList = EventKeyUtil.getEventKey();
    }

    /**
     * 加载消息列表
     * @param type 类型
     * @param page 页码
     */
    public void getNoticeList(int type, int page) {
        // The key goes between type and page in the repository call, so every page requested
        // reports under the same key.
        mRepository.getNoticeList(type, mEkNoticeList, page);
    }
}
