package com.lannetro.soundscape.app.user;

/**
 * The profile editor as MineViewModel sees it: the emotion and signature it shows.
 */
public interface IUserView {
    void refreshEmotion(String emotion);

    void refreshSignature(String signature);
}
