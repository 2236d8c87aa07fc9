/*
 * Holds static helpers for room games. Three checks compare a game type against fixed constants,
 * one tests whether a scuffle PK has status 1, and two overloads return which crown a mic user
 * holds. In both overloads, seats 1 to 4 give the left crown, seats above 4 give the right crown,
 * and 0 means no crown.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.text.TextUtils;

import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;

public class GameUtil {
    /** 扭蛋机玩法 */
    public static final int GAME_TYPE_BECKONING = 1;
    /** 组队PK玩法 */
    public static final int GAME_TYPE_TEAM_PK = 2;
    /** 大厅pk */
    public static final int GAME_TYPE_HALL_PK = 3;
    public static final int TYPE_LEFT_HAT = 1;
    public static final int TYPE_RIGHT_HAT = 2;

    /**
     * 判断当前是否为抢滩pk模式
     */
    public static boolean isScufflePkMode(ScufflePkBodyEntity scufflePkBodyEntity){
        // 判断pk的当前状态
        return scufflePkBodyEntity != null && scufflePkBodyEntity.getGameStatus() == 1;
    }

    /**
     * 抢滩pk 查找当前用户是否都持有王冠
     */
    public static int getOrientationHat(OnlineMicEntity mOnlineMicEntity, GrabHatInfoBodyEntity grabHatInfoBodyEntity){
        // The upper side's top seat must be 1 to 4, and its numeric uid, turned into a string,
        // must equal the user's uid. For example, seat 3, uid 1001 and user "1001" give
        // TYPE_LEFT_HAT. The entity must not be null.
        if (grabHatInfoBodyEntity.getUpMaxMicNum() > 0 && grabHatInfoBodyEntity.getUpMaxMicNum() <= 4 && TextUtils.equals(String.valueOf(grabHatInfoBodyEntity.getUpMaxUid()), mOnlineMicEntity.getUid())){
            return TYPE_LEFT_HAT;
        }else if (grabHatInfoBodyEntity.getDownMaxMicNum() > 0 && grabHatInfoBodyEntity.getDownMaxMicNum() > 4 && TextUtils.equals(String.valueOf(grabHatInfoBodyEntity.getDownMaxUid()), mOnlineMicEntity.getUid())){
            return TYPE_RIGHT_HAT;
        }
        return 0;
    }

    /**
     * 组队pk 查找当前用户是否都持有王冠
     */
    public static int getOrientationHat(OnlineMicEntity mOnlineMicEntity, MicEntity micEntity){
        // Splits seats the same way, but compares this single mic entry's string uid directly.
        // Seat 5 with a matching uid gives TYPE_RIGHT_HAT.
        if (micEntity.getMicNum() > 0 && micEntity.getMicNum() <= 4 && TextUtils.equals(micEntity.getUid(), mOnlineMicEntity.getUid())){
            return TYPE_LEFT_HAT;
        }else if (micEntity.getMicNum() > 0 && micEntity.getMicNum() > 4 && TextUtils.equals(micEntity.getUid(), mOnlineMicEntity.getUid())){
            return TYPE_RIGHT_HAT;
        }
        return 0;
    }

    /**
     * 是否为扭蛋机模式
     */
    public static boolean isBeckoningMode(int gameType){
        return gameType == GAME_TYPE_BECKONING;
    }

    /**
     * 是否为大厅pk模式
     */
    public static boolean isHallPkMode(int gameType){
        return gameType == GAME_TYPE_HALL_PK;
    }

    /**
     * 是否为组队pk模式
     */
    public static boolean isTeamPkMode(int gameType){
        return gameType == GAME_TYPE_TEAM_PK;
    }
}
