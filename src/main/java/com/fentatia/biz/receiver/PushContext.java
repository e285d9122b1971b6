/*
 * Turns a push payload into a notification that opens a screen chosen by the integer field "c": 6
 * opens the chat with faq_id and leo_id, 7 the order list, and 8 the activity detail with leo_id
 * as its id. Any other value, or a null payload or context, posts nothing. A static counter gives
 * each notification a fresh id, so new notifications are added beside older ones instead of
 * replacing them.
 */
package com.fentatia.biz.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.fentatia.biz.R;
import com.fentatia.biz.activity.ActivitiesDetailActivity;
import com.fentatia.biz.activity.ChatActivity;
import com.fentatia.biz.activity.OrderManageActivity;
import com.wman.sheep.common.utils.TextUtil;

import org.json.JSONObject;

public class PushContext {
    private static final int TYPE_FAQ = 6;
    private static final int TYPE_ORDER = 7;
    private static final int TYPE_OFFLINE = 8;

    /**
     * Shared across all calls and never reset; it is incremented before use, so the first
     * notification gets id 1.
     */
    public static int notice_id = 0;

    public static void toGoalActivity(Context context, JSONObject jsonObject, String msg) {
        if (jsonObject == null || context == null) {
            return;
        }
        Log.e("TPushReceiver", jsonObject.toString());
        Intent intent;
        switch (jsonObject.optInt("c")) {
            case TYPE_FAQ:
                // 跳转即时通讯
                intent = new Intent(context, ChatActivity.class);
                // faq_id is passed as a long; a missing or non-numeric value makes Long.valueOf
                // throw NumberFormatException, because optString returns an empty string for a
                // missing key.
                intent.putExtra("faq_id", Long.valueOf(jsonObject.optString("faq_id")));
                intent.putExtra("leo_id", jsonObject.optString("leo_id"));
                break;
            case TYPE_ORDER:
                // 跳转订单列表
                intent = new Intent(context, OrderManageActivity.class);
                break;
            case TYPE_OFFLINE:
                // 跳转点击详情 活动详情
                intent = new Intent(context, ActivitiesDetailActivity.class);
                intent.putExtra("id", jsonObject.optString("leo_id"));
                break;
            default:
                return;
        }
        ++notice_id;
        // A missing or empty push_title falls back to the app's default title.
        String title = jsonObject.has("push_title")
                ? jsonObject.optString("push_title")
                : "";

        if (TextUtil.isEmpty(title)) {
            title = "懒人商家版";
        }
        // The request code is the notification's id, so each notification keeps its own
        // PendingIntent and extras; FLAG_UPDATE_CURRENT only refreshes a PendingIntent of that id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notice_id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_icon)
                .setContentText(msg)
                .setContentTitle(title)
                .setTicker(title);
        mBuilder.setContentIntent(pendingIntent);
        // Tapping the notification removes it.
        mBuilder.setAutoCancel(true);
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(notice_id, mBuilder.build());
    }

}
