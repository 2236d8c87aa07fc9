// Stand-in for X2C (com.zhangyue.we.x2c): no generated layout code, so layouts are inflated normally.
package com.zhangyue.we.x2c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class X2C {
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent);
    }
}
