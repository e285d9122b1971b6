/*
 * Checks the listing and order tab screens against MerchantServer's state, computing expected rows
 * from server.state() instead of fixing them. page selects a tab and waits for its list to settle.
 * Status changes are made with row buttons and confirmed by their toast. The tall h4000dp screen
 * lets every row be laid out, which texts needs because it reads only attached rows.
 */
package com.fentatia.biz;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentatia.biz.activity.ActivitiesDetailActivity;
import com.fentatia.biz.activity.MyActivitiesActivity;
import com.fentatia.biz.activity.OrderManageActivity;
import com.fentatia.biz.api.Api;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wman.sheep.common.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ListingsOrdersTest extends AppTestBase {

    @Test
    @Config(qualifiers = "h4000dp")
    public void myListingsByStatusOfflineDeleteAndDetail() throws Exception {
        signedIn("seller01", "pass1234");
        MyActivitiesActivity a = start(MyActivitiesActivity.class, null);
        // Index i is the tab position. null matches all products, and the other entries match the
        // status string.
        String[] tabs = {null, "ToBeAudited", "Audited", "Offline", "VirtuallyRemoved"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(titles(tabs[i]), texts(page(a, i), R.id.active_title));
        }
        // the holder of the offline row with a reason, reused for an audited row
        RecyclerView all = page(a, 0);
        RecyclerView.ViewHolder reused = all.findViewHolderForAdapterPosition(2);
        all.getAdapter().bindViewHolder(reused, 0);
        reused.itemView.findViewById(R.id.active_statusBar).performClick();
        // Nothing may open after the rebind, so the reused holder must not keep the listener it
        // had for the row with a reason.
        assertNull(ShadowDialog.getLatestDialog());
        // This is the take-offline button of the first audited row, which the next assert shows is
        // L1001.
        page(a, 2).getChildAt(0).findViewById(R.id.active_down).performClick();
        changed();
        assertEquals("Offline", server.product("L1001").get("status").getAsString());
        // The lists refresh after the toast, so the Audited tab now matches the server without
        // L1001.
        assertEquals(titles("Audited"), texts(page(a, 2), R.id.active_title));

        RecyclerView offline = page(a, 3);
        assertEquals(titles("Offline"), texts(offline, R.id.active_title));
        offline.getChildAt(0).performClick();
        Intent next = nextStarted(a);
        // Tapping a row opens the detail screen with the product id in extra "id", and its WebView
        // loads ACTIVITIES_DETAIL followed by that id.
        assertEquals("L1001", next.getStringExtra("id"));
        WebView web = start(ActivitiesDetailActivity.class, next).findViewById(R.id.web_view);
        assertEquals(Api.ACTIVITIES_DETAIL + "L1001", shadowOf(web).getLastLoadedUrl());

        // Delete has to be confirmed in an AlertDialog. Its positive button sends the change,
        // after which L1005 is removed and the Audited tab is empty.
        page(a, 2).getChildAt(0).findViewById(R.id.active_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        changed();
        assertEquals("VirtuallyRemoved", server.product("L1005").get("status").getAsString());
        assertEquals(0, page(a, 2).getChildCount());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void ordersByStatus() throws Exception {
        signedIn("seller01", "pass1234");
        ActivityController<OrderManageActivity> c = Robolectric.buildActivity(OrderManageActivity.class).setup();
        OrderManageActivity a = c.get();
        // Tab positions map to order status values; -1 matches every order through the tabs[i] < 0
        // check below.
        int[] tabs = {-1, 1, 0, 2, 3, 4};
        for (int i = 0; i < tabs.length; i++) {
            List<String> expected = new ArrayList<>();
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (tabs[i] < 0 || o.get("status").getAsInt() == tabs[i]) expected.add(o.get("serial_id").getAsString());
            }
            // Both sides are sorted because row order on screen is not under test.
            assertEquals(sorted(expected), sorted(texts(page(a, i), R.id.oderNumber)));
        }
        List<String> unconsumed = sorted(texts(page(a, 1), R.id.oderNumber));
        // Recreating the activity must bring back tab 1 with the same orders, read from the new
        // instance.
        c.recreate();
        assertEquals(unconsumed, sorted(texts(page(c.get(), 1), R.id.oderNumber)));
    }

    @Test
    public void listLoadsNextPageAtTheEndAndRefreshStartsAgain() throws Exception {
        JsonArray products = server.state().getAsJsonArray("products");
        // Adds fifteen copies of the fifth product with distinct leo_id values. deepCopy keeps
        // each copy independent, so setting leo_id on one leaves the rest alone.
        for (int i = 0; i < 15; i++) {
            JsonObject p = products.get(4).getAsJsonObject().deepCopy();
            p.addProperty("leo_id", "P" + i);
            products.add(p);
        }
        signedIn("seller01", "pass1234");
        MyActivitiesActivity a = start(MyActivitiesActivity.class, null);
        RecyclerView list = page(a, 0);
        // This test has no tall-screen qualifier, so counts come from the adapter: 12 rows before
        // scrolling, and 20 once the end is reached.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        await(() -> list.getAdapter().getItemCount() == 20);

        list.scrollToPosition(0);
        BaseEvent refresh = new BaseEvent();
        refresh.setEventType(101);
        // Posting event type 101 reloads the list from its first page. page then waits for that
        // refresh, after which 12 rows show again.
        EventBus.getDefault().post(refresh);
        page(a, 0);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        await(() -> list.getAdapter().getItemCount() == 20);
    }

    private List<String> titles(String status) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            // Keeps server order, because callers compare it unsorted with the order on screen.
            if (status == null || status.equals(p.get("status").getAsString())) l.add(p.get("title").getAsString());
        }
        return l;
    }

    /** Awaits the toast of a status change; the lists then refresh. */
    private static void changed() throws Exception {
        await(() -> "修改状态成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the next call waits for a new toast instead of matching this one.
        ShadowToast.reset();
    }

    private static List<String> sorted(List<String> l) {
        Collections.sort(l);
        return l;
    }

    /** Selects a tab of a tab screen; its page's list once loaded. */
    static RecyclerView page(FragmentActivity a, int tab) throws Exception {
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". The tab is
        // selected first so that this page is the current one.
        return list(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_view + ":" + tab));
    }

    static RecyclerView list(Fragment f) throws Exception {
        SwipeRefreshLayout refresh = find(f.getView(), SwipeRefreshLayout.class);
        RecyclerView list = find(refresh, RecyclerView.class);
        // Waits until the spinner stops and no layout is pending, so the children show the loaded
        // data.
        await(() -> !refresh.isRefreshing() && !list.isLayoutRequested());
        return list;
    }

    /** The texts of one view in each shown row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            l.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return l;
    }
}
