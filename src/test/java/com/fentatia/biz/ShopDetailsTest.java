/*
 * Tests the shop-details form in MessageActivity, where the tag extra chooses first entry ("0") or
 * editing ("1"). The helpers type into the form, choose the pay type from its list dialog and hand
 * back picked pictures the way the picker grid would. The form is then submitted and the account
 * the server stored is checked. Pictures are written into the cache directory from the PNG bytes.
 * The edit tests first wait for the stored pictures to be downloaded to
 * AppConfig.DEFAULT_SAVE_IMAGE_PATH.
 */
package com.fentatia.biz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fentatia.biz.activity.MainActivity;
import com.fentatia.biz.activity.MessageActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopDetailsTest extends AppTestBase {

    /**
     * The order of these fields sets the order of the values in form() and in the value array of
     * the first test.
     */
    private static final int[] FORM = {R.id.message_name, R.id.city, R.id.et_detailAddress, R.id.message_phone,
            R.id.account_number, R.id.account_message};
    /**
     * The bytes written as each picked picture file.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4VqEBAAPOAYeQ1m5wAAAAAElFTkSuQmCC");

    private static String form(Activity a) {
        StringBuilder s = new StringBuilder();
        // Each field's text is followed by '|', so six fields give six separators, the last one
        // trailing.
        for (int id : FORM) s.append(((TextView) a.findViewById(id)).getText()).append('|');
        return s.toString();
    }

    private static String vals(JsonObject o, String... keys) {
        StringBuilder s = new StringBuilder();
        // getAsString throws for a missing key, so each key named must be present in the object.
        for (String k : keys) s.append(o.get(k).getAsString()).append('|');
        return s.toString();
    }

    /** Taps the pay type and picks the given row of its dialog (0 Alipay, 1 bank card). */
    private static void pay(Activity a, int row) {
        a.findViewById(R.id.PayType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
    }

    /** Taps a picture and hands back a picked file, as the picker grid does. */
    private static void pick(Activity a, int view, int request, String name) throws Exception {
        // Idling first lets pending work on the screen finish, so the picture's click listener is
        // in place.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(view).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(request, r.requestCode);
        // The same start is also recorded as a plain started activity; taking it here keeps a
        // later nextStarted from returning the picker.
        shadowOf(a).getNextStartedActivity();
        ImageItem item = new ImageItem();
        item.path = Files.write(new File(a.getCacheDir(), name).toPath(), PNG).toString();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // ImagePicker's result code and extra carry a list that holds a single ImageItem, whose
        // path points at the written file.
        shadowOf(a).receiveResult(r.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    private static void commit(Activity a, String toast) {
        a.findViewById(R.id.btncommit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private MessageActivity open(String user, String pass, String tag) throws Exception {
        signedIn(user, pass);
        return start(MessageActivity.class, new Intent().putExtra("tag", tag));
    }

    @Test
    public void firstEntrySubmitsDetailsAndOpensMain() throws Exception {
        MessageActivity a = open("newshop", "pass5678", "0");
        String[] v = {"小白烘焙", "杭州", "滨江区江南大道1号", "13900000002", "6222000011112222", "李四"};
        // Each value in v goes to the field with the same index in FORM.
        for (int i = 0; i < FORM.length; i++) type(a, FORM[i], v[i]);
        pay(a, 1);
        assertEquals("银行卡", ((TextView) a.findViewById(R.id.PayType)).getText().toString());
        pick(a, R.id.yyzz, 0, "l.png");
        pick(a, R.id.headicon, 1, "h.png");
        a.findViewById(R.id.btncommit).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        JsonObject acc = server.account("newshop");
        // After the first submission the account's biz_status is 10.
        assertEquals(10, acc.get("biz_status").getAsInt());
        assertEquals("小白烘焙|杭州|滨江区江南大道1号|13900000002|", vals(acc, "biz_name", "biz_city_name", "biz_address", "biz_phone"));
        assertTrue(acc.get("biz_license").getAsString().endsWith("l.png") && acc.get("biz_photo").getAsString().endsWith("h.png"));
        JsonObject p = acc.getAsJsonArray("payments").get(0).getAsJsonObject();
        // Choosing the bank card, row 1 of the dialog, is stored as payment type 2 along with the
        // account number and holder.
        assertEquals("2|6222000011112222|李四|", vals(p, "biz_payment_type", "biz_payment_account", "biz_payment_info"));
    }

    @Test
    public void editModeLoadsStoredDetailsAndSavesChanges() throws Exception {
        MessageActivity a = open("seller01", "pass1234", "1");
        File l = new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH + "yyzz.jpg");
        File h = new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH + "headPhoto.jpg");
        // Edit mode first downloads the stored licence and photo; the form is compared only once
        // both files have content.
        await(() -> l.length() > 0 && h.length() > 0);
        settle();
        assertEquals("周末手作工坊|杭州|西湖区文三路100号|13800000001|seller01@alipay.example|张三|", form(a));
        assertEquals("支付宝", ((TextView) a.findViewById(R.id.PayType)).getText().toString());
        type(a, R.id.message_name, "周末手作工坊二店");
        type(a, R.id.account_number, "6222000099998888");
        pay(a, 1);
        a.findViewById(R.id.btncommit).performClick();
        await(a::isFinishing);
        assertEquals("修改信息成功!", ShadowToast.getTextOfLatestToast());
        JsonObject acc = server.account("seller01");
        assertEquals("周末手作工坊二店|杭州|", vals(acc, "biz_name", "biz_city_name"));
        assertTrue(acc.get("biz_license").getAsString().endsWith("yyzz.jpg"));
        JsonObject p = acc.getAsJsonArray("payments").get(0).getAsJsonObject();
        // The payment keeps its id 21, so editing changes the existing payment and does not add a
        // new one.
        assertEquals("21|2|6222000099998888|", vals(p, "id", "biz_payment_type", "biz_payment_account"));
    }

    @Test
    public void editModeWithoutItsLicenceImageAsksForOne() throws Exception {
        // The licence points to a file the server lacks, so only the head photo arrives and the
        // check for both pictures fails.
        server.account("seller01").addProperty("biz_license", "/files/missing.png");
        MessageActivity a = open("seller01", "pass1234", "1");
        File h = new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH + "headPhoto.jpg");
        await(() -> h.length() > 0);
        settle();
        commit(a, "请上传营业执照和头像");
    }

    @Test
    public void eachMissingShopDetailStopsTheRequest() throws Exception {
        MessageActivity a = open("newshop", "pass5678", "0");
        // The checks run in a fixed order: name, detailed address, both pictures, the account for
        // the chosen pay type, account info and then the phone number. The city is never typed
        // here, and no step asks for it.
        commit(a, "请输入商家名称");
        type(a, R.id.message_name, "小白烘焙");
        commit(a, "请输入详细地址");
        type(a, R.id.et_detailAddress, "滨江区江南大道1号");
        commit(a, "请上传营业执照和头像");
        pick(a, R.id.yyzz, 0, "l.png");
        // One picture is not enough; the message stays until the head picture is picked as well.
        commit(a, "请上传营业执照和头像");
        pick(a, R.id.headImg, 1, "h.png");
        commit(a, "请输入支付宝账号");
        pay(a, 1);
        commit(a, "请输入银行卡账号");
        type(a, R.id.account_number, "6222000011112222");
        commit(a, "请输入账号信息");
        type(a, R.id.account_message, "李四");
        type(a, R.id.message_phone, "1390000000");
        // The 10-digit phone number is the last thing refused.
        commit(a, "无效的手机号码");
        await(() -> true);
        assertFalse(server.account("newshop").has("info_id"));
        // No submission reached the server, since info_id is never set, and no progress dialog was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
