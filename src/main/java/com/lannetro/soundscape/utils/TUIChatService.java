package com.lannetro.soundscape.utils;

import android.content.Context;

import com.lannetro.soundscape.comm.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat message types: each message bean class gets a view type (in order of first use), and the
 * holder of "XxxMessageBean" is "XxxMessageHolder" in the same package (or, for beans in
 * meeagebean, in its parent package).
 */
public class TUIChatService {

    private static final TUIChatService INSTANCE = new TUIChatService();
    private final List<Class<?>> beanClasses = new ArrayList<>();

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        return CommUtils.getApp();
    }

    public synchronized int getViewType(Class<?> beanClass) {
        int i = beanClasses.indexOf(beanClass);
        if (i < 0) {
            beanClasses.add(beanClass);
            i = beanClasses.size() - 1;
        }
        return i + 1;
    }

    /** The holder class for viewType, or null when there is none. */
    public synchronized Class<?> getMessageViewHolderClass(int viewType) {
        if (viewType < 1 || viewType > beanClasses.size()) return null;
        String bean = beanClasses.get(viewType - 1).getName();
        if (!bean.endsWith("Bean")) return null;
        String holder = bean.substring(0, bean.length() - 4) + "Holder";
        try {
            return Class.forName(holder);
        } catch (ClassNotFoundException e) {
            try {
                return Class.forName(holder.replace(".meeagebean.", "."));
            } catch (ClassNotFoundException e2) {
                return null;
            }
        }
    }
}
