package com.lannetro.soundscape.utils;

import android.content.Context;

import com.lannetro.soundscape.comm.CommUtils;

import java.io.File;

/** Chat kit settings: the app context and the folders for chat media. */
public class TUIConfig {

    public static Context getAppContext() {
        return CommUtils.getApp();
    }

    public static String getMediaDir() {
        return getAppContext().getFilesDir().getAbsolutePath() + "/chat/";
    }

    /** Creates the record, image, video and file folders of the chat. */
    public static void initPath() {
        for (String d : new String[]{"record", "image", "video", "file"}) {
            new File(getMediaDir(), d).mkdirs();
        }
    }
}
