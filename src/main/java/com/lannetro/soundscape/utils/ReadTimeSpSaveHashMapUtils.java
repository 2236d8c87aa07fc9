/*
 * Keeps a per-category string value for three fixed categories as one JSON map in shared
 * preferences under the key "readTime". A single lazily created instance comes from getInstance.
 * changeReadTime reads the stored map, updates a category already in it, and writes the whole map
 * back. getTypeKey turns positions 1 to 3 into those category keys.
 */
package com.lannetro.soundscape.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ReadTimeSpSaveHashMapUtils {

    public static final String TYPE_1 = "粉丝";
    public static final String TYPE_2 = "点赞";
    public static final String TYPE_3 = "评论";

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile ReadTimeSpSaveHashMapUtils msInstance;

    public static ReadTimeSpSaveHashMapUtils getInstance() {
        if (msInstance == null) {
            synchronized (ReadTimeSpSaveHashMapUtils.class) {
                if (msInstance == null) {
                    msInstance = new ReadTimeSpSaveHashMapUtils();
                }
            }
        }
        return msInstance;
    }

    private ReadTimeSpSaveHashMapUtils() {

    }

    /**
     * Used only for seeding, and it only ever holds the three category keys set to "0".
     */
    private final HashMap<String, String> mReadTime = new HashMap<>();


    public void saveReadTimeHashMap(HashMap<String, String> map) {
        Gson gson = new Gson();
        String readTime = gson.toJson(map);
        SPUtils.getInstance().put("readTime",readTime);
    }


    public HashMap<String, String> getReadTimeHashMap() {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(SPUtils.getInstance().getString("readTime"), type);
    }


    /**
     * Keys not already present in the stored map are ignored. When nothing parses from storage,
     * the first call only seeds all three types with "0" and does not record current, so the value
     * is stored only by a later call.
     */
    public  void  changeReadTime(String type, String current) {
        HashMap<String, String> readTimeHashMap = getReadTimeHashMap();
        if (null != readTimeHashMap) {
            if (readTimeHashMap.containsKey(type)) {
                readTimeHashMap.put(type, current);
            }
            saveReadTimeHashMap(readTimeHashMap);
        }else {
            // nothing stored yet: initialise every type with "0"
            mReadTime.put(TYPE_1, "0");
            mReadTime.put(TYPE_2, "0");
            mReadTime.put(TYPE_3, "0");
            saveReadTimeHashMap(mReadTime);
        }
    }

    /**
     * Any position other than 1, 2 or 3 yields an empty string.
     */
    public static String getTypeKey(int pos){
        String type_name = "";
        if (pos == 1) {
            type_name = TYPE_1;
        } else if (pos == 2) {
            type_name = TYPE_2;
        } else if (pos == 3) {
            type_name = TYPE_3;
        }
        return type_name;
    }

}
