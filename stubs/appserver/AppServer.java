/*
 * Stand-in for the app's server: a small working replacement of the HTTP API the app calls
 * (paths of the *Api interfaces, FileUploadModel, the user, app-config and search calls), on the
 * JDK's HttpServer bound to 127.0.0.1. State lives in memory (ServerState, seeded from
 * /appserver/seed.json). The caller is the user whose token the "token" header carries; errors
 * answer {"status":<code>,"msg":"..."} with HTTP 400 (401 for an unknown token).
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {
    private final HttpServer server;
    private final ExecutorService pool;
    private final ServerState state = new ServerState();

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with a fresh state from the seed. */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("App server stand-in listening on http://127.0.0.1:" + s.getPort() + "/");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (ServerState.ApiError e) {
            sendJson(ex, e.code, new JSONObject().fluentPut("status", e.code).fluentPut("msg", e.getMessage()));
        } catch (JSONException | NumberFormatException | ArithmeticException e) {
            sendJson(ex, 400, new JSONObject().fluentPut("status", 400).fluentPut("msg", "请求参数错误"));
        } catch (RuntimeException e) {
            sendJson(ex, 500, new JSONObject().fluentPut("status", 500).fluentPut("msg", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String[] seg = path.split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], StandardCharsets.UTF_8);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        boolean get = "GET".equals(method), post = "POST".equals(method);

        // Images load without the token header (an image loader fetches them like any url).
        if (get && seg.length == 3 && "users".equals(seg[0]) && "avatar".equals(seg[2])) {
            sendBytes(ex, 200, "image/png", ServerImages.avatar(seg[1]));
            return;
        }
        if (get && seg.length == 2 && "h5".equals(seg[0])) {
            // A QR code of the page name and the key (the caller's token), e.g. "kefuHelper?key=token-u1001".
            String key = q.getOrDefault("key", "");
            sendBytes(ex, 200, "image/png", ServerImages.qr(seg[1] + (key.isEmpty() ? "" : "?key=" + key)));
            return;
        }
        if (get && path.startsWith("file/preview/")) {
            ServerState.StoredFile f = state.file(URLDecoder.decode(path.substring("file/preview/".length()), StandardCharsets.UTF_8));
            if (f == null) throw new ServerState.ApiError(404, "文件不存在");
            sendBytes(ex, 200, f.contentType, f.data);
            return;
        }

        String route = method + " " + path;
        boolean known = route.matches("GET (signin/status|wallet/balance|wallet/transactions|redpacket/config"
                + "|redpacket/detail|user/realname/status|file/upload|common/appconfig|users/[^/]+)")
                || route.matches("POST (signin/sign|redpacket/send|redpacket/open|user/realname/apply|file/upload"
                + "|search/global)");
        if (!known) throw new ServerState.ApiError(404, "接口不存在: " + route);
        ServerState.User me = state.userByToken(ex.getRequestHeaders().getFirst("token"));
        JSONObject out;
        switch (route) {
            case "GET signin/status": out = state.signInStatus(me); break;
            case "POST signin/sign": out = state.signIn(me); break;
            case "GET wallet/balance": out = state.balance(me); break;
            case "GET wallet/transactions":
                out = state.transactions(me, Integer.parseInt(q.getOrDefault("page", "1")),
                        Integer.parseInt(q.getOrDefault("pageSize", "20")));
                break;
            case "GET redpacket/config": out = state.packetConfig(); break;
            case "POST redpacket/send": out = state.sendPacket(me, jsonBody(ex)); break;
            case "POST redpacket/open": out = state.openPacket(me, jsonBody(ex)); break;
            case "GET redpacket/detail": out = state.packetDetail(q.get("packetId")); break;
            case "POST user/realname/apply": out = state.applyRealName(me, jsonBody(ex)); break;
            case "GET user/realname/status": out = state.realNameStatus(me); break;
            case "GET common/appconfig": out = state.appConfig(); break;
            case "POST search/global": out = state.search(me, jsonBody(ex)); break;
            case "GET file/upload": {
                // The upload url is this same path, posted to (multipart, part "file").
                String type = q.get("type"), p = q.get("path");
                ServerState.fileKey(type, p);
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
                out = new JSONObject().fluentPut("url", base + "file/upload?type=" + type + "&path="
                        + URLEncoder.encode(p, StandardCharsets.UTF_8));
                break;
            }
            case "POST file/upload": {
                String key = ServerState.fileKey(q.get("type"), q.get("path"));
                Map<String, Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"),
                        ex.getRequestBody().readAllBytes());
                Part file = parts.get("file");
                if (file == null) throw new ServerState.ApiError(400, "缺少文件");
                Part ct = parts.get("contenttype");
                String type = ct != null ? new String(ct.data, StandardCharsets.UTF_8).trim()
                        : file.contentType != null ? file.contentType : "application/octet-stream";
                state.storeFile(key, file.data, type);
                out = new JSONObject().fluentPut("path", key);
                break;
            }
            default: out = state.userInfo(seg[1]); // GET users/{uid}
        }
        sendJson(ex, 200, out);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JSONObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject o = text.isEmpty() ? null : JSON.parseObject(text);
        return o == null ? new JSONObject() : o;
    }

    private static void sendJson(HttpExchange ex, int code, JSONObject body) throws IOException {
        sendBytes(ex, code, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String contentType;
        byte[] data;
    }

    /** Splits a multipart/form-data body into its parts by name. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new ServerState.ApiError(400, "不是 multipart 请求");
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                    if (m.find()) name = m.group(1);
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            if (name != null) parts.put(name, part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
