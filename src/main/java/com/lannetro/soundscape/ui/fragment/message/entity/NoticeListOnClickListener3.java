/*
 * Callbacks for taps on parts of a notice list item; each of the five methods receives that item's
 * NoticeHistoryEntity.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

public interface NoticeListOnClickListener3 {
    void onItemClick(NoticeHistoryEntity historyEntity);

    void onHeadImgClick(NoticeHistoryEntity historyEntity);

    void onMediaClick(NoticeHistoryEntity historyEntity);

    void onReplayComment(NoticeHistoryEntity historyEntity);
    void onReFollowClick(NoticeHistoryEntity historyEntity);
}
