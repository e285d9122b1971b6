/*
 * Drives order verification and settlement against the local server. A keypad helper enters
 * verification codes, and a dialog helper waits for SelfDialog or TestDialog to show. Other tests
 * work on the settlement tabs through the page and texts helpers from ListingsOrdersTest. Several
 * tests edit the server's JSON state directly, adding order copies or changing a rate, and then
 * watch the app pick up the change. The last test points the okhttputils.server property at a
 * server that answers with empty bodies, to check the network-error toasts.
 */
package com.fentatia.biz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentatia.biz.activity.ListActivity;
import com.fentatia.biz.activity.OrderCheckActivity;
import com.fentatia.biz.activity.OrderManageActivity;
import com.fentatia.biz.activity.SettlementActivity;
import com.fentatia.biz.dialog.SelfDialog;
import com.fentatia.biz.dialog.TestDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.fentatia.biz.ListingsOrdersTest.list;
import static com.fentatia.biz.ListingsOrdersTest.page;
import static com.fentatia.biz.ListingsOrdersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCheckSettlementTest extends AppTestBase {

    /**
     * Index i holds the button for digit i, so press maps a character to its button by subtracting
     * '0'.
     */
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    @Test
    public void rightCodeConsumesTheOrderAndOpensOrderManagement() throws Exception {
        signedIn("seller01", "pass1234");
        OrderCheckActivity a = start(OrderCheckActivity.class, null);
        // Nine digits and then a delete leave eight: "100000019" becomes "10000001", which is the
        // code of an unconsumed order.
        press(a, "100000019<");
        assertEquals("10000001", text(a.getWindow().getDecorView(), R.id.editText));
        ((EditText) a.findViewById(R.id.editText)).setSelection(0);
        // With the cursor at the start there is nothing before it to delete, so the text stays as
        // it was.
        press(a, "<");
        assertEquals("10000001", text(a.getWindow().getDecorView(), R.id.editText));
        press(a, "=");
        // Pressing OK with a valid code shows the order in a SelfDialog; commitBtn consumes it,
        // and a TestDialog then confirms.
        Dialog order = dialog(SelfDialog.class);
        assertEquals("SN20240601001", text(order.getWindow().getDecorView(), R.id.orderCode));
        order.findViewById(R.id.commitBtn).performClick();
        dialog(TestDialog.class).findViewById(R.id.backIndex).performClick();
        // Consuming sets the order's status to 2 on the server; backIndex then opens order
        // management and finishes the verify screen.
        assertEquals(2, server.order("SN20240601001").get("status").getAsInt());
        assertEquals(OrderManageActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongCodeSaysSoAndAConsumedOrderOffersNoConsume() throws Exception {
        signedIn("seller01", "pass1234");
        OrderCheckActivity a = start(OrderCheckActivity.class, null);
        press(a, "1234=");
        // A code that matches no order shows only a toast, and no order dialog appears.
        await(() -> "核验码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelfDialog);
        press(a, "10000004");
        // The field holds exactly the new code, so the wrong code did not stay in it after OK.
        assertEquals("10000004", text(a.getWindow().getDecorView(), R.id.editText));
        press(a, "=");
        // This code belongs to an order that was already consumed, so its dialog hides the consume
        // button.
        assertEquals(View.GONE, dialog(SelfDialog.class).findViewById(R.id.commitBtn).getVisibility());
    }

    @Test
    public void orderDialogsHandTheirSecondControlToTheNoListener() throws Exception {
        signedIn("seller01", "pass1234");
        OrderCheckActivity a = start(OrderCheckActivity.class, null);
        List<String> calls = new ArrayList<>();
        // These dialogs are built by hand so that the listeners are the test's own and each call
        // can be recorded in order.
        SelfDialog order = new SelfDialog(a);
        order.setNoOnclickListener("关闭", () -> calls.add("order no"));
        order.show();
        assertEquals("关闭", text(order.getWindow().getDecorView(), R.id.cancel));
        order.findViewById(R.id.cancel).performClick();
        TestDialog done = new TestDialog(a, R.layout.dialog_commitsucsess);
        done.setYesOnclickListener(() -> calls.add("done yes"));
        done.setNoOnclickListener(() -> calls.add("done no"));
        done.show();
        done.findViewById(R.id.moreOrder).performClick();
        // Both cancel in SelfDialog and moreOrder in TestDialog call the "no" listener; the "yes"
        // listener is never called.
        assertEquals(Arrays.asList("order no", "done no"), calls);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void settlementsApplyFileAndOpenSettledDetail() throws Exception {
        signedIn("seller01", "pass1234");
        SettlementActivity a = start(SettlementActivity.class, null);
        RecyclerView unsettled = page(a, 0);
        assertEquals(Arrays.asList("SN20240521001", "SN20240520001"), texts(unsettled, R.id.oderNumber));
        assertEquals(View.VISIBLE, a.mApplySettlement.getVisibility());
        a.mApplySettlement.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.trueBtn) != null);
        View sums = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm dialog sums the two unsettled orders; its figures agree with total minus
        // commission giving the payable amount: 275.0 − 36.3 = 238.7.
        assertEquals("2 ¥275.0 ¥36.3 ¥238.7", text(sums, R.id.count) + " " + text(sums, R.id.total_price) + " "
                + text(sums, R.id.commission_price) + " " + text(sums, R.id.payable_price));
        sums.findViewById(R.id.trueBtn).performClick();
        // Once the request is confirmed, the unsettled list empties and says there is nothing left
        // to settle.
        await(() -> unsettled.getAdapter().getItemCount() == 0);
        assertEquals("暂时没有能结算的订单", ShadowToast.getTextOfLatestToast());
        int id = server.order("SN20240520001").get("settlement_id").getAsInt();
        // Both orders point to the same new settlement, whose status on the server starts at 0.
        assertEquals(id, server.order("SN20240521001").get("settlement_id").getAsInt());
        assertEquals(0, server.settlement(id).get("status").getAsInt());
        ViewGroup tabs = (ViewGroup) ((TabLayout) a.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Moving to another tab and back must not bring the settled orders back into the unsettled
        // list.
        tabs.getChildAt(0).performClick();
        assertEquals(0, unsettled.getAdapter().getItemCount());

        page(a, 1).getChildAt(0).performClick();
        // Tapping a row on the second tab starts nothing, while a row on the third opens the
        // settlement's order detail.
        assertNull(shadowOf(a).getNextStartedActivity());
        page(a, 2).getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(ListActivity.ACTION_SETTLEMENT_DETIL, next.getStringExtra("action"));
        assertEquals(1, next.getIntExtra("id", 0));
        // Changing one order's rate on the server before the detail loads shows that the
        // percentages come from each order: 0.07 is shown as "7%", beside the other order's "10%".
        server.order("SN20240416001").addProperty("commission_rate", 0.07);
        ListActivity detail = start(ListActivity.class, next);
        RecyclerView orders = list(detail.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(Arrays.asList("SN20240416001", "SN20240415001"), texts(orders, R.id.oderNumber));
        assertEquals(Arrays.asList("7%", "10%"), texts(orders, R.id.commission_rate));
    }

    @Test
    public void unsettledListPagesWithoutRepeatsAndStartsAgainAfterSettling() throws Exception {
        JsonArray orders = server.state().getAsJsonArray("orders");
        // "SN9000" + i gives SN90000 to SN900010, eleven new unsettled orders; with seller01's
        // two, that makes 13.
        for (int i = 0; i < 11; i++) orders.add(consumed("SN9000" + i));
        signedIn("seller01", "pass1234");
        SettlementActivity a = start(SettlementActivity.class, null);
        RecyclerView unsettled = page(a, 0);
        // The first load shows 12 of the 13, so a page holds 12 rows.
        assertEquals(12, unsettled.getAdapter().getItemCount());
        unsettled.scrollToPosition(11);
        await(() -> unsettled.getAdapter().getItemCount() > 12);
        // Scrolling to the last row loads the one remaining order; 13 and not 25 means the second
        // page repeats nothing from the first.
        assertEquals(13, unsettled.getAdapter().getItemCount());

        a.mApplySettlement.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.trueBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.trueBtn).performClick();
        await(() -> server.order("SN90000").has("settlement_id"));
        // SN90011 differs from every name made above, so after settling it is the only unsettled
        // order.
        orders.add(consumed("SN90011"));
        // The list ends up holding just the new order, so after a settlement loading starts again
        // from the first page.
        await(() -> texts(unsettled, R.id.oderNumber).equals(Collections.singletonList("SN90011")));
    }

    @Test
    public void settlementScreensSayNetworkErrorOnEmptyReplies() throws Exception {
        signedIn("seller01", "pass1234");
        SettlementActivity a = start(SettlementActivity.class, null);
        // The first page is loaded from the normal server before the client is pointed at the
        // empty one.
        page(a, 0);
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", ex -> {
            // A length of -1 sends a 200 reply with no body at all.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        System.setProperty("okhttputils.server", "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            a.mApplySettlement.performClick();
            networkError();
            start(SettlementActivity.class, null);
            networkError();
            // The settlement detail list is opened directly with id 1, the settled settlement also
            // used in the test above.
            start(ListActivity.class, new Intent().putExtra("action", ListActivity.ACTION_SETTLEMENT_DETIL).putExtra("id", 1));
            networkError();
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            empty.stop(0);
        }
    }

    private static void networkError() throws Exception {
        String text = AppContext.resources().getString(R.string.common_net_error);
        // The toast text is compared with the app's common_net_error string, and the toasts are
        // then cleared so the next check cannot match an old one.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** A consumed, unsettled copy of an order of seller01's. */
    private JsonObject consumed(String serialId) {
        // deepCopy leaves the stored order as it was, and removing settlement_id makes the copy
        // unsettled.
        JsonObject o = server.order("SN20240520001").deepCopy();
        o.addProperty("serial_id", serialId);
        o.remove("settlement_id");
        return o;
    }

    /** Presses the keypad: digits, < for delete, = for OK. */
    private static void press(Activity a, String keys) {
        for (char c : keys.toCharArray()) {
            // Any character other than a digit, '<' or '=' gives an index outside KEYS and throws.
            a.findViewById(c == '<' ? R.id.btn_delete : c == '=' ? R.id.btn_ok : KEYS[c - '0']).performClick();
        }
    }

    private static Dialog dialog(Class<? extends Dialog> type) throws Exception {
        // The latest dialog must be both of the asked type and showing, so an older dialog still
        // on record does not count.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
