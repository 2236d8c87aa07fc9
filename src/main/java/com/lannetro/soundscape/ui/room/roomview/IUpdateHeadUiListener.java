/*
 * Callbacks that refresh parts of the room header: online count, topic, end of live, gift ranking,
 * beckoning state, mic up and down, mute, follow and heart.
 */
package com.lannetro.soundscape.ui.room.roomview;

import com.lannetro.soundscape.data.entity.GiftRankEntity;

import java.util.List;

public interface IUpdateHeadUiListener {



    void updateOnLineNumberUI(int onlineNumber);

    void updateLiveTopic(String newLiveTopic);

    void updateLiveEndUI();

    void updateGiftRankList(List<GiftRankEntity> giftRankEntityList);

    void updateBeckoning(int state);

    void updateUpMicUI();

    void updateDownUI();

    void updateMuteUI();

    void updateFollowUI();

    void updateHeartUI(String recGiftId);
}
