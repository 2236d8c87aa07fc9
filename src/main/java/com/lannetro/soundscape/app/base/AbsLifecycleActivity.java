package com.lannetro.soundscape.app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.utils.TUtil;

/**
 * Activity base that creates the view model named by the type argument before dataObserver runs.
 */
public abstract class AbsLifecycleActivity<T extends AbsViewModel<?>> extends BaseActivity {

    protected T mViewModel;
    /** Java views of BaseActivity's notch height and stay time (Kotlin properties). */
    protected int notchScreenHeight;
    protected long resultTime;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        notchScreenHeight = getNotchScreenHeight();
        mViewModel = VMProviders(this, TUtil.getInstance(this, 0));
        dataObserver();
    }

    protected <VM extends AbsViewModel<?>> VM VMProviders(AbsLifecycleActivity<?> activity, Class<VM> clazz) {
        return new ViewModelProvider(activity).get(clazz);
    }

    protected void dataObserver() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resultTime = getResultTime();
    }
}
