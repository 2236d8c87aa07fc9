/*
 * Backs a chat RecyclerView with its own copy of the message beans. onDataSourceChanged replaces
 * the whole copy, the onViewNeedRefresh calls redraw one row or swap its bean, and onScrollToEnd
 * jumps to the last row. Each bean's class is mapped through TUIChatService to a view type,
 * MessageViewHolderFactory builds a holder for that type, and binding passes the bean and its
 * position to MessageBaseHolder.layoutViews.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.app.view.imsouer.IMessageAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.ICommonMessageAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.MessageBaseHolder;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.MessageViewHolderFactory;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.TUIChatService;

import java.util.ArrayList;
import java.util.List;

/** Chat message list: one row per message, its holder chosen by the message's class. */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IMessageAdapter, ICommonMessageAdapter {
    private final List<TUIMessageBean> data = new ArrayList<>();
    private RecyclerView recyclerView;

    public List<TUIMessageBean> getData() {
        return data;
    }

    @Override
    public TUIMessageBean getItem(int position) {
        // An out-of-range position such as -1 or data.size() returns null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the bean's runtime class, so every bean of one class gets the
        // same kind of holder.
        return TUIChatService.getInstance().getViewType(data.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageViewHolderFactory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MessageBaseHolder) holder).layoutViews(data.get(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        // Kept only so onScrollToEnd can scroll. It stays null until the adapter is attached.
        recyclerView = rv;
    }

    @Override
    public void onDataSourceChanged(List<TUIMessageBean> dataSource) {
        // The given list is copied, so later changes to the caller's list show only after the next
        // call. A null list clears every row.
        data.clear();
        if (dataSource != null) data.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public void onViewNeedRefresh(int type, int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onViewNeedRefresh(int position, TUIMessageBean messageBean) {
        if (position >= 0 && position < data.size()) data.set(position, messageBean);
        notifyItemChanged(position);
    }

    @Override
    public void onScrollToEnd() {
        // Does nothing before attachment or when there are no rows; with 10 messages it scrolls to
        // position 9.
        if (recyclerView != null && !data.isEmpty()) recyclerView.scrollToPosition(data.size() - 1);
    }
}
