package com.lannetro.soundscape.app.web;

import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

/**
 * The object a game page calls as "NativeBridge": it reads the launch settings and reports
 * its events to the hosting page.
 */
public class NativeBridge {

    private final Consumer<String> onCallback;
    private final Consumer<String> onSendGame;
    private final Runnable onDestroy;
    private final Runnable onGameLoaded;
    private final Runnable onFoldGame;
    private final String config;

    public NativeBridge(Consumer<String> onCallback, Consumer<String> onSendGame, Runnable onDestroy,
                        Runnable onGameLoaded, Runnable onFoldGame, String code, String appId,
                        String appChannel, int role, String userId, int roomId) {
        this.onCallback = onCallback;
        this.onSendGame = onSendGame;
        this.onDestroy = onDestroy;
        this.onGameLoaded = onGameLoaded;
        this.onFoldGame = onFoldGame;
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("appId", appId);
        o.addProperty("appChannel", appChannel);
        o.addProperty("role", role);
        o.addProperty("userId", userId);
        o.addProperty("roomId", roomId);
        config = o.toString();
    }

    /** Launch settings as JSON: code, appId, appChannel, role, userId, roomId. */
    @JavascriptInterface
    public String getConfig() {
        return config;
    }

    /** Script the host should run back in the page. */
    @JavascriptInterface
    public void callback(String script) {
        onCallback.accept(script);
    }

    /** A game event: JSON with "type" and "params". */
    @JavascriptInterface
    public void sendToApp(String json) {
        onSendGame.accept(json);
    }

    @JavascriptInterface
    public void gameLoaded() {
        onGameLoaded.run();
    }

    @JavascriptInterface
    public void foldGame() {
        onFoldGame.run();
    }

    @JavascriptInterface
    public void destroy() {
        onDestroy.run();
    }
}
