/*
 * Checks NetUtil.doPost against a local JDK HttpServer on the port named in the app_host string.
 * The server records the request path and raw body and answers with UTF-8 JSON, and the test waits
 * until the response listener has the body. The asserts show that the form field went out
 * percent-encoded as UTF-8 under /api/GetPerformBanner and that the answer came back decoded as
 * UTF-8.
 */
package com.cyvarel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.android.volley.Response;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    @Test
    public void postSendsFormFieldsAndDeliversUtf8Body() throws Exception {
        CyvaRelApplication app = CyvaRelApplication.get();
        // app_host must name its port explicitly, because the server binds that port so that the
        // app's request reaches it.
        int port = Uri.parse(app.getString(R.string.app_host)).getPort();
        // One-element arrays let the handler and the listener hand values back, since captured
        // locals must stay effectively final.
        final String[] received = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            received[0] = exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"msg\":\"南宁\"}".getBytes(StandardCharsets.UTF_8);
            // The charset in Content-Type lets Volley decode the body as UTF-8; without it, Volley
            // falls back to ISO-8859-1.
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is in bytes: 10 ASCII bytes plus 6 bytes for the two characters in UTF-8
            // make 16, where the string has 12 characters.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Map<String, String> map = new HashMap<>();
            map.put("site", "南宁");
            final String[] answer = new String[1];
            app.getNetUtil().doPost(R.string.GetPerformBanner, map, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    answer[0] = response;
                }
            });
            // Volley delivers the answer through the main looper, which Robolectric holds, so each
            // round idles it; after 100 rounds of 50 ms the loop gives up and the asserts below
            // fail.
            for (int i = 0; i < 100 && answer[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // startsWith leaves room for further form fields after site.
            assertTrue(received[0].startsWith("/api/GetPerformBanner?site=%E5%8D%97%E5%AE%81"));
            assertEquals("{\"msg\":\"南宁\"}", answer[0]);
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
