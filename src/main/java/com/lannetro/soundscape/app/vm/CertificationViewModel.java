/*
 * View model over MineRepository that only declares two event keys, getUserinfo and uploadWxphoto,
 * for observers; it starts no requests itself.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;

public class CertificationViewModel extends AbsViewModel<MineRepository> {
    public String getUserinfo = EventKeyUtil.getEventKey();  // 获取用户信息
    public String uploadWxphoto = EventKeyUtil.getEventKey();
    public CertificationViewModel(Application application) {
        super(application);
    }
}
