/*
 * Posts a config request for the app id and current version code, with the result delivered only
 * through the caller's listener.
 */
package model;

import android.content.Context;

import demo.Constants;

import http.HttpClient;
import http.HttpRequest;
import http.HttpResultListener;

public class HttpModel {
    public static void initApp(Context context, HttpResultListener listener) {
        HttpRequest request = new HttpRequest();
        request.put("appId", "2001");
        // The app id is sent twice, in the query string and in the posted params.
        HttpClient.getInstance().post("https://config.example/api.php?ac=appconfig&appId=2001&versionCode=" + Constants.versionCode, request.getParams(), listener);

    }
}
