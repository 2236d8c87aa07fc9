package com.lannetro.soundscape.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical list layout manager of the dynamic lists. */
public class XLinearlayoutManager extends LinearLayoutManager {

    public XLinearlayoutManager(Context context) {
        super(context);
    }
}
