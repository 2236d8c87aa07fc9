/*
 * AppCompatEditText subclass with only the two standard constructors, so it can be created in code
 * and from XML layouts.
 */
package com.lannetro.soundscape.ui.fragment.message.inputview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Chat message input box. */
public class TIMMentionEditText extends AppCompatEditText {
    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
