/*
 * Message row holder whose variable part supplies layout id 0 and whose binding step does nothing,
 * leaving any rendering to inherited MessageContentHolder code.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.view.View;

import com.lannetro.soundscape.ui.fragment.square.message.MessageContentHolder;

public class LocationMessageHolder extends MessageContentHolder {

    public LocationMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

    }

}
