/*
 * Callback contract with four actions, each receiving a position as its first argument.
 */
package com.lannetro.soundscape.utils;

public interface DynamicListener {
    void follow(int position, String userId, int type);

    void praise(int position, long followerUserId, int visibleScope, int[] imageUrls, int status, int content);

    void deleteDynamic(int position, long followerUserId);

    void opTopDynamic(int position, long followerUserId);
}
