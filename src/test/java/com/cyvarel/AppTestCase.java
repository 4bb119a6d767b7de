/*
 * Base of Robolectric tests that run the app against a local replacement backend listening on the
 * port of app_host. Before each test it puts back the app's static state, the Settings context,
 * Util's progress, ButterKnife's click gate and the current order, so nothing carries over from an
 * earlier test; then it starts the server, and stops it after. UI helpers act and then idle the
 * main looper, where Volley posts answers, and waitFor polls until the app has caught up. Other
 * helpers skip the UI and talk to the backend over HTTP to create and log in users, writing the
 * results straight into Settings.
 */
package com.cyvarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ReplacementServer;
import butterknife.internal.DebouncingOnClickListener;

/** Base of the tests that run against the replacement backend: a fresh server and app state per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static so static helpers such as lastCode reach the current test's server; replaced by each
     * startServer.
     */
    protected static ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // Reset by reflection because these are private statics that outlive one test in the same
        // JVM.
        setStatic(Settings.class, "gContext", null);
        setStatic(Util.class, "progress", null);
        // ButterKnife ignores clicks until a runnable that an earlier test's looper may have dropped.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The application's current order is static as well and is cleared to no code and id 0.
        CyvaRelApplication.currentOrderCode = null;
        CyvaRelApplication.currentOrderId = 0;
        // The port comes from app_host, so the app's own requests reach this server unchanged.
        server = ReplacementServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.app_host)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (Volley answers arrive there); fails after about 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so a true one returns at once; each round sleeps 20 ms
        // for network threads to post, then runs those posts, and 500 rounds end the wait.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out waiting", i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper, where ButterKnife lets the next click through. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** How many of the activity's fragments are shown; a recreated tab screen must still show one. */
    protected static long shownFragments(Activity activity) {
        return activity.getFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count();
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Registers the phone (if new) and logs it in over HTTP, storing id, name, phone and sid in
     * Settings as LogInActivity does; gives the user id.
     */
    protected static int signIn(String phone, String password) throws IOException {
        // The server records the SMS with the code, which lastCode reads back for registration.
        post("AddVerifi", "userPhone=" + phone);
        post("RegistMember", "userPhone=" + phone + "&iPasswd=" + password + "&verificationCode=" + lastCode(phone));
        // The rows object holds the fields the app stores after login.
        JsonObject rows = post("MemberLogin", "userPhone=" + phone + "&userPassword=" + password).getAsJsonObject("rows");
        Settings.setUserId(rows.get("id").getAsInt());
        Settings.setUsername(rows.get("username").getAsString());
        Settings.setUserPhone(rows.get("userPhone").getAsString());
        Settings.setSid(rows.get("cacheid").getAsString());
        return rows.get("id").getAsInt();
    }

    /** The code of the newest SMS sent to the phone. */
    protected static String lastCode(String phone) {
        // The newest message is the last one; an empty list throws.
        List<String> texts = server.smsTo(phone);
        Matcher code = Pattern.compile("\\d{6}").matcher(texts.get(texts.size() - 1));
        // find must run before group; the first six-digit run in the text, e.g. "123456", is the
        // code.
        code.find();
        return code.group();
    }

    /** POSTs the form to the endpoint of app_host and gives its JSON answer. */
    protected static JsonObject post(String endpoint, String form) throws IOException {
        String host = RuntimeEnvironment.getApplication().getString(R.string.app_host);
        HttpURLConnection connection = (HttpURLConnection) new URL(host + endpoint).openConnection();
        // With output enabled the request is a POST carrying the form as its body; values are sent
        // as given, not URL-encoded.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request; an error status throws IOException.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds fields of that exact class only; the null target works because
        // the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
