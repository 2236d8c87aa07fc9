package com.lannetro.soundscape.ui.room.gift;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.lannetro.soundscape.ui.room.LiveRoomMicListView;

/**
 * Helpers of the gift combo ("x 99") animation over the mic seats.
 */
public class DoubleHitAnimationUtils {

    /** Row of LiveRoomMicListView.micPosXys for a mic number: 0 is the host, 1..n the seats. */
    public static int getRightMicPosInArray(int micNum) {
        return micNum >= 0 && micNum < LiveRoomMicListView.micPosXys.length ? micNum : 0;
    }

    /** "x" + count, with a smaller "x" and a bold count. */
    public static SpannableString getDoubleHitSpanable(String count) {
        SpannableString s = new SpannableString("x" + count);
        s.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
