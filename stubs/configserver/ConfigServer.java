/*
 * Stand-in for the app's config server behind https://config.example/api.php, which can't be had here.
 * It answers ac=appconfig with the config of the posted appId, kept in a JSON object keyed by appId
 * (appconfig.json beside this file), and 404 for an unknown action or appId. It listens on
 * 127.0.0.1:443 with the key in the keystore that javax.net.ssl.trustStore names, so that the app,
 * trusting that keystore and with config.example pointed at 127.0.0.1, reaches it at the URL it names.
 */
package configserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ConfigServer {
    public static JSONObject dataFile() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/configserver/appconfig.json")), StandardCharsets.UTF_8));
    }

    public static HttpsServer start(JSONObject configs) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api.php", exchange -> {
            String action = form(exchange.getRequestURI().getRawQuery()).get("ac");
            String appId = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("appId");
            JSONObject config = "appconfig".equals(action) && appId != null ? configs.optJSONObject(appId) : null;
            byte[] answer = (config != null ? config.toString() : "unknown action or appId").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(config != null ? 200 : 404, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }
}
