/*
 * Draft of a post kept as plain values: text content, address, voice and video file paths, a list
 * of photo paths, a video flag and a recorded time count. Each field has its own getter and
 * setter.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.ArrayList;

public class PublishDraftEntity extends BaseEntity {

    private boolean video;
    private String content;
    private String address;
    private String voicePath;
    private String videoPath;
    private ArrayList<String> photoPath;
    /**
     * Starts at 0; nothing in this class limits or checks the value.
     */
    private int mRecordTimeCount;

    public int getmRecordTimeCount() {
        return mRecordTimeCount;
    }
    public void setmRecordTimeCount(int mRecordTimeCount) {
        this.mRecordTimeCount = mRecordTimeCount;
    }
    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns the list object itself, so changes made through it alter this draft; setPhotoPath
     * likewise keeps the list it is given.
     */
    public ArrayList<String> getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(ArrayList<String> photoPath) {
        this.photoPath = photoPath;
    }
}
