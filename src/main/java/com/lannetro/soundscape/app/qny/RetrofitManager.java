/*
 * Eagerly created singleton. Every service it creates comes from RetrofitHelper's single shared
 * Retrofit instance.
 */
package com.lannetro.soundscape.app.qny;

import com.lannetro.soundscape.utils.rx.RetrofitHelper;

/**
 * Creates API services on the app's shared Retrofit.
 */
public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return RetrofitHelper.getInstance().create(service);
    }
}
