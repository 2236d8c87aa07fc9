/*
 * Parses a public-screen message JSON into PublicScreenMsgBodyEntity, first rewriting a
 * single-object data value into a one-element array so both shapes reach Gson the same way.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class PublicScreenMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * 解析公屏消息；data为单个对象时包装成数组
     *
     * @param str
     * @return 解析失败或输入为空时返回null
     */
    public static PublicScreenMsgBodyEntity objectFromData(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }

        try {
            JsonElement element = JsonParser.parseString(str);
            if (element.isJsonObject()) {
                JsonObject jsonObject = element.getAsJsonObject();
                JsonElement dataElement = jsonObject.get("data");

                // Only an object is wrapped, e.g. {"data":{"k":1}} becomes {"data":[{"k":1}]}; a
                // missing, null, array or primitive data is left as is.
                if (dataElement != null && !dataElement.isJsonNull() && dataElement.isJsonObject()) {
                    JsonArray dataArray = new JsonArray();
                    dataArray.add(dataElement);
                    jsonObject.add("data", dataArray);
                }
            }
            // Deserializes the edited tree, not the original string; a malformed string or a shape
            // Gson cannot map raises JsonSyntaxException, which becomes null below.
            return new Gson().fromJson(element, PublicScreenMsgBodyEntity.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

}
