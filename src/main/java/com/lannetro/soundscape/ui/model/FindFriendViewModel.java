/*
 * Forwards voice find-friend requests (uploading a recorded voice, fetching prompt text and
 * looking up a user's voice) to the MateRepository in mRepository, passing the arguments through
 * unchanged.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.ui.repository.MateRepository;

/**
 *  投语音material找朋友
 */
public class FindFriendViewModel extends AbsViewModel<MateRepository> {

    public FindFriendViewModel(Application application) {
        super(application);
    }

    public void getUploadUserSound(String voiceUrl,int duration){
        // voiceUrl and duration go to getUploadUserSoundToken unchanged, with no checks made here.
        mRepository.getUploadUserSoundToken(voiceUrl,duration);
    }

    public void getSoundCopywriting(){
        mRepository.getSoundCopywriting();
    }

    public void getUserSound(String uid,String addFindFriendVoiceId){
        mRepository.getUserInfoVoice(uid,addFindFriendVoiceId);
    }
}
