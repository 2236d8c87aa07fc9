/*
 * Declares an empty final class in the mic adapter package, with no members.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

public final class LiveRoomMicAdapter$$ExternalSyntheticBackport0 {}
