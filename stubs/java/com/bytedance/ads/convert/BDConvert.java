// Stand-in for the ByteDance ads-attribution SDK's BDConvert (not obtainable here): keeps the config; nothing is reported from this device.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    static volatile BDConvertConfig config;

    public static void init(Context context, BDConvertConfig cfg) { config = cfg; }
}
