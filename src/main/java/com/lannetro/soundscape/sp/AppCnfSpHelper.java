/*
 * Lazily created singleton over the private SharedPreferences file app_cnf, opened through
 * CommUtils.getApp(). Each getter reads one key with a fixed default, and each setter writes one
 * key with apply(). apply() updates memory at once and disk later, so a read right after a set in
 * the same process sees the new value.
 */
package com.lannetro.soundscape.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannetro.soundscape.comm.CommUtils;

/**
 * App-level settings (not tied to a user): privacy consent, device ids, channels, room and
 * music choices, reminder times.
 */
public class AppCnfSpHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AppCnfSpHelper sInstance;
    private final SharedPreferences sp;

    /**
     * CommUtils.getApp() must already return a Context before the first getInstance call.
     */
    private AppCnfSpHelper() {
        sp = CommUtils.getApp().getSharedPreferences("app_cnf", Context.MODE_PRIVATE);
    }

    public static AppCnfSpHelper getInstance() {
        // The outer check avoids the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (sInstance == null) {
            synchronized (AppCnfSpHelper.class) {
                if (sInstance == null) {
                    sInstance = new AppCnfSpHelper();
                }
            }
        }
        return sInstance;
    }

    private String str(String key) {
        // Keys never written read as an empty string.
        return sp.getString(key, "");
    }

    private void put(String key, String v) {
        // Each put opens its own editor, so two setters called in a row are two separate writes.
        sp.edit().putString(key, v).apply();
    }

    private void put(String key, int v) {
        sp.edit().putInt(key, v).apply();
    }

    private void put(String key, long v) {
        sp.edit().putLong(key, v).apply();
    }

    private void put(String key, boolean v) {
        sp.edit().putBoolean(key, v).apply();
    }

    /**
     * Reads false until consent has been stored.
     */
    public boolean isSurePrivacy() { return sp.getBoolean("sure_privacy", false); }

    public void setSurePrivacy(boolean v) { put("sure_privacy", v); }

    public String getShuMeiDeviceID() { return str("shumei_device_id"); }

    public void setShuMeiDeviceID(String v) { put("shumei_device_id", v); }

    public String getMid() { return str("mid"); }

    public void setMid(String v) { put("mid", v); }

    public void setActivateMid(String v) { put("activate_mid", v); }

    public String getActivateChannel() { return str("activate_channel"); }

    public void setActivateChannel(String v) { put("activate_channel", v); }

    public String getActivateSubChannel() { return str("activate_sub_channel"); }

    public void setActivateSubChannel(String v) { put("activate_sub_channel", v); }

    /** Mic role asked for when the mic permission is granted (0 none, 1..3 by caller). */
    public int getApplyMicRole() { return sp.getInt("apply_mic_role", 0); }

    public void setApplyMicRole(int v) { put("apply_mic_role", v); }

    /** True while this client is a voice broadcaster. */
    public boolean getClientRole() { return sp.getBoolean("client_role", false); }

    /**
     * Writes the same client_role key that getClientRole reads.
     */
    public void setClientRole(boolean v) { put("client_role", v); }

    public void setLiveOpenWindow(boolean v) { put("live_open_window", v); }

    public void setPkSelectTime(int minutes) { put("pk_select_time", minutes); }

    public void setMatchSex(int sex) { put("match_sex", sex); }

    public void setVerificationCodeCount(int count) { put("verification_code_count", count); }

    /** 0 in order, 1 shuffle, 2 repeat one. */
    public int getVoiceBGMPlayMode() { return sp.getInt("voice_bgm_play_mode", 0); }

    public void setVoiceBGMPlayMode(int v) { put("voice_bgm_play_mode", v); }

    /**
     * Millisecond values read as 0 when never stored.
     */
    public long getFirstChargeToDayMillis() { return sp.getLong("first_charge_day", 0L); }

    public void setFirstChargeToDayMillis(long v) { put("first_charge_day", v); }

    public long getOneChargeToDayMillis() { return sp.getLong("one_charge_day", 0L); }

    public void setOneChargeToDayMillis(long v) { put("one_charge_day", v); }

    public void setRecallToDayMillis(long v) { put("recall_day", v); }

    /** "1" once the web guide named guide was marked seen, else "". */
    public String getGmNewGuide(String guide) { return str("gm_new_guide_" + guide); }

    /**
     * Writes "1" under the guide name appended to the prefix; for example, guide "home" uses the
     * key gm_new_guide_home.
     */
    public void setGmNewGuide(String guide) { put("gm_new_guide_" + guide, "1"); }

    public int getUnreadNoticeNum() { return sp.getInt("unread_notice_num", 0); }

    public void saveUnreadNoticeNum(int v) { put("unread_notice_num", v); }

    /** Width/height ratio for the find-friend effects; 0 when none was set. */
    public double getFindFriendSvgaRadio() { return sp.getFloat("find_friend_svga_ratio", 0f); }

    public boolean isDisableTips() { return sp.getBoolean("disable_audio_tips", false); }

    /**
     * Writes the same disable_audio_tips key that isDisableTips reads.
     */
    public void setDisableAudioTips(boolean v) { put("disable_audio_tips", v); }
}
