/*
 * Decodes UTF-8 byte payloads that may hold several JSON objects back to back into ChatMsgEntity
 * values, each built from a msghead object and, chosen by its msgid, a msgbody object. Both public
 * entry points first pass the text through splitJsonObjects, which cuts it into brace-balanced
 * chunks. parseCustomMessage keeps only the first chunk and can retry a syntax failure through
 * parseJsonLenient and cleanJsonString. parseMultipleMessages parses every chunk strictly and
 * collects the results. The static Gson and JsonParser instances are shared by all calls.
 */
package com.lannetro.soundscape.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.GameExitMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.PublicScreenMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomFightResultBodyEntity;

import java.nio.charset.StandardCharsets;

public class MessageParser {
    private static final String TAG = "MessageParser";
    /**
     * Maps msghead objects onto MsgHeadEntiry, while bodies go through each body class's
     * objectFromData as JSON text.
     */
    private static final Gson gson = new Gson();
    private static final JsonParser jsonParser = new JsonParser();

    /**
     * 解析自定义消息内容
     * 处理可能包含多个JSON对象的字节流
     */
    public static ChatMsgEntity parseCustomMessage(byte[] data) {
        // Null or empty input yields null rather than an empty entity, so callers must null-check
        // the result.
        if (data == null || data.length == 0) {
            Log.e(TAG, "消息数据为空");
            return null;
        }

        try {
            String jsonString = new String(data, StandardCharsets.UTF_8);
            Log.d(TAG, "收到原始消息JSON: " + jsonString);

            // 分割多个JSON对象（按花括号配对）
            java.util.List<String> jsonObjects = splitJsonObjects(jsonString);
            // This is reached only for blank text, because the splitter otherwise falls back to
            // returning the whole string as one chunk.
            if (jsonObjects.isEmpty()) {
                Log.e(TAG, "无法解析JSON字符串");
                return null;
            }

            // 只处理第一个JSON对象
            String firstJsonString = jsonObjects.get(0);
            // Any chunks after the first are dropped here; parseMultipleMessages is the path that
            // keeps them all.
            Log.d(TAG, "解析第一个JSON对象: " + firstJsonString);

            // 先按标准模式解析，失败时改用宽松模式
            JsonObject jsonObject;
            // Only a JsonSyntaxException triggers the lenient retry; a top level that parses but
            // is not an object, such as an array, makes getAsJsonObject throw
            // IllegalStateException, which reaches the outer catch and returns null.
            try {
                jsonObject = jsonParser.parse(firstJsonString).getAsJsonObject();
            } catch (com.google.gson.JsonSyntaxException e) {
                Log.e(TAG, "JSON语法错误，尝试使用宽松模式解析", e);

                // 尝试清理JSON字符串后重新解析
                jsonObject = parseJsonLenient(firstJsonString);
                if (jsonObject == null) {
                    // Rethrowing the strict error sends it to the outer catch, so the method
                    // returns null.
                    throw e;
                }
            }

            ChatMsgEntity chatMsgEntity = new ChatMsgEntity();

            // 解析消息头
            if (jsonObject.has("msghead")) {
                JsonObject msgHeadObj = jsonObject.getAsJsonObject("msghead");
                MsgHeadEntiry msgHead = gson.fromJson(msgHeadObj, MsgHeadEntiry.class);
                chatMsgEntity.setMsghead(msgHead);

                // 打印解析到的消息头信息
                Log.d(TAG, "解析消息头 - msgid: " + msgHead.getMsgid() +
                        ", uid: " + msgHead.getUid() +
                        ", rid: " + msgHead.getRid());
            }

            // 根据消息ID解析消息体
            if (chatMsgEntity.getMsghead() != null && jsonObject.has("msgbody")) {
                // Body parsing depends on the head: without msghead any msgbody is ignored, and
                // the entity is returned with nothing set.
                int msgid = chatMsgEntity.getMsghead().getMsgid();
                JsonObject msgBodyObj = jsonObject.getAsJsonObject("msgbody");
                // The body object is serialised back to a string because each objectFromData takes
                // JSON text.
                String msgBodyJson = msgBodyObj.toString();

                Log.d(TAG, "解析消息体 - msgid: " + msgid + ", 消息体JSON: " + msgBodyJson);

                // Several msgids share one body type; for example, both 20151 and 141 produce a
                // RoomFightResultBodyEntity.
                switch (msgid) {
                    case 10117:
                    case 56000:
                    case 20147:
                    case 50000:
                    case 51000:
                    case 20119:
                        GrabHatInfoBodyEntity grabHatInfoBodyEntity = GrabHatInfoBodyEntity.objectFromData(msgBodyJson);
                        chatMsgEntity.setMsgbody(grabHatInfoBodyEntity);
                        break;

                    case 20151:
                    case 141:
                        RoomFightResultBodyEntity roomFightResultBodyEntity = RoomFightResultBodyEntity.objectFromData(msgBodyJson);
                        chatMsgEntity.setMsgbody(roomFightResultBodyEntity);
                        break;

                    case 10146:
                        GiftMsgBoxBodyEntity giftMsgBoxBodyEntity = GiftMsgBoxBodyEntity.objectFromData(msgBodyJson);
                        chatMsgEntity.setMsgbody(giftMsgBoxBodyEntity);
                        break;

                    case 131:
                        GiftMsgMoreBodyEntity giftMsgMoreBodyEntity = GiftMsgMoreBodyEntity.objectFromData(msgBodyJson);
                        chatMsgEntity.setMsgbody(giftMsgMoreBodyEntity);
                        break;

                    case 8:
                        GiftMsgBodyEntity giftMsgBodyEntity = GiftMsgBodyEntity.objectFromData(msgBodyJson);
                        chatMsgEntity.setMsgbody(giftMsgBodyEntity);
                        break;

                    case 54000:
                    case 52000:
                    case 53000:
                    case 57000:
                        PublicScreenMsgBodyEntity publicScreenMsgBodyEntity = PublicScreenMsgBodyEntity.objectFromData(msgBodyJson);
                        chatMsgEntity.setMsgbody(publicScreenMsgBodyEntity);
                        break;

                    case 55000:
                        GameExitMsgBodyEntity gameExitMsgBodyEntity = GameExitMsgBodyEntity.objectFromData(msgBodyJson);
                        // Unlike every other case, 55000 stores its body through setGameExitBody,
                        // and setMsgbody is not called for this id.
                        chatMsgEntity.setGameExitBody(gameExitMsgBodyEntity);
                        break;

                    default:
                        // An unknown msgid still returns the entity, with its head and no body.
                        Log.w(TAG, "未知消息类型: " + msgid);
                }
            }

            return chatMsgEntity;

        } catch (Exception e) {
            // Any failure, including a body class rejecting its JSON, turns the whole message into
            // null.
            Log.e(TAG, "解析消息失败", e);
            return null;
        }
    }

    /**
     * 将可能包含多个JSON对象的字符串分割成单个JSON对象
     */
    private static java.util.List<String> splitJsonObjects(String jsonString) {
        java.util.List<String> result = new java.util.ArrayList<>();

        if (jsonString == null || jsonString.trim().isEmpty()) {
            return result;
        }

        String trimmed = jsonString.trim();
        StringBuilder currentObject = new StringBuilder();
        // Holds the count of opening minus closing braces seen outside string literals; a chunk
        // ends when this returns to zero on a closing brace.
        int braceCount = 0;
        boolean inString = false;
        boolean escaped = false;

        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            currentObject.append(c);

            // 处理字符串边界（被反斜杠转义的引号不计）
            if (escaped) {
                // Inside a string, the character after a backslash skips the quote toggle, so an
                // escaped quote does not end the string.
                escaped = false;
            } else if (inString && c == '\\') {
                escaped = true;
            } else if (c == '"') {
                inString = !inString;
            }

            // 只在字符串外计算花括号
            if (!inString) {
                // For example, the input {"a":"}"} {"b":1} gives two chunks, because the brace
                // inside the string "}" is not counted.
                if (c == '{') {
                    braceCount++;
                } else if (c == '}') {
                    braceCount--;

                    // 当花括号计数为0时，表示完成了一个JSON对象
                    if (braceCount == 0) {
                        result.add(currentObject.toString());
                        // 重置StringBuilder，准备解析下一个JSON对象
                        currentObject = new StringBuilder();

                        // 跳过可能的空白字符
                        while (i + 1 < trimmed.length() &&
                                Character.isWhitespace(trimmed.charAt(i + 1))) {
                            // Skipping whitespace keeps it out of the next chunk; other text
                            // between objects, such as a comma, is not skipped and becomes the
                            // start of the next chunk.
                            i++;
                        }
                    }
                }
            }
        }

        // 如果没有找到完整的JSON对象，尝试将整个字符串作为一个对象
        if (result.isEmpty() && !trimmed.isEmpty()) {
            // When no brace pair closes, the whole trimmed string is returned so the caller's
            // parser reports the error. Trailing text after the last complete object is dropped
            // whenever at least one object was found.
            result.add(trimmed);
        }

        Log.d(TAG, "分割出 " + result.size() + " 个JSON对象");
        return result;
    }

    /**
     * 宽松模式解析JSON
     */
    private static JsonObject parseJsonLenient(String jsonString) {
        // Returns null on any failure, and parseCustomMessage then rethrows its original
        // strict-mode error.
        try {
            // 清理JSON字符串
            String cleaned = cleanJsonString(jsonString);

            // 再次尝试解析
            return jsonParser.parse(cleaned).getAsJsonObject();

        } catch (Exception e) {
            Log.e(TAG, "宽松模式解析也失败", e);
            return null;
        }
    }

    /**
     * 清理JSON字符串
     */
    private static String cleanJsonString(String jsonString) {
        // Null becomes an empty string; parsing that then fails inside parseJsonLenient's try.
        if (jsonString == null) return "";

        // 1. 去除首尾空白和BOM头
        jsonString = jsonString.trim();
        // trim does not remove a byte order mark, so it is stripped separately. Whitespace after
        // it is cut off by step 2 when braces are present.
        if (jsonString.startsWith("\uFEFF")) {
            jsonString = jsonString.substring(1);
        }

        // 2. 确保JSON字符串从{开始，到}结束
        int start = jsonString.indexOf('{');
        int end = jsonString.lastIndexOf('}');

        // Text before the first opening brace and after the last closing brace is dropped; without
        // such a pair the string is kept unchanged.
        if (start != -1 && end != -1 && end > start) {
            jsonString = jsonString.substring(start, end + 1);
        }

        // 3. 修复常见的JSON错误
        jsonString = jsonString
                .replace("\\/", "/")
                .replace("\"{", "{")
                .replace("}\"", "}")
                .replace("'", "\"");  // 单引号转双引号

        // 4. 移除多余的空格
        jsonString = jsonString.trim();

        // Step 3 turns {"body":"{"x":1}"} into {"body":{"x":1}}, unwrapping an object quoted as a
        // string. The replacements are plain text swaps, so they also change matching characters
        // inside string values; for example, an apostrophe becomes a double quote.
        return jsonString;
    }

    /**
     * 解析包含多个连续JSON对象的消息
     */
    public static java.util.List<ChatMsgEntity> parseMultipleMessages(byte[] data) {
        java.util.List<ChatMsgEntity> messages = new java.util.ArrayList<>();

        // Returns an empty list, never null, so callers can iterate the result directly.
        if (data == null || data.length == 0) {
            return messages;
        }

        try {
            String jsonString = new String(data, StandardCharsets.UTF_8);
            Log.d(TAG, "解析多个消息: " + jsonString);

            java.util.List<String> jsonObjects = splitJsonObjects(jsonString);

            for (int i = 0; i < jsonObjects.size(); i++) {
                String objJson = jsonObjects.get(i);
                try {
                    // Chunks are parsed strictly here, with no lenient retry.
                    JsonObject jsonObject = jsonParser.parse(objJson).getAsJsonObject();
                    ChatMsgEntity chatMsg = new ChatMsgEntity();

                    // An object without msghead is skipped entirely rather than added.
                    if (jsonObject.has("msghead")) {
                        JsonObject msgHeadObj = jsonObject.getAsJsonObject("msghead");
                        MsgHeadEntiry msgHead = gson.fromJson(msgHeadObj, MsgHeadEntiry.class);
                        chatMsg.setMsghead(msgHead);

                        if (jsonObject.has("msgbody")) {
                            int msgid = msgHead.getMsgid();
                            JsonObject msgBodyObj = jsonObject.getAsJsonObject("msgbody");
                            String msgBodyJson = msgBodyObj.toString();

                            // Only the room fight result ids get a body here. Every other id,
                            // including ids parseCustomMessage handles, is kept with its head
                            // only.
                            switch (msgid) {
                                case 20151:
                                case 141:
                                    RoomFightResultBodyEntity roomFightResultBodyEntity = RoomFightResultBodyEntity.objectFromData(msgBodyJson);
                                    chatMsg.setMsgbody(roomFightResultBodyEntity);
                                    break;
                                default:
                                    Log.w(TAG, "未知消息类型: " + msgid);
                            }
                        }

                        messages.add(chatMsg);
                    }
                } catch (Exception e) {
                    // A failing chunk is logged and skipped, and the remaining chunks are still
                    // parsed.
                    Log.e(TAG, "解析第" + (i+1) + "个JSON对象失败: " + objJson, e);
                }
            }

        } catch (Exception e) {
            // After an outer failure, the messages gathered so far are still returned.
            Log.e(TAG, "解析多个消息失败", e);
        }

        return messages;
    }
}
