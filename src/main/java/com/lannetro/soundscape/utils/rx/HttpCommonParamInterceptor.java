/*
 * Signs requests with the account token and a timestamp. getSign is shared with getJsonData, which
 * packs the user's uid, nickname, avatar, token, room id, timestamp and sign into one JSON string.
 */
package com.lannetro.soundscape.utils.rx;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.UserEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the login token (header "token") and a timestamp with its sign to every request.
 */
public class HttpCommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // One time value feeds both the timestamp parameter and getSign, so the two match; for
        // example, token "t" at time 1000 signs "t1000".
        long time = System.currentTimeMillis();
        Request.Builder builder = request.newBuilder()
                .url(request.url().newBuilder()
                        .addQueryParameter("timestamp", String.valueOf(time))
                        .addQueryParameter("sign", getSign(time))
                        .build());
        String token = AppMemContext.getAccountToken();
        // A token header set by the caller is kept, and an absent or empty stored token adds none.
        if (token != null && !token.isEmpty() && request.header("token") == null) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }

    /** Lower-case MD5 of the login token followed by the time. */
    public static String getSign(long time) {
        String token = AppMemContext.getAccountToken();
        // With no token, only the time is hashed.
        return EncryptUtils.encryptMD5ToString((token == null ? "" : token) + time).toLowerCase();
    }

    /** The current user's identity for a web page, as a JSON object text. */
    public static String getJsonData(int roomId) {
        return getJsonData(String.valueOf(roomId));
    }

    public static String getJsonData(String roomId) {
        long time = System.currentTimeMillis();
        UserEntity user = AppMemContext.getUserEntiry();
        JsonObject o = new JsonObject();
        o.addProperty("uid", user == null ? "" : user.getUid());
        o.addProperty("nickname", user == null ? "" : user.getNickname());
        o.addProperty("headimage", user == null ? "" : user.getHeadimage());
        // A null token is stored as JSON null, whereas missing user fields fall back to empty
        // strings.
        o.addProperty("token", AppMemContext.getAccountToken());
        o.addProperty("roomId", roomId);
        o.addProperty("timestamp", time);
        o.addProperty("sign", getSign(time));
        return o.toString();
    }
}
