package com.lannetro.soundscape.ui.room.roomadapter;

/**
 * 直播间内容监听
 */

public interface ILiveRoomContentListener extends ISpeakerListener{

}
