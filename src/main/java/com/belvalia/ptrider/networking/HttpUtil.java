/*
 * Sends form-encoded POST requests off the main thread and hands each reply to a callback on the
 * main thread. networking copies the caller's params and adds the rider id from DataSource. A
 * daemon thread named "HttpUtil" then encodes the fields, posts them and reads the reply through
 * read. On an IOException the callback gets an empty body and code 0.
 */
package com.belvalia.ptrider.networking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts form requests to the backend. Each request runs on its own background thread and its
 * answer is delivered on the main thread.
 */
public class HttpUtil {
    private static final HttpUtil instance = new HttpUtil();
    /**
     * Milliseconds, used for both the connect and the read limit: 15 seconds each.
     */
    private static final int TIMEOUT = 15000;

    public interface ValueCallBack {
        /** response is the reply text; code is the HTTP status, or 0 when the request failed. */
        void responseObject(String response, int code);
    }

    public static HttpUtil getInstance() {
        return instance;
    }

    /**
     * POSTs the non-null values of params as UTF-8 form fields, plus the signed-in rider as
     * "userid". The caller's map is copied, never changed.
     */
    public void networking(String url, Map params, Context context, ValueCallBack callBack) {
        // The "userid" put below goes in after the copy, so it replaces any "userid" the caller
        // passed.
        final Map<Object, Object> fields = new HashMap<>();
        if (params != null) {
            fields.putAll(params);
        }
        fields.put("userid", DataSource.getInstance().userId);
        // Created on the calling thread but bound to the main looper, so the callback runs on the
        // main thread whichever thread called networking.
        final Handler handler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String body = "";
                int code = 0;
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<Object, Object> e : fields.entrySet()) {
                        // A null key is skipped as well, since HashMap accepts one.
                        if (e.getKey() == null || e.getValue() == null) continue;
                        // Example: {a=1, b="x y"} becomes "a=1&b=x+y", because URLEncoder turns a
                        // space into "+"; pair order follows HashMap iteration.
                        if (form.length() > 0) form.append('&');
                        form.append(URLEncoder.encode(e.getKey().toString(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue().toString(), "UTF-8"));
                    }
                    byte[] out = form.toString().getBytes(StandardCharsets.UTF_8);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // The length is counted in encoded bytes, not characters, because a UTF-8
                    // character can take several bytes.
                    conn.setFixedLengthStreamingMode(out.length);
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(out);
                    }
                    code = conn.getResponseCode();
                    // A status of 400 or above delivers its body only on the error stream. That
                    // stream can be null, which gives "".
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    body = in == null ? "" : read(in);
                    conn.disconnect();
                } catch (IOException e) {
                    // code may already hold the status if reading the body failed, so it is reset
                    // and that case also reports 0.
                    body = "";
                    code = 0;
                }
                // Copied into finals so the anonymous Runnable can capture them.
                final String fBody = body;
                final int fCode = code;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.responseObject(fBody, fCode);
                    }
                });
            }
        }, "HttpUtil");
        // A pending request must not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; with an 8192-byte buffer it never returns
            // 0 before that.
            while ((n = is.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            // Decoding once, after all bytes are buffered, keeps a multi-byte character intact
            // when it is split across two reads.
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
