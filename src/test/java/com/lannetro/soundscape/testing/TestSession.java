package com.lannetro.soundscape.testing;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpUrl;
import com.lannetro.soundscape.data.entity.UserEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** Test helper: the backend stand-in the app talks to, and an account logged in the way the login screens do it. */
public final class TestSession {
    private TestSession() {
    }

    public static Backend backend() {
        HttpUrl.BASE_URL.length(); // loads HttpUrl, whose shadow starts the backend
        return ShadowHttpUrl.backend;
    }

    /** Signs the phone up or in with an SMS code and hands the account to the app (AppMemContext.onUserLogin). */
    public static UserEntity login(String phone) {
        post("/common/message/msgLoginSend", "mobile=" + phone);
        JsonObject answer = post("/oAuth/regLogin/login", "mobile=" + phone + "&icode=" + backend().lastSmsCode(phone));
        UserEntity user = new Gson().fromJson(answer.get("data"), UserEntity.class);
        AppMemContext.onUserLogin(user);
        return user;
    }

    /** A form POST to the backend stand-in, as another device would send it; answers the JSON body. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
