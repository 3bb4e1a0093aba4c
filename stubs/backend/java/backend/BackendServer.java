/*
 * Serves the app over HTTPS on the loopback address, using a fixed pool of four threads and the
 * key store read in the constructor; start builds and starts the server, and stop ends both the
 * server and the pool. A path whose last segment names a saved file, or any path under /pages/,
 * gets that file, or a 404 when no such file is found. Any other body is parsed as the envelope
 * and decrypted with a key derived from h.mk and the device id. Its rb is then checked against the
 * SHA-256 checksum, and the request is routed by path or by h.mk.sr to a registered handler, which
 * runs while holding the Bank's lock. JSON answers go out with HTTP 200: a failure as a status
 * object with i false, a success sealed under a fresh random nonce.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the bank's backend (the server behind CustomerAPI/...), which can't be had: an HTTPS
 * server on a loopback port that speaks the app's envelope. Requests {h:{mk,di}, b} carry b as
 * AES/CBC of {rb, checkSum}, keyed with HKDF-SHA256(mk.s + mk.r + di.d, info = mk.i) as
 * h3.CryptoHelper does; replies are {s:{i,m,s}, h:{mk}, b} sealed the same way, and business errors
 * are HTTP 200 with s.i false. The work is done by the endpoint groups over one Bank.
 *
 * Start: mvn -q test-compile exec:java (see README). Options: backend.port (8443), backend.dir
 * (stubs/backend: server.p12 and data/*.json).
 */
public final class BackendServer {

    // Messages.ENCRYPTION_IV of the app
    static final byte[] IV = {
            0x3a, 0x7f, 0x12, 0x5c, 0x09, 0x6e, 0x41, 0x2d,
            0x58, 0x1b, 0x73, 0x04, 0x66, 0x2f, 0x50, 0x19};

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Bank bank;
    final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpsServer server;
    private final SecureRandom random = new SecureRandom();

    public BackendServer(int port, Path dir) throws IOException, GeneralSecurityException {
        bank = new Bank(dir.resolve("data"));
        bank.baseUrl = "https://api.service.example:" + port + "/";
        Onboarding.register(routes, bank);
        Money.register(routes, bank);
        Requests.register(routes, bank);
        Profile.register(routes, bank);
        Payments.register(routes, bank);
        Information.register(routes, bank);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) {
            keyStore.load(in, "backend".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "backend".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static BackendServer start(int port, Path dir) throws IOException, GeneralSecurityException {
        BackendServer backend = new BackendServer(port, dir);
        backend.server.start();
        Bank.LOG.info("backend listening on https://127.0.0.1:" + port + "/ (api.service.example)");
        return backend;
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("backend.port", 8443), Paths.get(System.getProperty("backend.dir", "stubs/backend")));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            // the seed's pages and images, and the files saved with SaveFile under any folder that names them
            // (SaveFile writes the files under the bank's lock, on another of the server's threads)
            String path = exchange.getRequestURI().getPath();
            String name = String.valueOf(Paths.get(path).getFileName());
            byte[] file;
            synchronized (bank) {
                file = bank.files.get(name);
            }
            if (file != null || path.startsWith("/pages/")) {
                Path page = bank.dataDir.resolveSibling("pages").resolve(name);
                file = file != null ? file : Files.exists(page) ? Files.readAllBytes(page) : new byte[0];
                send(exchange, file.length > 0 ? 200 : 404, file, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "text/html"));
                return;
            }
            reply = answer(path.substring(1),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (RuntimeException e) {
            Bank.LOG.log(Level.WARNING, "request failed", e);
            reply = status(false, "SERERR", "The service is not available right now").toString();
        }
        send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // One call: open the envelope, route it by its path (or h.mk.sr), seal the answer or the failure
    String answer(String path, String text, String authorization) {
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        JsonObject mk = envelope.getAsJsonObject("h").getAsJsonObject("mk");
        JsonObject di = envelope.getAsJsonObject("h").getAsJsonObject("di");
        String endpoint = routes.containsKey(path) ? path : mk.get("sr").getAsString();
        String deviceId = di.get("d").getAsString();
        Endpoint route = routes.get(endpoint);
        if (route == null) {
            return status(false, "NOTFND", "Unknown service " + endpoint).toString();
        }
        JsonObject inner;
        try {
            inner = JsonParser.parseString(decrypt(envelope.get("b").getAsString(),
                    key(mk.get("s").getAsString() + mk.get("r").getAsString() + deviceId, mk.get("i").getAsString()))).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            return status(false, "ACCERR", "The request could not be read").toString();
        }
        String rb = inner.get("rb").getAsString();
        if (!checksum(rb).equals(inner.get("checkSum").getAsString())) {
            return status(false, "ACCERR", "Request Interrupted").toString();
        }
        JsonElement body = JsonParser.parseString(rb);
        Call call = new Call(bank, endpoint, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), deviceId,
                di.has("a") ? di.get("a").getAsString() : "", authorization);
        Bank.LOG.fine(endpoint + " " + rb);
        try {
            Object result;
            synchronized (bank) {
                result = route.handle(call);
            }
            return seal(GSON.toJson(result), deviceId);
        } catch (Fail fail) {
            Bank.LOG.info(endpoint + " -> " + fail.code + " " + fail.getMessage());
            return status(false, fail.code, fail.getMessage()).toString();
        }
    }

    private static JsonObject status(boolean success, String code, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("i", success);
        s.addProperty("m", message);
        s.addProperty("s", code);
        JsonObject reply = new JsonObject();
        reply.add("s", s);
        return reply;
    }

    private String seal(String rb, String deviceId) {
        JsonObject mk = new JsonObject();
        mk.addProperty("r", System.currentTimeMillis() + Long.toString(random.nextLong() & 0xffffff, 36));
        mk.addProperty("s", "");
        mk.addProperty("i", String.valueOf(random.nextInt(16)));
        JsonObject h = new JsonObject();
        h.add("mk", mk);
        h.add("di", new JsonObject());
        JsonObject inner = new JsonObject();
        inner.addProperty("rb", rb);
        inner.addProperty("checkSum", checksum(rb));
        JsonObject reply = status(true, "", "");
        reply.add("h", h);
        try {
            reply.addProperty("b", encrypt(GSON.toJson(inner), key(mk.get("r").getAsString() + deviceId, mk.get("i").getAsString())));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return reply.toString();
    }

    // HKDF-SHA256 (RFC 5869): empty salt, the nonce in decimal as the info, 32 bytes
    static byte[] key(String material, String nonce) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
        byte[] prk = mac.doFinal(material.getBytes(StandardCharsets.UTF_8));
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        mac.update(String.valueOf(Integer.parseInt(nonce)).getBytes(StandardCharsets.UTF_8));
        return mac.doFinal(new byte[]{1});
    }

    static String encrypt(String text, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static String checksum(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
