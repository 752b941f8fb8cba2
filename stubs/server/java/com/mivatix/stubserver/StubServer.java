/*
 * Stand-in for the SDK's servers, which can't be had here: the API behind
 * BaseApiService.BASE_API_URL (com.mivatix.box.api.MainService, /bo/sdk/...), the image host
 * BASE_BUCKET_HOST (/files/<key>), the H5 host BASE_H5_HOST_URL (/h5/<file>, from the h5 folder next
 * to the data file) and the Aliyun OSS bucket that UploadFileUtil puts files into (PUT /<bucket>/<key>
 * path style, or PUT /<key> with Host "<bucket>.<host>"). One JDK HttpServer on 127.0.0.1; API calls
 * must carry the signed headers of SdkSignUtils and are answered in the WaResponse envelope by Api.
 * Start: StubServer.start(port[, appId, secretKey]) in-process, or main(settings.properties).
 */
package com.mivatix.stubserver;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private final HttpServer http;
    private final Api api;
    private final Map<String, byte[]> files = new HashMap<>();
    private final String appId, secretKey;
    private final Path h5;

    private StubServer(int port, String appId, String secretKey, String dataFile) throws Exception {
        this.appId = appId == null ? "demo-app" : appId;
        this.secretKey = secretKey == null ? "demo-secret" : secretKey;
        Path data = Path.of(dataFile == null ? "stubs/server/data.json" : dataFile).toAbsolutePath();
        h5 = data.getParent().resolve("h5");
        JsonObject d = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        System.setProperty("java.awt.headless", "true");
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("images").entrySet()) files.put(e.getKey(), image(e.getValue()));
        api = new Api(d, this.secretKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        api.base = "http://127.0.0.1:" + port() + "/";
    }

    public static StubServer start(int port) {
        return start(port, null, null);
    }

    public static StubServer start(int port, String appId, String secretKey) {
        return start(port, appId, secretKey, null);
    }

    /** dataFile null means stubs/server/data.json under the working directory. */
    public static StubServer start(int port, String appId, String secretKey, String dataFile) {
        try {
            return new StubServer(port, appId, secretKey, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** args[0]: settings file with server.port, server.appId, server.secretKey and optionally dataFile. */
    public static void main(String[] args) throws IOException {
        Properties p = new Properties();
        if (args.length > 0) try (Reader r = Files.newBufferedReader(Path.of(args[0]), UTF_8)) {
            p.load(r);
        }
        StubServer s = start(Integer.parseInt(p.getProperty("server.port", "0").trim()), p.getProperty("server.appId"),
                p.getProperty("server.secretKey"), p.getProperty("dataFile"));
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), m = ex.getRequestMethod();
            if (path.startsWith("/bo/sdk/")) {
                api(ex, path.substring(8));
            } else if (m.equals("PUT")) {
                oss(ex, path.substring(1));
            } else if (m.equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, type(path), files.get(path.substring(7)));
            } else if (m.equals("GET") && path.startsWith("/h5/") && h5.resolve(path.substring(4)).normalize().startsWith(h5)
                    && Files.isRegularFile(h5.resolve(path.substring(4)))) {
                send(ex, 200, type(path), Files.readAllBytes(h5.resolve(path.substring(4))));
            } else {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String ep) throws IOException {
        Headers h = ex.getRequestHeaders();
        JsonObject env = new JsonObject();
        try {
            String uid = h.getFirst("appUserId"), app = h.getFirst("appId");
            if (uid == null || uid.isEmpty()) throw new Api.Fail("00004", "用户未登录");
            if (!appId.equals(app) || !md5(app + uid + nz(h.getFirst("deviceId")) + nz(h.getFirst("phoneType")) + secretKey)
                    .equalsIgnoreCase(nz(h.getFirst("sign")))) throw new Api.Fail("00004", "签名校验失败");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = nz(h.getFirst("Content-Type"));
            JsonElement body = raw.length > 0 && !ct.startsWith("multipart/") ? JsonParser.parseString(new String(raw, UTF_8)) : null;
            Map<String, String> q = new HashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            JsonElement data = api.call(ep, q, body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), raw, ct,
                    api.user(uid, dec(h.getFirst("nickName")), dec(h.getFirst("avatar"))));
            env.addProperty("code", "00000");
            env.addProperty("msg", "success");
            env.add("data", data);
        } catch (Api.Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("code", "10000");
            env.addProperty("msg", "参数错误：" + e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(UTF_8));
    }

    /**
     * OSS PutObject: takes the file when signed with credentials from sts/token and serves it under /files/<key>. An IP
     * endpoint gets path-style requests (bucket first in the path), any other host is a custom domain (path = key).
     */
    private void oss(HttpExchange ex, String key) throws IOException {
        Headers h = ex.getRequestHeaders();
        String host = nz(h.getFirst("Host")).replaceFirst(":\\d+$", ""), auth = nz(h.getFirst("Authorization"));
        // Any bucket name is accepted: the first path segment is dropped here, and any other Host
        // is taken as the bucket's own domain, whereas Aliyun OSS answers a PutObject to a bucket
        // that does not exist with 404 NoSuchBucket.
        if (host.matches("[\\d.]+|\\[.*]")) key = key.substring(key.indexOf('/') + 1);
        String ak = auth.startsWith("OSS ") ? auth.substring(4, Math.max(4, auth.indexOf(':'))) : auth.replaceFirst(".*Credential=([^/]*)/.*", "$1");
        // Only the access key id, taken from an "OSS id:signature" header or a V4 "Credential="
        // header, and the security token are checked. The request signature itself is never
        // verified, unlike Aliyun OSS, which rejects a PutObject whose signature does not match
        // with 403 SignatureDoesNotMatch.
        if (key.isEmpty() || !api.stsValid(ak, h.getFirst("x-oss-security-token"))) {
            send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The security token you provided is invalid.</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>").getBytes(UTF_8));
            return;
        }
        byte[] b = ex.getRequestBody().readAllBytes();
        files.put(key, b);
        ex.getResponseHeaders().add("ETag", "\"" + md5(b).toUpperCase() + "\"");
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(200, -1);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }

    private static String type(String path) {
        String t = URLConnection.guessContentTypeFromName(path);
        return t == null ? "application/octet-stream" : t.startsWith("text/") ? t + "; charset=utf-8" : t;
    }

    /** A seeded image: [width, height, colour] as a gradient card, or a text as a QR code. */
    private static byte[] image(JsonElement spec) throws Exception {
        BufferedImage img;
        if (spec.isJsonPrimitive()) {
            BitMatrix m = new QRCodeWriter().encode(spec.getAsString(), BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.MARGIN, 2));
            img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        } else {
            int w = spec.getAsJsonArray().get(0).getAsInt(), hh = spec.getAsJsonArray().get(1).getAsInt(), r = Math.min(w, hh) / 2;
            Color c = Color.decode(spec.getAsJsonArray().get(2).getAsString());
            img = new BufferedImage(w, hh, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setPaint(new GradientPaint(0, 0, c, w, hh, c.brighter()));
            g.fillRect(0, 0, w, hh);
            g.setColor(new Color(255, 255, 255, 90));
            g.fillOval(w - r * 3 / 2, hh / 4, r, r);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String md5(String s) {
        return md5(s.getBytes(UTF_8));
    }

    static String md5(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String dec(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
