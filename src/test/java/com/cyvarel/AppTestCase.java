package com.cyvarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;

/** Base of the tests that run against the replacement backend: a fresh server and app state per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        clearStatic(Settings.class, "gContext");
        clearStatic(Util.class, "progress");
        CyvaRelApplication.currentOrderCode = null;
        CyvaRelApplication.currentOrderId = 0;
        server = ReplacementServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.app_host)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (Volley answers arrive there); fails after about 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out waiting", i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
