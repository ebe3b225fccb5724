// Stand-in for the app's backend (the server behind api/ApiService): a small working replacement
// written from the app's callers. The JDK's HTTP server on 127.0.0.1 and a free port; state in
// memory, seeded from stubs/server/data.json; every POST answers {code, msg, data, time} with
// code 1 for success (other codes become config/exception errors in the app).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Usage: {@code BackendServer server = new BackendServer().start();} then point the app's
 * APP_DEFAULT_API setting at {@link #baseUrl()}. Areas add their paths with {@link #route}.
 */
public final class BackendServer {

    /** One API path: computes the data of the answer from the request and the state. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An answer with a code other than 1; data may be null. */
    public static final class ApiError extends Exception {
        final int code;
        final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A success answer with its own msg. */
    public static final class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** Code the converter turns into a trip to the login page. */
    public static final int NOT_SIGNED_IN = 10000;
    /** Plain error: the app shows msg. */
    public static final int FAILED = 0;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final Path dataFile;
    private volatile State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    /** Seeds the state from the system property backend.data, else stubs/server/data.json. */
    public BackendServer() throws IOException {
        this(Paths.get(System.getProperty("backend.data", "stubs/server/data.json")));
    }

    public BackendServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        state = State.load(dataFile);
        AppApi.register(this);
        UserApi.register(this);
        MallApi.register(this);
        CircleApi.register(this);
        PayApi.register(this);
        UploadApi.register(this);
        TaobaoApi.register(this);
        WarrApi.register(this);
        RescueApi.register(this);
        YmzcApi.register(this);
        YmzwApi.register(this);
        MainApi.register(this);
        StoreApi.register(this);
        ActiveApi.register(this);
        LeaseApi.register(this);
        GuideApi.register(this);
        LzMallApi.register(this);
        RentcarApi.register(this);
        ShopApi.register(this);
        // Last: it hands the refunds (emall/index/ordermanager) of orders not its own on to the e-mall's.
        StoreOrderApi.register(this);
    }

    /** Adds a path as ApiService names it, e.g. "emall/index/index". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Adds one action of a path that several ApiModel calls share and tell apart by their "act"
     * field; a request whose act has no handler of its own goes to the path's plain handler.
     */
    public void route(String path, String act, Handler handler) {
        routes.put(path + "#" + act, handler);
    }

    /** The handler a path's act has now (not the path's plain one), or null. */
    Handler routed(String path, String act) {
        return routes.get(path + "#" + act);
    }

    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        // One thread: requests are handled one after another, so the state needs no more locking
        // than the test hooks' synchronized methods.
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Ends with '/', as Retrofit's base URL must. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    // ---------------------------------------------------------------- test hooks

    /** Seeds the state anew from the data file, dropping what earlier requests changed. */
    public void reset() throws IOException {
        state = State.load(dataFile);
    }

    /** The last SMS code issued for mobile (null if none), as the phone would receive it. */
    public String smsCode(String mobile) {
        return state.smsCode(mobile);
    }

    /** What the version check answers from now on; force makes the app's prompt undismissable. */
    public void setLatestVersion(String version, boolean force) {
        state.setLatestVersion(version, force);
    }

    /** URL of a generated solid PNG served by this server; a full URL is kept as it is. */
    public String img(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name == null ? "" : name;
        }
        return baseUrl() + "img/" + name + ".png";
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/") && path.endsWith(".png")) {
                String name = path.substring(4, path.length() - 4);
                send(ex, 200, "image/png", png(name));
                return;
            }
            if (path.startsWith("uploads/")) {
                String id = path.substring(8).replaceFirst("\\..*$", "");
                UploadApi.Stored file = state.uploads.get(id);
                if (file != null) {
                    send(ex, 200, "mp3".equals(file.ext) ? "audio/mpeg" : "image/" + file.ext, file.bytes);
                    return;
                }
            }
            Request request = Request.read(ex, path, this);
            Handler handler = routes.get(path + "#" + request.str("act"));
            if (handler == null) {
                handler = routes.get(path);
            }
            if (handler == null) {
                System.out.println("[backend] no handler for " + path + " " + request.form());
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            try {
                Object data;
                String msg = "请求成功";
                synchronized (state) {
                    data = handler.handle(request);
                }
                if (data instanceof Reply) {
                    msg = ((Reply) data).msg;
                    data = ((Reply) data).data;
                }
                body.put("code", 1);
                body.put("msg", msg);
                body.put("data", data);
            } catch (ApiError e) {
                body.put("code", e.code);
                body.put("msg", e.getMessage());
                body.put("data", e.data);
            }
            body.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            System.out.println("[backend] " + path + " " + request.form() + " -> " + body.get("code") + " " + body.get("msg"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 120x120 PNG of one colour; the hue comes from the name, so each name has its own. */
    static byte[] png(String name) throws IOException {
        int size = 120;
        float hue = (name.hashCode() & 0xffff) / 65536f;
        int rgb = hsv(hue, 0.45f, 0.9f);
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static int hsv(float h, float s, float v) {
        int sector = (int) (h * 6);
        float f = h * 6 - sector;
        float p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        float[] c = rgb[sector % 6];
        return ((int) (c[0] * 255) << 16) | ((int) (c[1] * 255) << 8) | (int) (c[2] * 255);
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start();
        System.out.println("Backend replacement at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
