package com.fentatia.biz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fentatia.biz.activity.ListActivity;
import com.fentatia.biz.activity.OrderCheckActivity;
import com.fentatia.biz.activity.OrderManageActivity;
import com.fentatia.biz.activity.SettlementActivity;
import com.fentatia.biz.dialog.SelfDialog;
import com.fentatia.biz.dialog.TestDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.fentatia.biz.ListingsOrdersTest.list;
import static com.fentatia.biz.ListingsOrdersTest.page;
import static com.fentatia.biz.ListingsOrdersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCheckSettlementTest extends AppTestBase {

    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    @Test
    public void rightCodeConsumesTheOrderAndOpensOrderManagement() throws Exception {
        signedIn("seller01", "pass1234");
        OrderCheckActivity a = start(OrderCheckActivity.class, null);
        press(a, "100000019<");
        assertEquals("10000001", text(a.getWindow().getDecorView(), R.id.editText));
        press(a, "=");
        Dialog order = dialog(SelfDialog.class);
        assertEquals("SN20240601001", text(order.getWindow().getDecorView(), R.id.orderCode));
        order.findViewById(R.id.commitBtn).performClick();
        dialog(TestDialog.class).findViewById(R.id.backIndex).performClick();
        assertEquals(2, server.order("SN20240601001").get("status").getAsInt());
        assertEquals(OrderManageActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongCodeSaysSoAndAConsumedOrderOffersNoConsume() throws Exception {
        signedIn("seller01", "pass1234");
        OrderCheckActivity a = start(OrderCheckActivity.class, null);
        press(a, "1234=");
        await(() -> "核验码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelfDialog);
        press(a, "10000004");
        assertEquals("10000004", text(a.getWindow().getDecorView(), R.id.editText));
        press(a, "=");
        assertEquals(View.GONE, dialog(SelfDialog.class).findViewById(R.id.commitBtn).getVisibility());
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
        assertEquals("2 ¥275.0 ¥36.3 ¥238.7", text(sums, R.id.count) + " " + text(sums, R.id.total_price) + " "
                + text(sums, R.id.commission_price) + " " + text(sums, R.id.payable_price));
        sums.findViewById(R.id.trueBtn).performClick();
        await(() -> unsettled.getAdapter().getItemCount() == 0);
        assertEquals("暂时没有能结算的订单", ShadowToast.getTextOfLatestToast());
        int id = server.order("SN20240520001").get("settlement_id").getAsInt();
        assertEquals(id, server.order("SN20240521001").get("settlement_id").getAsInt());
        assertEquals(0, server.settlement(id).get("status").getAsInt());
        ViewGroup tabs = (ViewGroup) ((TabLayout) a.findViewById(R.id.tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals(0, unsettled.getAdapter().getItemCount());

        page(a, 1).getChildAt(0).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        page(a, 2).getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(ListActivity.ACTION_SETTLEMENT_DETIL, next.getStringExtra("action"));
        assertEquals(1, next.getIntExtra("id", 0));
        ListActivity detail = start(ListActivity.class, next);
        RecyclerView orders = list(detail.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(Arrays.asList("SN20240416001", "SN20240415001"), texts(orders, R.id.oderNumber));
    }

    /** Presses the keypad: digits, < for delete, = for OK. */
    private static void press(Activity a, String keys) {
        for (char c : keys.toCharArray()) {
            a.findViewById(c == '<' ? R.id.btn_delete : c == '=' ? R.id.btn_ok : KEYS[c - '0']).performClick();
        }
    }

    private static Dialog dialog(Class<? extends Dialog> type) throws Exception {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
