/*
 * Message list for the chat view that routes touches on its rows to an OnItemLongClickListener. A
 * GestureDetector observes every event through an item touch listener that never intercepts, so
 * rows and their children still receive all touches. Taps and long presses are resolved to the row
 * under the finger, then to an avatar inside it or to the message itself. The list also builds the
 * copy and report popup, and the report item calls the callback that ChatView passes in.
 */
package com.lannetro.soundscape.app.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.adpter.MessageAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.OnItemLongClickListener;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TextMessageBean;

import java.util.List;

/**
 * Chat message list. Long-pressing a message or tapping/long-pressing an avatar
 * (left/right_user_icon_view) goes to the OnItemLongClickListener with the row's message.
 */
public class MessageRecyclerView extends RecyclerView {
    private OnItemLongClickListener onItemClickListener;
    private ChatView.OnReportMessageClickCallback onReportMessageClickCallback;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatchItemGesture(e, false);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dispatchItemGesture(e, true);
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // The detector only observes and the listener never intercepts, so scrolling and
                // clicks on row children work unchanged.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    void setOnReportMessageClickCallback(ChatView.OnReportMessageClickCallback callback) {
        onReportMessageClickCallback = callback;
    }

    /**
     * A tap or long press on an avatar goes to the user-icon callbacks and is consumed. A long
     * press elsewhere on the row goes to onMessageLongClick. A plain tap elsewhere returns false
     * and is left to the row. The result is returned from onSingleTapUp, and onLongPress ignores
     * it.
     */
    private boolean dispatchItemGesture(MotionEvent e, boolean longPress) {
        View child = findChildViewUnder(e.getX(), e.getY());
        // With no row under the finger or no listener set, nothing is dispatched.
        if (child == null || onItemClickListener == null) return false;
        int position = getChildAdapterPosition(child);
        TUIMessageBean bean = getMessage(position);
        if (bean == null) return false;
        // Each avatar id is checked for presence, visibility and a hit, and the first match wins.
        for (int id : new int[]{R.id.left_user_icon_view, R.id.right_user_icon_view}) {
            View icon = child.findViewById(id);
            if (icon != null && icon.getVisibility() == VISIBLE && hit(icon, e)) {
                if (longPress) onItemClickListener.onUserIconLongClick(icon, position, bean);
                else onItemClickListener.onUserIconClick(icon, position, bean);
                return true;
            }
        }
        if (longPress) onItemClickListener.onMessageLongClick(child, position, bean);
        return longPress;
    }

    private boolean hit(View v, MotionEvent e) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        // Compares the icon's global visible rect with the raw event position, so only the visible
        // part of the icon counts and the row's own offset does not matter.
        return r.contains((int) e.getRawX(), (int) e.getRawY());
    }

    /** The message shown at an adapter position; rows before the data (a loading header) have none. */
    private TUIMessageBean getMessage(int position) {
        // Any other adapter type yields no message, so no gesture is dispatched.
        if (!(getAdapter() instanceof MessageAdapter)) return null;
        List<TUIMessageBean> data = ((MessageAdapter) getAdapter()).getData();
        // Rows before the data are counted as the item count minus the data size. For example, 21
        // items over 20 messages give an offset of 1, so position 5 reads message 4 and position 0
        // gives null.
        int index = position - (getAdapter().getItemCount() - data.size());
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    /** Menu for a long-pressed message: copy for text, report for a message from the other side. */
    public void showItemPopMenu(int position, TUIMessageBean messageBean, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Copy, with id 1, is offered only for text messages.
        if (messageBean instanceof TextMessageBean) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        // Report, with id 2, is offered only for messages this user did not send, and only when a
        // report callback is set.
        if (!messageBean.isSelf() && onReportMessageClickCallback != null) {
            menu.getMenu().add(0, 2, 1, "举报");
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", ((TextMessageBean) messageBean).getText()));
            } else {
                // Any item other than 1 is treated as report; this holds because only those two
                // ids are ever added.
                onReportMessageClickCallback.onReport(position, messageBean);
            }
            return true;
        });
        // Nothing is shown when neither item applies, for example for a non-text message sent by
        // this user.
        if (menu.getMenu().size() > 0) menu.show();
    }
}
