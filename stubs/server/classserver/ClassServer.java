/*
 * Serves the app's class-server endpoints over HTTPS from the local files in stubs/server/data and
 * the build's target/server folder, not from a live service. It starts once per JVM: a system
 * property marks it as running, so later start calls return at once.
 */
package classserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the class server on www.service.example, which cannot be had here: HTTPS on port
 * 443 with the certificate that the build makes (target/server/keystore.p12). It answers the
 * app's endpoints under /api/prod and /api/test from the data files in stubs/server/data, and
 * serves the class-card page (/prod/class/, /test/class/) and the update APK that the build makes
 * (target/server/update.apk). The app reaches it by the JVM settings -Djdk.net.hosts.file and
 * -Djavax.net.ssl.trustStore (target/server/hosts, truststore.p12).
 * Alone, from the project's root after the build: java stubs/server/classserver/ClassServer.java
 */
public class ClassServer {

    private static final String DATA = "stubs/server/data/";
    private static final String APK_URL = "https://www.service.example/download/classrank.apk";

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("class server stand-in on https://www.service.example (port 443)");
    }

    /** Starts the server once in this JVM; later calls find it running. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("classserver.running") != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/server/keystore.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/", ClassServer::api);
        server.createContext("/prod/class/", exchange -> send(exchange, "text/html; charset=utf-8", Files.readAllBytes(Paths.get(DATA + "class.html"))));
        server.createContext("/test/class/", exchange -> send(exchange, "text/html; charset=utf-8", Files.readAllBytes(Paths.get(DATA + "class.html"))));
        server.createContext("/download/", ClassServer::download);
        server.start();
        System.setProperty("classserver.running", "true");
    }

    /** The update APK at APK_URL; there is no other download. */
    private static void download(HttpExchange exchange) throws IOException {
        if (!APK_URL.endsWith(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get("target/server/update.apk")));
    }

    /** /api/{prod|test}/{endpoint}: both environments hold the same data. */
    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String endpoint = path.replaceFirst("^/api/(prod|test)/", "");
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String json;
        switch (endpoint) {
            case "classReport/getTeacherUseridByCard":
                json = teacherByCard(params.get("schoolId"), params.get("cardNumber"));
                break;
            case "classReport/getTeacherUseridByFace":
                json = teacherByFace(params.get("schoolId"), params.get("faceBase64"));
                break;
            case "classReport/getSwitch":
                json = powerSchedule(params.get("deviceNo"));
                break;
            case "device/checkVersion":
                json = version(params.get("deviceNo"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String teacherByCard(String schoolId, String cardNumber) throws IOException {
        String teacherId = load("teachers.properties").getProperty("card." + schoolId + "." + cardNumber);
        return teacherId == null ? failure("未找到该卡对应的教师") : "{\"code\":1,\"data\":\"" + teacherId + "\"}";
    }

    /** The teacher whose stored face the photo matches; a plain image comparison, no recognition. */
    private static String teacherByFace(String schoolId, String faceBase64) throws IOException {
        String teachers = load("teachers.properties").getProperty("face." + schoolId, "");
        BufferedImage photo = faceBase64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(faceBase64)));
        if (photo == null) {
            return failure("照片无法识别");
        }
        for (String teacherId : teachers.split(",")) {
            Path face = Paths.get(DATA + "faces/" + teacherId + ".png");
            if (Files.exists(face) && difference(photo, ImageIO.read(face.toFile())) < 24) {
                return "{\"code\":1,\"data\":\"" + teacherId + "\"}";
            }
        }
        return failure("未识别到教师");
    }

    /** Mean difference of the grey levels, both images scaled to 32 x 32. */
    private static double difference(BufferedImage a, BufferedImage b) {
        double sum = 0;
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                sum += Math.abs(grey(a, x, y) - grey(b, x, y));
            }
        }
        return sum / (32 * 32);
    }

    private static int grey(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x * image.getWidth() / 32, y * image.getHeight() / 32);
        return (((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3;
    }

    /** {deviceNo}.switch = enable;week (Monday first);on time;off time */
    private static String powerSchedule(String deviceNo) throws IOException {
        String row = load("devices.properties").getProperty(deviceNo + ".switch");
        if (row == null) {
            return failure("设备未登记");
        }
        String[] fields = row.split(";");
        String[] on = fields[2].split(":");
        String[] off = fields[3].split(":");
        return "{\"code\":1,\"data\":{\"enable\":" + fields[0] + ",\"week\":[" + fields[1] + "],\"onHour\":" + Integer.parseInt(on[0])
                + ",\"onMinute\":" + Integer.parseInt(on[1]) + ",\"offHour\":" + Integer.parseInt(off[0])
                + ",\"offMinute\":" + Integer.parseInt(off[1]) + "}}";
    }

    private static String version(String deviceNo) throws IOException {
        Properties devices = load("devices.properties");
        String version = devices.getProperty(deviceNo + ".version");
        return version == null ? failure("设备未登记")
                : "{\"code\":1,\"data\":{\"version\":\"" + version + "\",\"url\":\"" + devices.getProperty(deviceNo + ".url", APK_URL) + "\"}}";
    }

    private static String failure(String msg) {
        return "{\"code\":0,\"msg\":\"" + msg + "\"}";
    }

    private static Properties load(String name) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(DATA + name)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return properties;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
