package com.lannetro.soundscape.testing;

import com.lannetro.soundscape.app.repository.HttpUrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import backend.Backend;

/**
 * The setting that points the app at the backend stand-in: when HttpUrl is first loaded, its three hosts are set to a
 * Backend started on a free localhost port (robolectric.properties names this shadow). The hosts in the code stay.
 */
@Implements(HttpUrl.class)
public class ShadowHttpUrl {
    public static Backend backend;

    @Implementation
    protected static void __staticInitializer__() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        String url = backend.url();
        HttpUrl.BASE_URL = url;
        HttpUrl.BASE_URL1 = url;
        HttpUrl.BASE_URL2 = url;
    }
}
