/*
 * Static shortcuts that build the start intent for the room, music or upload-music screen through
 * that activity's own factory method and pass it to CommUtils.startActivity, so callers need only
 * a Context and the screen's arguments.
 */
package com.lannetro.soundscape.cc;

import android.content.Context;

import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.ui.room.RoomActivity;
import com.lannetro.soundscape.ui.room.music.MusicActivity;
import com.lannetro.soundscape.ui.room.music.UploadMusicActivity;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;

import java.util.ArrayList;

public class ActivityHelper {


    public static void doJumpLiveRoom(Context context, RoomInfoEntity homeRoom) {
        CommUtils.startActivity(context, RoomActivity.getStartIntent(context, homeRoom));
    }

    /**
     * Hands over the whole room list with the index of the chosen room, instead of a single entry.
     */
    public static void doJumpLiveRoom(Context context, ArrayList<RoomInfoEntity> list, int position) {
        CommUtils.startActivity(context, RoomActivity.getStartIntent(context, list, position));
    }
    public static void doJumpMusicActivity(Context context) {
        CommUtils.startActivity(context, MusicActivity.newInstance(context));
    }

    public static void doJumpUploadMusicActivity(Context context, MusicEntity musicEntity) {
        CommUtils.startActivity(context, UploadMusicActivity.newInstance(context,musicEntity));
    }

}
