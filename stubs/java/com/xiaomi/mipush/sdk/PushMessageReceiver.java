// Stand-in for Xiaomi's push SDK receiver (com.xiaomi.mipush.sdk): an explicit broadcast's extras "content" and "description" become a pass-through message; no network.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast becomes pass-through; SDK callbacks such as onCommandResult are absent.
        MiPushMessage message = new MiPushMessage();
        message.setContent(intent.getStringExtra("content"));
        message.setDescription(intent.getStringExtra("description"));
        onReceivePassThroughMessage(context, message);
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);
}
