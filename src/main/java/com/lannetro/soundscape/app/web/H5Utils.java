package com.lannetro.soundscape.app.web;

import com.google.gson.Gson;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.HtmlUserInfoEntiry;
import com.lannetro.soundscape.utils.rx.HttpCommonParamInterceptor;

import java.io.File;

public class H5Utils {

    /** The signed-in user's info handed to H5 pages (uid, nickname, headimage, token, roomId, sign). */
    public static HtmlUserInfoEntiry makeHtmlInfo(String roomId) {
        return new Gson().fromJson(HttpCommonParamInterceptor.getJsonData(roomId), HtmlUserInfoEntiry.class);
    }

    /** Private folder for pictures picked or cropped for web pages and profiles. */
    public static File getPrivatePicCachDirFile() {
        File dir = new File(CommUtils.getApp().getExternalCacheDir() != null
                ? CommUtils.getApp().getExternalCacheDir() : CommUtils.getApp().getCacheDir(), "pic");
        dir.mkdirs();
        return dir;
    }
}
