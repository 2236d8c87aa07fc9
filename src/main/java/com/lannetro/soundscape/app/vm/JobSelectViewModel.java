/*
 * View model that asks MineRepository to load the job list, handing it the getJobList event key
 * this instance was created with.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;

public class JobSelectViewModel extends AbsViewModel<MineRepository> {
    public JobSelectViewModel(Application application) {
        super(application);
    }
    public String getJobList = EventKeyUtil.getEventKey();

    public void getJobList(){
        mRepository.getJobList(getJobList);
    }
}
