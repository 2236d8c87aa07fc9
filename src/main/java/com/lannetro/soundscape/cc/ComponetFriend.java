/*
 * Component cp_friend for the CC framework: it opens the voice-recording screen and controls audio
 * playback through the MediaRecorderManager singleton. Every call is answered synchronously with
 * CCResult.success() before onCall returns false, whether or not kpm matched a branch.
 */
package com.lannetro.soundscape.cc;

import android.content.Intent;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IMainThread;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.utils.video.MediaRecorderManager;
import com.lannetro.soundscape.utils.video.RecordVoiceActivity;

public class ComponetFriend implements IComponent, IMainThread {
    @Override
    public String getName() {
        LogUtils.e("cp_friend");
        return "cp_friend";
    }

    @Override
    public boolean onCall(CC cc) {
        LogUtils.e("call id = "+cc.getCallId()+" - act name = "+cc.getActionName()+"cp name = "+cc.getComponentName());
        String kpm = (String) cc.getParamItem("kpm");
        switch (cc.getActionName()){
            case "a_start_act":{
                if (TextUtils.equals(kpm,"go_record_voice")){
                    startRecordVoice(cc);
                }
                break;
            }
            case "a_task":{
                if (TextUtils.equals(kpm,"play_voice")){ // 开始播放
                    playAudio(cc);
                }else if (TextUtils.equals(kpm,"close_voice")){ // 停止播放
                    stopPlayAudio(cc);
                }else if (TextUtils.equals(kpm,"pause_voice")){ // 暂停播放
                    pausePlayAudio(cc);
                }else if (TextUtils.equals(kpm,"re_play_voice")){ // 继续播放
                    rePlayAudio(cc);
                }
                break;
            }
        }
        // Sent for every action and kpm value, unknown ones included, so callers always receive
        // success.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    private void startRecordVoice(CC cc){
        Intent recorderActivity = new Intent(cc.getContext(), RecordVoiceActivity.class);
        // The upload-result string is forwarded unchanged as the activity's arg_upload_result
        // extra.
        String uploadResult = (String) cc.getParamItem("key_upload_result");
        recorderActivity.putExtra("arg_upload_result",uploadResult);
        CommUtils.startActivity(cc.getContext(),recorderActivity);
    }

    private void playAudio(CC cc){
        String playEvent = (String) cc.getParamItem("key_play_event");
        // The event key given here is the same key_play_event param that stopPlayAudio uses to
        // target one playback.
        String playUrl = (String) cc.getParamItem("key_play_url");
        MediaRecorderManager.getInstance().play(playEvent,playUrl);
    }

    private void stopPlayAudio(CC cc){
        String playEvent = (String) cc.getParamItem("key_play_event");
        // An empty or missing event key stops playback through the no-argument stopPlay; otherwise
        // the key-specific overload is used.
        if (TextUtils.isEmpty(playEvent)){
            MediaRecorderManager.getInstance().stopPlay();
        }else {
            MediaRecorderManager.getInstance().stopPlay(playEvent);
        }
    }

    private void pausePlayAudio(CC cc){

    }

    private void rePlayAudio(CC cc){

    }

    @Override
    public Boolean shouldActionRunOnMainThread(String actionName, CC cc) {
        return null;
    }
}
