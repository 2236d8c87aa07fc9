/*
 * Holds one follow value as an int, which reads 0 until setIs_follow stores another.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity;

public class FollowState {

    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
