/*
 * The view binding is made by reflection. The class that TUtil returns for the first type argument
 * must have a static inflate(LayoutInflater, ViewGroup, boolean). Each LiveBus subscription made
 * through registerSubscriber records its key, and onDestroyView clears every recorded key.
 */
package com.lannetro.soundscape.app.bases;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.TUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment base holding a view binding (inflated from the first type argument) and a view model
 * from createViewModel (made in onCreate, before getIntentData). Order after the view exists: initView, initListener, initObserve, initData.
 */
public abstract class BaseLifecycleFragment<VB extends ViewBinding, VM extends ViewModel> extends SimpleImmersionFragment {

    protected VB mBinding;
    protected VM mViewModel;
    public int notchScreenHeight = 0;
    private final List<Object> eventKeys = new ArrayList<>();

    protected abstract VM createViewModel();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }

    protected void initObserve() {
    }

    protected void initData() {
    }

    protected void getIntentData(Bundle bundle) {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = createViewModel();
        Bundle bundle = getArguments();
        // getIntentData runs only when arguments exist and are not empty.
        if (bundle != null && bundle.size() > 0) {
            getIntentData(bundle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<VB> clazz = TUtil.getInstance(this, 0);
        try {
            // The receiver is null because inflate is static. Any reflective failure is rethrown
            // as an IllegalStateException.
            mBinding = (VB) clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate " + clazz, e);
        }
        // Takes the larger of the notch height and the status bar height, so it is never smaller
        // than the status bar.
        notchScreenHeight = Math.max(ImmersionBar.getNotchHeight(this), ImmersionBar.getStatusBarHeight(this));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initObserve();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearEvent();
    }

    public <T> MutableLiveData<T> registerSubscriber(Object eventKey, Class<T> clazz) {
        return registerSubscriber(eventKey, "", clazz);
    }

    public <T> MutableLiveData<T> registerSubscriber(Object eventKey, String tag, Class<T> clazz) {
        // The recorded key is eventKey and tag joined as a string. For example, key "msg" with tag
        // "_a" becomes "msg_a", and an empty tag gives just "msg". clearEvent passes these strings
        // to LiveBus.clear.
        eventKeys.add(TextUtils.isEmpty(tag) ? "" + eventKey : eventKey + tag);
        return LiveBus.getDefault().subscribe(eventKey, tag, clazz);
    }

    public void clearEvent() {
        // eventKeys is never emptied. A recreated view adds its keys again, and keys from earlier
        // views are cleared again.
        for (Object key : eventKeys) {
            LiveBus.getDefault().clear(key);
        }
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
