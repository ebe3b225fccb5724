// Stand-in for the app's backend: one request as the handlers see it. The app posts its
// ApiModel maps form-encoded (application/x-www-form-urlencoded) and uploads files as
// multipart/form-data; both end up in form(), files in files().
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    /** One uploaded file of a multipart body. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String path;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    private final BackendServer server;

    private Request(String path, BackendServer server) {
        this.path = path;
        this.server = server;
    }

    static Request read(HttpExchange ex, String path, BackendServer server) throws IOException {
        Request r = new Request(path, server);
        r.parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            r.parseMultipart(body, type);
        } else {
            r.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Parts are split on the boundary; a part with a filename is a file, the rest are fields. */
    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so the text can be cut and turned back into bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue; // preamble or the closing "--"
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            String partType = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                files.put(name, new Upload(filename, partType, bytes));
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    public String path() {
        return path;
    }

    public Map<String, String> form() {
        return form;
    }

    public Map<String, Upload> files() {
        return files;
    }

    /** The field trimmed, "" when absent. */
    public String str(String name) {
        String v = form.get(name);
        return v == null ? "" : v.trim();
    }

    /** The field as a number, def when absent or not a number. */
    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** page, from 1. */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    public State state() {
        return server.state();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    /** See BackendServer.img. */
    public String img(String name) {
        return server.img(name);
    }

    /** The signed-in user named by uid, else the answer that sends the app to its login page. */
    public State.User user() throws BackendServer.ApiError {
        State.User user = state().user(num("uid", 0));
        if (user == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }
}
