/*
 * Frame layout that inflates profile_icon_view into itself as it is constructed. The binding is
 * not kept in a field, so later access goes through the view tree.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lannetro.soundscape.databinding.ProfileIconViewBinding;

/** Message avatar: profile_icon_view, whose profile_icon image the message holders load. */
public class UserIconView extends FrameLayout {
    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProfileIconViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
