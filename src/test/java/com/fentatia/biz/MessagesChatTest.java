/*
 * Drives the seller's enquiry screens, the two web pages and push handling through the app's real
 * activities against the local test server. The list test opens a chat by tapping an enquiry row.
 * The chat test sends a reply and then reads it back from the server's stored comments. The push
 * tests send broadcasts to MiPushMessageReceiver through the push helper. That helper compares the
 * NotificationManager's notification count before and after each broadcast, and opens checks where
 * each posted notification leads.
 */
package com.fentatia.biz;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentatia.biz.activity.ActivitiesDetailActivity;
import com.fentatia.biz.activity.BizBookingActivity;
import com.fentatia.biz.activity.BizProtocolActivity;
import com.fentatia.biz.activity.ChatActivity;
import com.fentatia.biz.activity.ListActivity;
import com.fentatia.biz.activity.OrderManageActivity;
import com.fentatia.biz.receiver.MiPushMessageReceiver;
import com.fentatia.biz.receiver.PushContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesChatTest extends AppTestBase {

    @Test
    public void messageListMarksUncheckedRowAndOpensChat() throws Exception {
        signedIn("seller01", "pass1234");
        // ACTION_LEO_FAQ_LIST makes ListActivity list the signed-in seller's enquiries; seller01's
        // server data yields exactly two rows, which the await below waits for.
        ListActivity a = start(ListActivity.class, new Intent().putExtra("action", ListActivity.ACTION_LEO_FAQ_LIST));
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("小明|请问孩子几岁可以参加？", text(row, R.id.name) + "|" + text(row, R.id.contentMessage));
        // The first enquiry has not been read, so its tip icon shows; the second has, so its icon
        // is gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_faq_tips).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_faq_tips).getVisibility());
        row.performClick();
        Intent chat = nextStarted(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The row hands its enquiry id, listing id and listing name to ChatActivity as faq_id,
        // leo_id and leo_name, the same extras the chat test supplies by hand.
        assertEquals("5001|L1001|亲子陶艺体验课", chat.getLongExtra("faq_id", 0) + "|" + chat.getStringExtra("leo_id")
                + "|" + chat.getStringExtra("leo_name"));
        // Opening the enquiry also marks it read on the server, so is_checked for enquiry 5001
        // becomes 1.
        assertEquals(1, server.faq(5001).get("is_checked").getAsInt());
    }

    @Test
    public void chatLoadsConversationAndSendsReply() throws Exception {
        signedIn("seller01", "pass1234");
        ChatActivity a = start(ChatActivity.class, new Intent().putExtra("faq_id", 5002L)
                .putExtra("leo_id", "L1005").putExtra("leo_name", "木工小板凳制作"));
        ListView list = a.findViewById(R.id.list_view);
        // Enquiry 5002 starts with two comments, so the adapter is ready once it holds two.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("木工小板凳制作", text(a.getWindow().getDecorView(), R.id.msg_title));
        a.findViewById(R.id.chatSend).performClick();
        // Sending with an empty input only shows a toast and adds no row.
        assertEquals("还没有输入消息哦!", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.input_need)).setText("周六见");
        a.findViewById(R.id.chatSend).performClick();
        // The count goes from 2 to 3 straight after the click, with no wait, so the reply is
        // appended locally before the server sees it; the server's copy is awaited separately
        // below.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("", text(a.getWindow().getDecorView(), R.id.input_need));
        View row = list.getAdapter().getView(2, null, list);
        // The seller's own message sits in the right-hand bubble with a leading space, and the
        // left-hand part of the row is hidden.
        assertEquals(" 周六见", text(row, R.id.chatTextRight));
        assertEquals(View.GONE, row.findViewById(R.id.rl_left).getVisibility());
        JsonArray comments = server.faq(5002).getAsJsonArray("comments");
        await(() -> comments.size() == 3);
        JsonObject c = comments.get(2).getAsJsonObject();
        // The server stores the reply as the third comment with user_type 1.
        assertEquals("周六见|1", c.get("comment_content").getAsString() + "|" + c.get("user_type").getAsInt());
    }

    @Test
    public void noticeAndAgreementPagesLoad() throws Exception {
        BizBookingActivity b = start(BizBookingActivity.class, null);
        String url = shadowOf((WebView) b.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(AppConfig.SERVER_HEADER + "/product/common/notice", url);
        // Only the path of the loaded URL is kept and joined to server.baseUrl(), so the page
        // comes from the local server whatever host SERVER_HEADER names.
        String page = new String(new URL(server.baseUrl() + new URL(url).getPath()).openStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("商家须知"));
        BizProtocolActivity p = start(BizProtocolActivity.class, null);
        assertEquals("file:///android_asset/newAgreement.html", shadowOf((WebView) p.findViewById(R.id.webView)).getLastLoadedUrl());
        // read() gives -1 on an empty stream, so this needs the asset to exist and start with a
        // non-zero byte.
        assertTrue(p.getAssets().open("newAgreement.html").read() > 0);
    }

    /** Sends a pass-through push to the app's receiver; answers the notification it posted, or null. */
    private static Notification push(String content, String description) {
        Context c = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        // The count is taken first because a push that posts nothing is told apart only by the
        // count staying the same.
        int before = shadowOf(nm).size();
        c.sendBroadcast(new Intent().setClass(c, MiPushMessageReceiver.class)
                .putExtra("content", content).putExtra("description", description));
        // Idling the main looper lets the receiver handle the broadcast and post its notification
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(nm).size() == before) return null;
        // PushContext.notice_id is read after the broadcast, so it must hold the id the receiver
        // just posted under.
        Notification n = shadowOf(nm).getNotification(PushContext.notice_id);
        assertEquals(description, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return n;
    }

    private static Intent opens(Notification n, Class<?> type) {
        // The saved intent is the one wrapped in the notification's PendingIntent, that is, the
        // screen a tap would open.
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void pushOfEachTypePostsNotificationOpeningItsScreen() {
        // Type 6 is an enquiry; its notification carries the fixed app title and passes faq_id and
        // leo_id on to ChatActivity.
        Notification n = push("{\"c\":6,\"faq_id\":\"5001\",\"leo_id\":\"L1001\"}", "您有新的咨询");
        assertEquals("懒人商家版", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent i = opens(n, ChatActivity.class);
        assertEquals("5001|L1001", i.getLongExtra("faq_id", 0) + "|" + i.getStringExtra("leo_id"));
        Notification newer = push("{\"c\":6,\"faq_id\":\"5002\",\"leo_id\":\"L1001\"}", "您有新的咨询");
        // The first notification still opens enquiry 5001 after the second is posted, so each
        // notification keeps its own intent and extras.
        assertEquals(5001, opens(n, ChatActivity.class).getLongExtra("faq_id", 0));
        assertEquals(5002, opens(newer, ChatActivity.class).getLongExtra("faq_id", 0));
        // Type 7 is a new order; its title comes from push_title instead of the fixed app title.
        n = push("{\"c\":7,\"push_title\":\"新订单\"}", "您有一笔新订单");
        assertEquals("新订单", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        opens(n, OrderManageActivity.class);
        n = push("{\"c\":8,\"leo_id\":\"L1003\"}", "您的活动已下线");
        // Type 8 passes leo_id to the activity detail screen as the "id" extra.
        assertEquals("L1003", opens(n, ActivitiesDetailActivity.class).getStringExtra("id"));
        // Type 9 matches none of the handled types, so no notification is posted and push returns
        // null.
        assertNull(push("{\"c\":9}", "未知消息"));
    }
}
