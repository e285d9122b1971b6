// Stand-in for the private framework com.wman.sheep (okhttputils request builder): GET sends the params as the
// query, POST as a form (multipart when a file is in it). Runs on OkHttp's threads; the callback hears on the main thread.
package com.wman.sheep.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.wman.sheep.okhttputils.OkHttpUtils;
import com.wman.sheep.okhttputils.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private final String mUrl;
    private final boolean mPost;
    private Object mTag;
    private final List<String[]> mParams = new ArrayList<>();
    private final List<Object[]> mFiles = new ArrayList<>();

    public HttpRequest(String url, boolean post) {
        mUrl = url;
        mPost = post;
    }

    public HttpRequest tag(Object tag) {
        mTag = tag;
        return this;
    }

    public HttpRequest params(String key, String value) {
        mParams.add(new String[]{key, value});
        return this;
    }

    public HttpRequest params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public HttpRequest params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public HttpRequest params(String key, File file) {
        mFiles.add(new Object[]{key, file});
        return this;
    }

    public HttpRequest addFileParams(String key, List<File> files) {
        for (File file : files) {
            params(key, file);
        }
        return this;
    }

    private Request build() {
        HttpUrl url = HttpUrl.get(mUrl);
        String server = System.getProperty("okhttputils.server");
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        Request.Builder builder = new Request.Builder().tag(mTag);
        if (!mPost) {
            HttpUrl.Builder query = url.newBuilder();
            for (String[] p : mParams) {
                query.addQueryParameter(p[0], p[1]);
            }
            return builder.url(query.build()).build();
        }
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : mParams) {
                form.add(p[0], p[1]);
            }
            return builder.url(url).post(form.build()).build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : mParams) {
            multipart.addFormDataPart(p[0], p[1]);
        }
        for (Object[] f : mFiles) {
            File file = (File) f[1];
            multipart.addFormDataPart((String) f[0], file.getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file));
        }
        return builder.url(url).post(multipart.build()).build();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore();
        OkHttpUtils.getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(call, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final T t = result;
                final Exception e = error;
                main.post(() -> {
                    if (e == null) {
                        callback.onSuccess(t, call, response);
                        callback.onAfter(t, null);
                    } else {
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    }
                });
            }
        });
    }
}
