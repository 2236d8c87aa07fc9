/*
 * Contract through which message-list changes reach an adapter: a new data source, single-item
 * refreshes, and scrolling to the end.
 */
package com.lannetro.soundscape.app.view.imsouer;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

import java.util.List;

public interface IMessageAdapter {

    void onDataSourceChanged(List<TUIMessageBean> dataSource);

    void onViewNeedRefresh(int type, int position);

    /**
     * Overload of the refresh above that passes the affected message bean itself instead of a type
     * code.
     */
    void onViewNeedRefresh(int position, TUIMessageBean messageBean);

    void onScrollToEnd();
}
