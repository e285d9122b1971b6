// Stand-in for the private framework com.wman.sheep (okhttputils): parses the body with Gson into T.
package com.wman.sheep.okhttputils.callback;

import com.google.gson.Gson;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private final Class<T> mParseClass;

    public JsonCallback(Class<T> clazz) {
        mParseClass = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        return new Gson().fromJson(response.body().string(), mParseClass);
    }
}
