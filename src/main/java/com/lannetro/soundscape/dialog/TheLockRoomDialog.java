package com.lannetro.soundscape.dialog;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public class TheLockRoomDialog {
}
