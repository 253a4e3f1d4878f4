// Stand-in for the app's backend API: a small HTTP server on 127.0.0.1 whose
// answers are computed from in-memory state seeded from stubs/server/seed.json (see Backend).
package com.belvalia.ptrider.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every endpoint is POST (or GET) "/" + name with form fields; the reply is the envelope
 * {"resultstutas", "resultmessage", "result"}. Pictures are served at /pic/&lt;id&gt;.jpg, the user
 * agreement at /xieyi.html, the privacy policy at /yinsi.html and announcements at /gonggao.html?id=.
 */
public class ApiServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, byte[]> pics = new ConcurrentHashMap<>();
    private final AtomicInteger picSeq = new AtomicInteger();
    private volatile Backend backend;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on port (0 = a free one) with the seed of system property ptrider.seed. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.backend = new Backend(s, JSON.parseObject(readSeed()));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String readSeed() throws IOException {
        File f = new File(System.getProperty("ptrider.seed", "stubs/server/seed.json"));
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed not found: " + f.getAbsolutePath());
        return new String(read(in), StandardCharsets.UTF_8);
    }

    /** Drops every change since the start: the state is the seed's again. */
    public void reset() {
        try {
            backend = new Backend(this, JSON.parseObject(readSeed()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to tel, as the console shows it (null when none). */
    public String lastCode(String tel) {
        return backend.lastCode(tel);
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in running at " + s.baseUrl());
    }

    // ---- pictures

    /** Stores picture bytes under id and gives the absolute URL that serves them. */
    String putPic(String id, byte[] data) {
        pics.put(id, data);
        return baseUrl() + "pic/" + id + ".jpg";
    }

    /**
     * An uploaded picture field: a URL is kept as is, empty keeps old, anything else is base64
     * (whitespace and a data: prefix stripped, URL-safe letters accepted), stored and served.
     */
    String pic(String value, String old) {
        if (value == null || value.isEmpty() || value.equals("null")) return old == null ? "" : old;
        if (value.startsWith("http")) return value;
        String b = value.replaceAll("\\s", "");
        if (b.startsWith("data:")) b = b.substring(b.indexOf(',') + 1);
        b = b.replace('-', '+').replace('_', '/').replace("=", "");
        try {
            return putPic("u" + picSeq.incrementAndGet(), Base64.getDecoder().decode(b));
        } catch (IllegalArgumentException e) {
            throw new Backend.Fail("图片格式错误");
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            if (path.startsWith("/pic/")) {
                byte[] b = pics.get(path.substring(5).replaceAll("\\.\\w+$", ""));
                if (b == null) send(ex, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, b.length > 1 && b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b);
            } else if (path.endsWith(".html")) {
                String page = backend.page(path.substring(path.lastIndexOf('/') + 1), p);
                if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                JSONObject reply = backend.call(name, p);
                send(ex, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query fields plus the form-encoded body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim(), p);
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = is.read(b)) > 0) buf.write(b, 0, n);
            return buf.toByteArray();
        }
    }
}
