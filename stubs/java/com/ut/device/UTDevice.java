// Stand-in for the UTDID device-id SDK's com.ut.device.UTDevice (not obtainable here): a random id made once and kept in the app's preferences.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.UUID;

public class UTDevice {
    public static String getUtdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("utdid_stub", Context.MODE_PRIVATE);
        String id = sp.getString("utdid", null);
        if (id == null) {
            UUID u = UUID.randomUUID();
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(16).putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits());
            id = Base64.encodeToString(b.array(), Base64.NO_WRAP);
            sp.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
