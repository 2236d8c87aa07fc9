/*
 * Base row holder for the chat list: the constructor inflates each subclass's own layout into the
 * shared content frame, and layoutViews shows or hides the time header by comparing this message's
 * time with the previous row's. Subclasses supply the layout through getVariableLayout, and the
 * list must hand over its adapter through setAdapter before binding, or no row can look at its
 * predecessor.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.DateUtil;

/**
 * Row of the chat list. The row layout's msg_content_fl receives the holder's own layout
 * (getVariableLayout, 0 for none) when the holder is made.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected ICommonMessageAdapter mAdapter;
    protected OnItemLongClickListener onItemLongClickListener;
    protected TextView chatTimeText;
    protected FrameLayout msgContentFrame;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        // This runs inside the base constructor, before any subclass field is assigned, so an
        // override must return a constant and must not read its own fields.
        int layout = getVariableLayout();
        if (layout != 0 && msgContentFrame != null) {
            // Clears any placeholder content in the frame so the inflated layout is its only
            // child.
            msgContentFrame.removeAllViews();
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    public abstract int getVariableLayout();

    public void setAdapter(ICommonMessageAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Shows the time when it is the first row or 5 minutes after the row before. */
    public void layoutViews(TUIMessageBean msg, int position) {
        if (chatTimeText == null) return;
        // With no previous row, either because this is position 0 or because no adapter was set,
        // prev stays null and the time is always shown.
        TUIMessageBean prev = position > 0 && mAdapter != null ? mAdapter.getItem(position - 1) : null;
        // Timestamps are in seconds, so 300 is five minutes; with the previous message at 1000 and
        // this one at 1299 the header hides, while at 1300 it shows.
        if (prev == null || msg.getMessageTime() - prev.getMessageTime() >= 300) {
            chatTimeText.setVisibility(View.VISIBLE);
            // Scales the seconds timestamp by 1000 into milliseconds before formatting.
            chatTimeText.setText(DateUtil.getShortTime(msg.getMessageTime() * 1000));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
    }
}
