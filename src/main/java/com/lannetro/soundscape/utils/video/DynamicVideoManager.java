/*
 * Moves one shared PlayVideoView into whichever FrameLayout should show a dynamic's video and
 * starts it there; if that container already holds a PlayVideoView that is playing, the call does
 * nothing. stopPlay detaches the view from its container and stops it.
 */
package com.lannetro.soundscape.utils.video;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.view.PlayVideoView;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;

public class DynamicVideoManager {

    private static DynamicVideoManager instance;
    private PlayVideoView videoView;
    public static DynamicVideoManager getInstance(){
        if (instance == null){
            synchronized (DynamicVideoManager.class){
                if(instance == null)
                    instance = new DynamicVideoManager();
            }
        }
        return instance;
    }

    private DynamicVideoManager(){}

    public void playVideo(DynamicNewEntity.VideoBean videoListbean, FrameLayout frameLayout, Drawable backgroundDrawable){
        playVideo(videoListbean,frameLayout,backgroundDrawable,false);
    }
    //backgroundDrawable 视频没加载出来时展示的图片，isHorizontalScreen 未使用
    public void playVideo(DynamicNewEntity.VideoBean videoListbean, FrameLayout frameLayout, Drawable backgroundDrawable,boolean isHorizontalScreen){
        // If the first child is not a PlayVideoView, the cast throws; the exception is caught and
        // the container is rebuilt as if nothing were playing.
        if(frameLayout.getChildCount()>0){
            LogUtils.e("zhongp","666666666666666");
            try {
                if(((PlayVideoView)frameLayout.getChildAt(0)).isPlaying()){
                    LogUtils.e("zhongp","5555555555");
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        frameLayout.removeAllViews();
        if (videoView == null) {
            // Created once with the application context and reused for every container.
            videoView = new PlayVideoView(AppMemContext.mAppContext);
        }
        // A view can have only one parent, so it is pulled out of its previous container first;
        // otherwise addView would throw IllegalStateException.
        if (videoView!=null&&videoView.getParent() != null) {
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
        }
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.addView(videoView);
        LogUtils.e("zhongp","111111111111111");
        videoView.startPlay(videoListbean.getVideourl(), videoListbean.getImageurl(),backgroundDrawable);
    }


    public void stopPlay(){
        if(videoView==null){
            return;
        }
        // Detaching before stopping leaves the old container empty, so the next playVideo there
        // starts fresh.
        if(videoView.getParent()!=null&&videoView.getParent() instanceof ViewGroup){
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView.stopPlay();
    }

}
