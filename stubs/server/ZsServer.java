// Stand-in backend replacement for the app's API (local runs and tests): JDK HttpServer on 127.0.0.1 with in-memory data from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The API the app calls: POST /FF/api.php/&lt;op&gt; (multipart, part "args" = Base64 of AES/CBC JSON),
 * replies {"code":200,"msg":"ok","data":...} or {"code":0,"msg":"...","data":null}; the H5 pages
 * (Hfive/consult, Hfive/zhuce, Hfive/slide/id/N, My/notice_detail/id/N, Hfive/team/id/N) and
 * GET /Uploads/... files. Tests reach the tables through {@link #data}.
 */
public class ZsServer {
    public static final String ROOT = "/FF/api.php/";
    static final byte[] KEY = "zsEduApiKey20180".getBytes(StandardCharsets.UTF_8);
    static final byte[] IV = "zsEduApiIv201801".getBytes(StandardCharsets.UTF_8);

    /** All tables (seed + what requests stored). Lock on it when changing it while requests run. */
    public final Data data;
    final Api api;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new Gson();

    private ZsServer(int port) throws IOException {
        data = Data.load();
        api = new Api(data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "zs-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static ZsServer start(int port) {
        try {
            return new ZsServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/FF/api.php/" - the value for the app's zsedu.api setting. */
    public String api() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ZsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.api());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/Uploads/") && method.equals("GET")) {
                file(ex, path);
            } else if (path.startsWith(ROOT) && method.equals("POST")) {
                op(ex, path.substring(ROOT.length()));
            } else if (path.startsWith(ROOT) && method.equals("GET")) {
                page(ex, path.substring(ROOT.length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void op(HttpExchange ex, String op) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, Multipart.Part> parts = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
        JsonObject reply = new JsonObject();
        try {
            Multipart.Part args = parts.get("args");
            Api.Args a = new Api.Args(args == null ? null : decode(args.text()));
            Object result;
            synchronized (data) {
                result = api.call(op.replaceAll("/+$", ""), a, parts, base(ex));
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "ok");
            reply.add("data", gson.toJsonTree(result));
        } catch (Api.Fail f) {
            reply.addProperty("code", 0);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Base64 (whitespace, missing padding and URL-safe letters tolerated) -> AES/CBC/PKCS5 -> JSON object. */
    static JsonObject decode(String args) {
        try {
            // the decoder takes a last unit without its "=" padding
            String b64 = args.replaceAll("\\s", "").replace('-', '+').replace('_', '/').replaceAll("=+$", "");
            byte[] raw = Base64.getDecoder().decode(b64);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return JsonParser.parseString(new String(c.doFinal(raw), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Api.Fail("参数错误");
        }
    }

    /** Encodes parameters the way the app does (for tests and clients in Java). */
    public static String encode(String json) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes = data.files.get(path);
        if (bytes == null) {
            File f = new File("stubs/server" + path);
            if (!path.contains("..") && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    // ---------------------------------------------------------------- H5 pages

    private void page(HttpExchange ex, String sub) throws IOException {
        String title = null, text = null;
        synchronized (data) {
            if (sub.equals("Hfive/consult")) {
                int id = num(query(ex, "consultId"));
                for (Data.News n : data.news)
                    if (n.consultId == id) {
                        title = n.title;
                        text = "<p class=\"time\">" + esc(n.addtime) + "</p>" + n.text;
                    }
            } else if (sub.equals("Hfive/zhuce")) {
                title = data.agreement.title;
                text = data.agreement.text;
            } else if (sub.startsWith("Hfive/slide/id/")) {
                for (Data.Slide s : data.slides)
                    if (s.slideId == num(sub.substring(15))) {
                        title = s.title;
                        text = s.text;
                    }
            } else if (sub.startsWith("My/notice_detail/id/")) {
                for (Data.Notice n : data.notices)
                    if (n.noticeId == num(sub.substring(20))) {
                        title = n.title;
                        text = "<p class=\"time\">" + esc(n.addtime) + "</p>" + n.text;
                    }
            } else if (sub.startsWith("Hfive/team/id/")) {
                Data.Team t = data.team(num(sub.substring(14)));
                if (t != null) {
                    title = t.name;
                    text = t.intro + "<p>价格：" + esc(t.price) + "</p><p>有效期至：" + esc(t.valid)
                            + "</p><p>报名请到校区办理，咨询电话：" + esc(data.tel) + "</p>";
                }
            }
        }
        if (title == null) {
            send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html(title, text).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body><h3>" + esc(title) + "</h3>" + (body == null ? "" : body) + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- helpers

    /** "http://host:port" as the client addressed this server. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null)
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0 && kv.substring(0, i).equals(key)) return URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            }
        return "";
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
