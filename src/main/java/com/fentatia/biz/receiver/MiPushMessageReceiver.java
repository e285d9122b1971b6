/*
 * Parses the content of each pass-through push as a JSON object and passes it, with the push's
 * description, to PushContext.toGoalActivity. Content that is not valid JSON is only logged, and
 * nothing is opened.
 */
package com.fentatia.biz.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives pass-through pushes and hands their JSON payload to PushContext.
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            JSONObject jsonObject = new JSONObject(message.getContent());
            PushContext.toGoalActivity(context, jsonObject, message.getDescription());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
