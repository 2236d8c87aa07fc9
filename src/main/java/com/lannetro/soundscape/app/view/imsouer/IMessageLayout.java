/*
 * Describes a message list layout that extends IMessageProperties, takes a MessageAdapter, and
 * keeps a long-click listener plus popup menu actions.
 */
package com.lannetro.soundscape.app.view.imsouer;

import com.lannetro.soundscape.ui.adpter.MessageAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.OnItemLongClickListener;
import com.lannetro.soundscape.utils.popup.PopMenuAction;

import java.util.List;

public interface IMessageLayout extends IMessageProperties {
    void setAdapter(MessageAdapter adapter);

    void setOnItemClickListener(OnItemLongClickListener listener);

    /**
     * Actions added here are what getPopActions returns, so callers build the popup menu contents
     * through this pair.
     */
    void addPopAction(PopMenuAction action);

    List<PopMenuAction> getPopActions();

    OnItemLongClickListener getOnItemClickListener();
}
