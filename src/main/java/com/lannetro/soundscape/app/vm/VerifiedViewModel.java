/*
 * Forwards real-name verification to MineRepository, each call with its own event key: getFaceId
 * sends a name and ID-card number, and certSuccessReport sends verification data.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;

public class VerifiedViewModel extends AbsViewModel<MineRepository>  {
    public String certSuccessReport = EventKeyUtil.getEventKey();
    public String getFaceId = EventKeyUtil.getEventKey();

    public VerifiedViewModel(Application application) {
        super(application);
    }

    public void getFaceId(String userName, String userIdCard) {
        // The key goes last here but first in certSuccessReport, following each repository
        // method's parameter order.
        mRepository.getFaceId(userName, userIdCard, getFaceId);
    }


    public void certSuccessReport(String veriData) {
        mRepository.certSuccessReport(certSuccessReport, veriData);
    }
}
