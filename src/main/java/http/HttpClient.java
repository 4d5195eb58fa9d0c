/*
 * Sends form-encoded POST requests over HttpURLConnection, each on its own new thread, and hands
 * the result to the listener through a Handler on the main looper, so callbacks never run on the
 * worker thread. The shared instance holds no state, so calls may overlap and finish in any order.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Posts requests off the main thread and hands each answer to its listener on the main thread. */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * Pairs are written in the map's iteration order, which is insertion order for HttpRequest's
     * LinkedHashMap.
     */
    public void post(String url, Map<String, String> params, HttpResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // The '&' goes only between pairs, so {appId=7, v=1} gives appId=7&v=1, and an
                    // empty map sends an empty body.
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                int code = connection.getResponseCode();
                // Integer division keeps 200 to 299: 204 / 100 is 2, while 404 / 100 is 4, which
                // goes to onError with a null exception.
                if (code / 100 == 2) {
                    String body = read(connection.getInputStream());
                    main.post(() -> listener.onSuccess(body));
                } else {
                    String msg = connection.getResponseMessage();
                    main.post(() -> listener.onError(code, msg, null));
                }
            } catch (IOException e) {
                // A code of -1 marks a failure with no HTTP status, such as a refused connection.
                main.post(() -> listener.onError(-1, e.toString(), e));
            }
        }).start();
    }

    /**
     * Decodes only after collecting every byte, so a UTF-8 character split across two 4096-byte
     * reads stays whole.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
