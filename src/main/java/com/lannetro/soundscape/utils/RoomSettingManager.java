/*
 * Saves three room on/off preferences (voice, gift effect and car effect) in the default SPUtils
 * shared-preferences store. Each boolean is written as 1 or 0 and read back as true only when the
 * stored int equals 1. Unset keys fall back to the DEFAULT_* values, so a setting that was never
 * saved reads as on.
 */
package com.lannetro.soundscape.utils;

import com.blankj.utilcode.util.SPUtils;

public class RoomSettingManager {

    public static final String KEY_ROOM_VOICE = "ROOM_VOICE";//默认开启语音
    public static final String KEY_GIFT_EFFECT = "GIFT_EFFECT";//默认开启礼物特效
    public static final String KEY_CAR_EFFECT = "CAR_EFFECT";//默认开启座驾特效

    /**
     * A default of 1 means a fresh install reports each setting as enabled.
     */
    public static final int DEFAULT_ROOM_VOICE = 1;
    public static final int DEFAULT_GIFT_EFFECT = 1;
    public static final int DEFAULT_CAR_EFFECT = 1;

    private static volatile RoomSettingManager instance;

    /** 通过单例模式拿到实例 */
    public static RoomSettingManager getInstance() {
        if (instance == null) {
            synchronized (RoomSettingManager.class) {
                if (instance == null) {
                    instance = new RoomSettingManager();
                }
            }
        }
        return instance;
    }

    public void saveRoomVoiceSetting(boolean isOpen){
        // The setting is stored as an int, not a boolean, so any stored value other than 1 reads
        // back as off.
        SPUtils.getInstance().put(KEY_ROOM_VOICE,isOpen ? 1 : 0);
    }

    public boolean getRoomVoiceSetting(){
        return SPUtils.getInstance().getInt(KEY_ROOM_VOICE, DEFAULT_ROOM_VOICE) == 1;
    }

    public void saveGiftEffectSetting(boolean isOpen){
        SPUtils.getInstance().put(KEY_GIFT_EFFECT,isOpen ? 1 : 0);
    }

    public boolean getGiftEffectSetting(){
        return SPUtils.getInstance().getInt(KEY_GIFT_EFFECT, DEFAULT_GIFT_EFFECT) == 1;
    }

    public void saveCarEffectSetting(boolean isOpen){
        SPUtils.getInstance().put(KEY_CAR_EFFECT,isOpen ? 1 : 0);
    }

    public boolean getCarEffectSetting(){
        return SPUtils.getInstance().getInt(KEY_CAR_EFFECT, DEFAULT_CAR_EFFECT) == 1;
    }
}
