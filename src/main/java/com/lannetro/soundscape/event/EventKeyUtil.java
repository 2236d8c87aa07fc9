/*
 * Builds random string keys from UUID.randomUUID, with an optional prefix added in front when it
 * is non-empty. The full form removes the hyphens, leaving 32 hex characters. The short form keeps
 * only the first hyphen-separated group.
 */
package com.lannetro.soundscape.event;

import android.text.TextUtils;

import java.util.UUID;

public class EventKeyUtil {
    public static String getEventKey() {
        return getEventKey("");
    }
    public static String getShortEventKey() {
        return getShortEventKey("");
    }
    public static String getEventKey(String prefix) {
        StringBuffer sb = new StringBuffer();
        String key = UUID.randomUUID().toString().replace("-", "");
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
        }
        sb.append(key);
        return sb.toString();
    }

    public static String getUiEventKey() {
        return getEventKey("view");
    }

    /**
     * For a UUID like "1a2b3c4d-…", the key becomes "1a2b3c4d", which is 8 characters. With the
     * prefix "view", it becomes "view1a2b3c4d".
     */
    public static String getShortEventKey(String prefix) {
        StringBuffer sb = new StringBuffer();
        String key = UUID.randomUUID().toString();
        String[] map = key.split("-");
        if (map.length > 0){
            key = map[0];
        }
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
        }
        sb.append(key);
        return sb.toString();
    }
}
