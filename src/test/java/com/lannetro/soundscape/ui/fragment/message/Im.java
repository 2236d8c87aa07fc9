package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: accounts on the IM stand-in; B's messages go through its backend routes (/stub-im/). */
public final class Im {
    /** Another device's account: signed up with an SMS code and logged in to IM; answers {uid, session, token}. */
    public static String[] device(String phone) {
        TestSession.post("/common/message/msgLoginSend", "mobile=" + phone);
        JsonObject u = TestSession.post("/oAuth/regLogin/login", "mobile=" + phone + "&icode=" + TestSession.backend().lastSmsCode(phone)).getAsJsonObject("data");
        String uid = u.get("uid").getAsString();
        JsonObject q = new JsonObject();
        q.addProperty("userID", uid);
        q.addProperty("userSig", sig(u.get("token").getAsString()));
        return new String[]{uid, im("login", q).get("session").getAsString(), u.get("token").getAsString()};
    }

    /** Logs the app's user in (TestSession.login) and into IM the way the app does, with the user sign from the backend. */
    public static UserEntity login(String phone) {
        UserEntity a = TestSession.login(phone);
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1, null);
        boolean[] ok = {false};
        V2TIMManager.getInstance().login(a.getUid(), sig(a.getToken()), new V2TIMCallback() {
            public void onSuccess() { ok[0] = true; }
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        await(() -> ok[0]);
        return a;
    }

    static String sig(String token) {
        return TestSession.post("/ucenter/user/getUserSign", "token=" + token).getAsJsonObject("data").get("txImSign").getAsString();
    }

    /** A server account (activity centre, assistant) signed in to IM as the server's own tools are: {uid, session}. */
    public static String[] system(String uid) {
        backend.Backend.USER_SIGS.put("sys-" + uid, uid);
        JsonObject q = new JsonObject();
        q.addProperty("userID", uid);
        q.addProperty("userSig", "sys-" + uid);
        return new String[]{uid, im("login", q).get("session").getAsString()};
    }

    /** Device d sends a text to uid. */
    public static JsonObject text(String[] d, String to, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("text", text);
        return send(d, to, 1, "textElem", t);
    }

    /** Device d sends a custom message (JSON data) to uid. */
    public static JsonObject custom(String[] d, String to, String data) {
        JsonObject c = new JsonObject();
        c.add("data", new com.google.gson.Gson().toJsonTree(data.getBytes(StandardCharsets.UTF_8)));
        return send(d, to, 2, "customElem", c);
    }

    private static JsonObject send(String[] d, String to, int type, String name, JsonObject elem) {
        JsonObject m = new JsonObject(), q = new JsonObject();
        m.addProperty("sender", d[0]);
        m.addProperty("receiver", to);
        m.addProperty("elemType", type);
        m.add(name, elem);
        q.addProperty("userID", d[0]);
        q.addProperty("session", d[1]);
        q.add("msg", m);
        return im("send", q);
    }

    /** Device d's latest messages with peer, as the IM stand-in holds them. */
    static String history(String[] d, String peer) {
        JsonObject q = new JsonObject();
        q.addProperty("userID", d[0]);
        q.addProperty("session", d[1]);
        q.addProperty("conv", "c2c_" + peer);
        q.addProperty("before", Long.MAX_VALUE);
        q.addProperty("count", 10);
        return im("history", q).toString();
    }

    public static JsonObject im(String action, JsonObject q) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestSession.backend().url() + "/stub-im/" + action).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(q.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a visible TextView under v shows text. */
    static boolean shows(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return false;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The activity the app started last, created and shown. */
    static <T extends android.app.Activity> T started(Class<T> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(cls, i).setup().get();
    }

    static void await(BooleanSupplier done) {
        com.lannetro.soundscape.testing.Wait.until(done, java.time.Duration.ZERO);
    }
}
