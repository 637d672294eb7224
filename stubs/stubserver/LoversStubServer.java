// A stand-in for the app's server (and for Qiniu's upload storage), written for local runs and
// tests. It is not the real service: all state lives in memory and is lost when it stops.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The HTTP side of the stand-in: one JDK {@link HttpServer} on 127.0.0.1 that answers
 * <ul>
 * <li>{@code POST /lovers/<endpoint>}: the app's API, in the app's envelope (request body
 * {@code {"data": AES text of the parameters}}, reply {@code {"reCode","reMsg","data": AES text of
 * the entity}}), computed by {@link LoversApi} from its in-memory state;</li>
 * <li>{@code POST /}: a Qiniu form upload (multipart fields token, key, file, crc32), stored under its
 * key;</li>
 * <li>{@code GET /<key>}: a stored upload, and {@code GET /stub/img/...}: the generated images of
 * the server's own backgrounds, minds, moods and default avatars.</li>
 * </ul>
 * Point the app at it with {@code -Dlovers.server=}{@link #apiUrl()} and
 * {@code -Dlovers.upload=}{@link #uploadUrl()}.
 */
public final class LoversStubServer {

    /**
     * The AES key and iv, as the same two Base64 strings EncryptResponseBodyConverter hands to
     * AesUtils. They are only ever passed to the cipher, the way the app passes them.
     */
    static final String AES_KEY = "MjQrOB9eqMNkDR9qrL63MF==";
    static final String AES_IV = "bG92ZTIwMTluamxlbWVuZw==";

    /** The path prefix of the API, as in the app's base URL ".../lovers/". */
    public static final String API_PREFIX = "/lovers/";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final ServerSocket front;
    private final HttpServer server;
    private final ExecutorService executor;
    private final LoversApi api;
    private final Map<String, StoredFile> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final byte[] tokenSecret = new byte[20];
    private final SecureRandom random = new SecureRandom();
    private volatile boolean log;

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private LoversStubServer(int port) throws IOException {
        random.nextBytes(tokenSecret);
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "lovers-stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        api = new LoversApi(this);
    }

    /** Starts a server on 127.0.0.1 at {@code port}; 0 picks a free port. */
    public static LoversStubServer start(int port) {
        try {
            LoversStubServer s = new LoversStubServer(port);
            s.api.makeImages();
            s.server.start();
            daemon(s::accept);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** http://127.0.0.1:PORT, the upload host and the base of every file URL it hands out. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for the {@code lovers.server} property: http://127.0.0.1:PORT/lovers/ */
    public String apiUrl() {
        return baseUrl() + API_PREFIX;
    }

    /** The value for the {@code lovers.upload} property: http://127.0.0.1:PORT */
    public String uploadUrl() {
        return baseUrl();
    }

    /** Test hook: the last phone code made by verify/code for this number, or null. */
    public String lastCode(String phone) {
        return api.lastCode(phone);
    }

    /** Test hook: the bytes stored under an upload key, or null. */
    public byte[] uploaded(String key) {
        StoredFile f = uploads.get(key);
        return f == null ? null : f.bytes.clone();
    }

    /** Test hook: the uid of the partner of {@code uid}, or null when unbound or unknown. */
    public String partnerOf(String uid) {
        return api.partnerOf(uid);
    }

    /** Test hook: a copy of the stored profile of {@code uid} (nick, sex, header, ...), or null. */
    public JsonObject profile(String uid) {
        return api.profile(uid);
    }

    /** Prints one line per request to standard output when on. */
    public LoversStubServer setLog(boolean on) {
        this.log = on;
        return this;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LoversStubServer s = start(port).setLog(true);
        System.out.println("Lovers stub server at " + s.baseUrl());
        System.out.println("  -Dlovers.server=" + s.apiUrl() + " -Dlovers.upload=" + s.uploadUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ---------------------------------------------------------------- HTTP

    /**
     * The front door, as a web server stands before the real API: it drops header lines whose
     * names are not HTTP tokens (the app's services declare one, which the JDK's HttpServer
     * refuses) and hands one request a connection to the HttpServer behind it.
     */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                daemon(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int matched = 0; matched < 4; ) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            StringBuilder request = new StringBuilder();
            for (String line : head.toString("ISO-8859-1").split("\r\n")) {
                int colon = line.indexOf(':');
                if (request.length() == 0 || colon > 0 && line.substring(0, colon).matches("[-!#$%&'*+.^_`|~0-9A-Za-z]+")
                        && !line.regionMatches(true, 0, "Connection:", 0, 11)) {
                    request.append(line).append("\r\n");
                }
            }
            request.append("Connection: close\r\n\r\n");
            OutputStream toBack = back.getOutputStream();
            toBack.write(request.toString().getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> pipe(in, toBack));
            pipe(back.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // the client or the server behind has gone
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = from.read(buffer)) != -1; ) {
                to.write(buffer, 0, n);
                to.flush();
            }
        } catch (IOException e) {
            // one side has closed
        }
    }

    private static void daemon(Runnable task) {
        Thread t = new Thread(task, "lovers-stub-front");
        t.setDaemon(true);
        t.start();
    }

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path == null || path.isEmpty()) path = "/";
            String endpoint = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length())
                    : path.substring(1);
            if ("POST".equals(method) && LoversApi.ENDPOINTS.contains(endpoint)) {
                handleApi(ex, endpoint);
            } else if ("POST".equals(method) && "/".equals(path)) {
                handleUpload(ex);
            } else if ("GET".equals(method)) {
                handleFile(ex, path);
            } else {
                sendEnvelope(ex, 404, "404", "no such endpoint: " + path, "");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendEnvelope(ex, 500, "500", "server error: " + t, "");
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex, String endpoint) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String uid = ex.getRequestHeaders().getFirst("uid");
        JsonObject params;
        try {
            params = readParams(body);
        } catch (Exception e) {
            if (log) System.out.println("POST " + endpoint + " uid=" + uid + " -> bad envelope: " + e);
            sendEnvelope(ex, 200, "1001", "request envelope not readable", "");
            return;
        }
        JsonObject entity = api.call(endpoint, params, uid == null ? "" : uid.trim());
        if (log) {
            System.out.println("POST " + endpoint + " uid=" + uid + " -> busCode "
                    + entity.get("busCode").getAsString());
        }
        String data = encrypt(asciiJson(GSON.toJson(entity)));
        sendEnvelope(ex, 200, "0", "success", data);
    }

    /** The parameters of a request body: {"data": AES text of a JSON object}. No body is no parameters. */
    static JsonObject readParams(String body) throws Exception {
        if (body.isEmpty()) return new JsonObject();
        JsonElement outer = new JsonParser().parse(body);
        if (!outer.isJsonObject()) throw new IllegalArgumentException("body is not a JSON object");
        JsonElement data = outer.getAsJsonObject().get("data");
        if (data == null || data.isJsonNull()) throw new IllegalArgumentException("no data field");
        String text = data.getAsString();
        if (text.isEmpty()) return new JsonObject();
        String plain = decrypt(text);
        JsonElement p = new JsonParser().parse(plain);
        if (!p.isJsonObject()) throw new IllegalArgumentException("parameters are not a JSON object");
        return p.getAsJsonObject();
    }

    /** Sends the app's reply envelope {"reCode","reMsg","data"} as JSON. */
    private static void sendEnvelope(HttpExchange ex, int status, String reCode, String reMsg, String data) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("reCode", reCode);
        m.put("reMsg", reMsg);
        m.put("data", data);
        send(ex, status, "application/json; charset=utf-8", asciiJson(GSON.toJson(m)).getBytes(StandardCharsets.UTF_8));
    }

    private void handleFile(HttpExchange ex, String path) throws IOException {
        String key = path.substring(1);
        StoredFile f = uploads.get(key);
        if (f != null) {
            send(ex, 200, f.contentType, f.bytes);
            return;
        }
        byte[] png = images.get(path);
        if (png != null) {
            send(ex, 200, "image/png", png);
            return;
        }
        send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- AES, as AesUtils does it

    private static Cipher cipher(int mode) throws Exception {
        // AES/CBC with PKCS#7 padding; for a 16-byte block cipher the JDK's PKCS5Padding is the same.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Base64.getDecoder().decode(AES_KEY), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(AES_IV)));
        return c;
    }

    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64) throws Exception {
        // The MIME decoder skips the line breaks Android's Base64.DEFAULT puts in long text.
        byte[] raw = Base64.getMimeDecoder().decode(base64);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
    }

    /**
     * Escapes every non-ASCII character as \\uXXXX, so the JSON text is the same in any charset:
     * the app turns decrypted bytes into text with the platform's default charset.
     */
    static String asciiJson(String json) {
        StringBuilder b = null;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x80) {
                if (b != null) b.append(c);
            } else {
                if (b == null) b = new StringBuilder(json.length() + 16).append(json, 0, i);
                b.append(String.format("\\u%04x", (int) c));
            }
        }
        return b == null ? json : b.toString();
    }

    // ---------------------------------------------------------------- Qiniu form upload

    /**
     * An upload token in Qiniu's form, accessKey:sign:policy, where policy is URL-safe Base64 of
     * {"scope","deadline"} (the SDK's UpToken.parse reads both) and sign an HMAC-SHA1 of the policy.
     */
    String newUploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "lovers");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = urlB64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return "lovers-stub:" + urlB64(hmac(encoded)) + ":" + encoded;
    }

    private String checkUploadToken(String token) {
        if (token == null) return "no token";
        String[] t = token.split(":");
        if (t.length != 3) return "bad token";
        // The access key before the first colon is never looked at, and the sign is checked
        // against a random secret made when this stub starts, so only tokens from newUploadToken
        // in the same run pass. Qiniu instead looks up the secret key for that access key. The
        // scope in the policy is never compared with the key either, while Qiniu rejects an upload
        // whose key falls outside the token's scope.
        if (!MessageDigest.isEqual(urlB64(hmac(t[2])).getBytes(StandardCharsets.UTF_8),
                t[1].getBytes(StandardCharsets.UTF_8))) {
            return "bad token";
        }
        try {
            JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return "expired token";
        } catch (Exception e) {
            return "bad token";
        }
        return null;
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(tokenSecret, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlB64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private void handleUpload(HttpExchange ex) throws IOException {
        String reqId = Long.toHexString(random.nextLong());
        ex.getResponseHeaders().set("X-Reqid", reqId);
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Map<String, Part> parts;
        try {
            parts = parseMultipart(ctype, body);
        } catch (Exception e) {
            uploadError(ex, 400, "bad multipart body: " + e.getMessage());
            return;
        }
        Part tokenPart = parts.get("token");
        String problem = checkUploadToken(tokenPart == null ? null : tokenPart.text());
        if (problem != null) {
            uploadError(ex, 401, problem);
            return;
        }
        Part file = parts.get("file");
        if (file == null) {
            uploadError(ex, 400, "file is missing");
            return;
        }
        Part crcPart = parts.get("crc32");
        if (crcPart != null && !crcPart.text().isEmpty()) {
            CRC32 crc = new CRC32();
            crc.update(file.bytes);
            if (!String.valueOf(crc.getValue()).equals(crcPart.text().trim())) {
                uploadError(ex, 406, "crc32 not match");
                return;
            }
        }
        String hash = etag(file.bytes);
        Part keyPart = parts.get("key");
        String key = keyPart == null || keyPart.text().isEmpty() ? hash : keyPart.text();
        String type = file.contentType == null || file.contentType.isEmpty()
                || "application/octet-stream".equals(file.contentType) ? sniff(file.bytes) : file.contentType;
        // An existing key is always overwritten here. With a scope that names only a bucket, Qiniu
        // refuses to replace a key that already holds different content and answers with error
        // 614.
        uploads.put(key, new StoredFile(file.bytes, type));
        if (log) System.out.println("UPLOAD " + key + " (" + file.bytes.length + " bytes)");
        JsonObject reply = new JsonObject();
        reply.addProperty("hash", hash);
        reply.addProperty("key", key);
        send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void uploadError(HttpExchange ex, int status, String error) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        send(ex, status, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The hash is always one SHA-1 of the whole file. Qiniu builds its etag for files over 4 MB
     * from the SHA-1s of their 4 MB blocks, with a different leading byte, so a large upload gets
     * a hash here that Qiniu would not give it.
     */
    private static String etag(byte[] bytes) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
            byte[] out = new byte[sha1.length + 1];
            out[0] = 0x16;
            System.arraycopy(sha1, 0, out, 1, sha1.length);
            return urlB64(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    private static final class Part {
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            throw new IllegalArgumentException("not multipart/form-data");
        }
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) throw new IllegalArgumentException("no boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("no part");
        while (true) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) throw new IllegalArgumentException("part without headers");
            byte[] crlfDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int next = indexOf(body, crlfDelim, headersEnd + 4);
            if (next < 0) throw new IllegalArgumentException("unterminated part");
            Part part = new Part();
            String name = null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hn = line.substring(0, colon).trim().toLowerCase();
                String hv = line.substring(colon + 1).trim();
                if ("content-disposition".equals(hn)) {
                    name = dispositionParam(hv, "name");
                } else if ("content-type".equals(hn)) {
                    part.contentType = hv;
                }
            }
            int from = headersEnd + 4;
            part.bytes = java.util.Arrays.copyOfRange(body, from, next);
            if (name != null) parts.put(name, part);
            pos = next + 2; // at the "--boundary" after the CRLF
        }
        return parts;
    }

    private static String dispositionParam(String value, String param) {
        for (String piece : value.split(";")) {
            piece = piece.trim();
            int eq = piece.indexOf('=');
            if (eq < 0) continue;
            if (piece.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String v = piece.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- the server's own images

    /** Makes a solid-colour PNG, serves it at {@code path} and returns its full URL. */
    String addImage(String path, int rgb, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        images.put(path, out.toByteArray());
        return path;
    }
}
