/*
 * Dialog with no title and a transparent window background. The constructor registers the dialog
 * as its own show and dismiss listener, and these callbacks pass each event to lists of listeners
 * added one by one. A single outside dismiss listener, such as one a DialogFragment sets, is
 * stored separately and called after the added ones, so setting it never replaces them.
 */
package com.lannetro.soundscape.app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog without title and with a transparent window, whose show/dismiss listeners can be added
 * and removed one by one.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
    private DialogInterface.OnDismissListener mDismissListener;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The super setters are called on purpose. The overridden setOnDismissListener below would
        // otherwise store the dialog itself as the outside listener.
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    /**
     * Has no effect when the dialog has no window.
     */
    public void setGravity(int gravity) {
        if (getWindow() != null) {
            getWindow().setGravity(gravity);
        }
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    public void removeOnDismissListener(OnDismissListener listener) {
        mDismissListeners.remove(listener);
    }

    /** Kept beside the added listeners, so a host such as a DialogFragment does not replace them. */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // A copy is iterated so a listener can remove itself during the callback without a
        // ConcurrentModificationException.
        for (OnShowListener l : new ArrayList<>(mShowListeners)) {
            l.onShow(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener l : new ArrayList<>(mDismissListeners)) {
            l.onDismiss(this);
        }
        // Order of calls: all added listeners first, then the one given to setOnDismissListener.
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }
}
