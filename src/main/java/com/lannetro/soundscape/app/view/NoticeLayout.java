/*
 * Frame layout that inflates notice_layout into itself and exposes its two text views and its
 * click listener through INoticeLayout. While the alwaysShow flag is on, every visibility request
 * becomes VISIBLE.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannetro.soundscape.databinding.NoticeLayoutBinding;
import com.lannetro.soundscape.ui.fragment.square.message.interfaces.INoticeLayout;

/** Notice strip above the chat list with a content text and an extra text (notice_layout). */
public class NoticeLayout extends FrameLayout implements INoticeLayout {
    private final NoticeLayoutBinding binding;
    /**
     * Checked by setVisibility on every call, so callers that try to hide the strip have no effect
     * while this is true.
     */
    private boolean alwaysShow;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NoticeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public TextView getContent() {
        return binding.noticeContent;
    }

    @Override
    public TextView getContentExtra() {
        return binding.noticeContentExtra;
    }

    @Override
    public void setOnNoticeClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    public void alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        // Enabling shows the strip at once. Disabling leaves the current visibility as it is until
        // the next setVisibility call.
        if (alwaysShow) super.setVisibility(VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(alwaysShow ? VISIBLE : visibility);
    }
}
