package http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The params of a request, posted form-encoded by HttpClient. */
public class HttpRequest {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
