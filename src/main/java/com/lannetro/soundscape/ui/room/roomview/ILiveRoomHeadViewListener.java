/*
 * Speaker-volume callback type that LiveRoomContentManager keeps for the room header; it adds no
 * methods.
 */
package com.lannetro.soundscape.ui.room.roomview;

public interface ILiveRoomHeadViewListener extends ISpeakerListener {
}
