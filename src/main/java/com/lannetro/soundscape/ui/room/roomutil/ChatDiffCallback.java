/*
 * Tells RecyclerView's DiffUtil how an old and a new chat message list relate. A message's time
 * decides whether two entries are the same item, and object identity decides whether the content
 * is unchanged.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;

import java.util.List;
import java.util.Objects;

public class ChatDiffCallback extends DiffUtil.Callback {

    private List<ChatMsgEntity> oldMessages;
    private List<ChatMsgEntity> newMessages;

    public ChatDiffCallback(List<ChatMsgEntity> oldMessages, List<ChatMsgEntity> newMessages) {
        this.oldMessages = oldMessages;
        this.newMessages = newMessages;
    }

    @Override
    public int getOldListSize() {
        return oldMessages.size();
    }

    @Override
    public int getNewListSize() {
        return newMessages.size();
    }

    /**
     * Two messages with the same non-empty time count as one item even if their text differs.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // 判断消息是否相同 用时间来判断，没有时间时比较整条消息的 JSON
        if (TextUtils.isEmpty(oldMessages.get(oldItemPosition).getTime()) || TextUtils.isEmpty(newMessages.get(newItemPosition).getTime()))
            return GsonUtils.toJson(oldMessages.get(oldItemPosition)).equals(GsonUtils.toJson(newMessages.get(newItemPosition)));
        else
            return  Objects.equals(oldMessages.get(oldItemPosition).getTime(), newMessages.get(newItemPosition).getTime());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses ==, so a new object with identical fields still counts as changed and its row is
        // rebound.
        return oldMessages.get(oldItemPosition) == newMessages.get(newItemPosition);
    }

    /**
     * Returns the base result, null, so DiffUtil sends no partial payload and a changed row gets a
     * full rebind.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {

        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
