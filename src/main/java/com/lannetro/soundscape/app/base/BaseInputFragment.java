/*
 * A fragment with no layout or view setup of its own that only holds an IChatLayout reference, set
 * and read by other code.
 */
package com.lannetro.soundscape.app.base;

import android.os.Bundle;

import com.lannetro.soundscape.app.bases.BaseFragment;

/**
 * 输入区域基类
 */
public class BaseInputFragment extends BaseFragment {
    private IChatLayout mChatLayout;

    @Override
    public int getLayoutResId() { return 0; }

    @Override
    public void initView(Bundle savedInstanceState) {}

    public IChatLayout getChatLayout() {
        return mChatLayout;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public BaseInputFragment setChatLayout(IChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }
}
