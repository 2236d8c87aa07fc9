package com.lannetro.soundscape.ui.fragment.square.message;

import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

/** What a message holder may ask of the list that shows it. */
public interface ICommonMessageAdapter {
    TUIMessageBean getItem(int position);
}
