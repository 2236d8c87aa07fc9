/*
 * Exposes message-center event keys and the no-disturb get and set calls, which it forwards to the
 * MsgRepository in mRepository. mEkNoticeList and mEkGetCommonPhrase are new keys for each
 * instance, while mEkNoticeCount is set to the MsgConstants.EVENT_KEY_REFRESH_MSGCTER_EMPTY
 * constant, so it is the same key in every instance.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;
import android.content.Context;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.ui.repository.MsgRepository;
import com.lannetro.soundscape.ui.repository.NoticeRepository;

/**
 * 消息中心viewModel
 */
public class MessageCenterViewModel extends AbsViewModel<MsgRepository> {

    public Context mContext;

    /**
     * getMyList数据加载
     */
    public String mEkNoticeList;

    /**
     * getGroupNoCount数据加载
     */
    public String mEkNoticeCount;

    public String mEkGetCommonPhrase;

    public MessageCenterViewModel(Application application) {
        super(application);
        // A NoticeRepository is constructed but no reference is kept, so only its constructor's
        // effects remain.
        new NoticeRepository();
        mEkNoticeList = EventKeyUtil.getEventKey();
        // A shared constant rather than a generated key, so posts under this key from elsewhere
        // reach observers of any instance.
        mEkNoticeCount = MsgConstants.EVENT_KEY_REFRESH_MSGCTER_EMPTY;
        mEkGetCommonPhrase = EventKeyUtil.getEventKey();
        // Stores the application context, which has the lifetime of the app rather than of a
        // screen.
        mContext = application.getApplicationContext();
    }

    public void getMyNoDisturbSetting(String key){
        mRepository.getMyNoDisturbSetting(key);
    }

    public void setNoDisturbSetting(String key,int type, int status) {
        mRepository.setMyNoDisturbSetting(key, type, status);
    }

}
