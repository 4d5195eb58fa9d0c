package http.result;

import http.HttpResultListener;

/** The listener that callers hand to a request, implementing its two answers. */
public abstract class CodeDataResult implements HttpResultListener {
}
