// Stand-in for the private framework com.wman.sheep (okhttputils callback base): onBefore, then onSuccess + onAfter(t, null)
// or onError + onAfter(null, e), all on the main thread. The app's anonymous callbacks call their outer classes'
// members by simple name, so nothing here may share such a name.
package com.wman.sheep.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore() {
    }

    /** Runs on OkHttp's thread: turns the body into T. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        e.printStackTrace();
    }

    public void onAfter(T t, Exception e) {
    }
}
