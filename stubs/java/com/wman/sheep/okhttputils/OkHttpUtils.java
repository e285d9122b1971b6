// Stand-in for the private framework com.wman.sheep (okhttputils): entry point of the request builders, one OkHttpClient.
// When the system property okhttputils.server is set (e.g. http://127.0.0.1:8080), every request goes to that
// scheme, host and port, keeping its path and query; unset, the URL is used as given.
package com.wman.sheep.okhttputils;

import com.wman.sheep.okhttputils.request.HttpRequest;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient sClient = new OkHttpClient();

    public static HttpRequest get(String url) {
        return new HttpRequest(url, false);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest(url, true);
    }

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }
}
