package http;

/** Receives the answer to an HttpClient request, on the main thread. */
public interface HttpResultListener {
    /** A 2xx answer, with its body. */
    void onSuccess(String body);

    /** Any other status, with its code and message, or a failed connection, with its exception. */
    void onError(int code, String msg, Exception error);
}
