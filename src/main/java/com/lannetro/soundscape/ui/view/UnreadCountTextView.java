/*
 * Unread-count badge view that adds nothing to MsgView; both constructors only hand the context
 * and any XML attributes to it.
 */
package com.lannetro.soundscape.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lannetro.soundscape.app.view.MsgView;

/** Red unread-count badge. */
public class UnreadCountTextView extends MsgView {
    public UnreadCountTextView(Context context) {
        // Construction from code passes no attributes.
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
