/*
 * Walks the main menu and the settings screens as a signed-in seller, except for the update check.
 * Each outcome is checked on the started intent, AppConfig, the server's account records or a
 * toast. The helpers click and then drain the main looper, read field errors, consume the next
 * started activity and wait for toasts; get fetches raw bytes from the server.
 */
package com.fentatia.biz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentatia.biz.activity.BizBookingActivity;
import com.fentatia.biz.activity.EditPasswordActivity;
import com.fentatia.biz.activity.ListActivity;
import com.fentatia.biz.activity.LoginActivity;
import com.fentatia.biz.activity.MainActivity;
import com.fentatia.biz.activity.MessageActivity;
import com.fentatia.biz.activity.MyActivitiesActivity;
import com.fentatia.biz.activity.OrderCheckActivity;
import com.fentatia.biz.activity.OrderManageActivity;
import com.fentatia.biz.activity.SettingActivity;
import com.fentatia.biz.activity.SettlementActivity;
import com.fentatia.biz.activity.UserInfoActivity;
import com.fentatia.biz.receiver.DownloadService;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainSettingsTest extends AppTestBase {

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Drains the main looper so work posted by the click has run before the test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Activity a, int id) {
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    private static String opened(Activity a, int id) throws Exception {
        click(a, id);
        // nextStarted consumes the intent, so successive calls each see the activity their own
        // click started.
        return nextStarted(a).getComponent().getClassName();
    }

    private static void toast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String cfg(String key) throws Exception {
        return AppConfig.getAppConfig().get(key);
    }

    private byte[] get(String path) throws Exception {
        // InputStream.readAllBytes needs Java 9 or later.
        return new URL(server.baseUrl() + path).openStream().readAllBytes();
    }

    @Test
    public void mainEntriesOpenTheirScreens() throws Exception {
        signedIn("seller01", "pass1234");
        MainActivity a = start(MainActivity.class, null);
        View mark = a.findViewById(R.id.iv_faq_tips);
        // The FAQ mark appears only after the network answers, so the test waits for it.
        await(() -> mark.getVisibility() == View.VISIBLE);
        // to and ids are parallel arrays: clicking ids[i] must open to[i].
        Class<?>[] to = {MyActivitiesActivity.class, OrderManageActivity.class, OrderCheckActivity.class,
                BizBookingActivity.class, SettlementActivity.class, SettingActivity.class};
        int[] ids = {R.id.myActive, R.id.orderManager, R.id.order_about, R.id.iv_booking, R.id.settlement, R.id.btn_img_right_2};
        for (int i = 0; i < ids.length; i++) assertEquals(to[i].getName(), opened(a, ids[i]));
        click(a, R.id.message);
        Intent next = nextStarted(a);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tag"));
        click(a, R.id.userConsult);
        next = nextStarted(a);
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACTION_LEO_FAQ_LIST", next.getStringExtra("action"));
        // Opening the FAQ list hides the unread mark.
        assertEquals(View.GONE, mark.getVisibility());

        assertEquals(View.VISIBLE, a.findViewById(R.id.tips).getVisibility());
        click(a, R.id.tips);
        assertEquals(View.GONE, a.findViewById(R.id.tips).getVisibility());
        // Dismissing the tip stores "true" under USER_TIPS.
        assertEquals("true", cfg("USER_TIPS"));

        // With FAQ 5001 marked checked, a fresh main screen shows no FAQ mark, and the tip stays
        // hidden because USER_TIPS is set.
        server.faq(5001).addProperty("is_checked", 1);
        MainActivity b = start(MainActivity.class, null);
        settle();
        assertEquals(View.GONE, b.findViewById(R.id.iv_faq_tips).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.tips).getVisibility());
    }

    @Test
    public void settingsShowsAccountAndSignsOut() throws Exception {
        signedIn("seller01", "pass1234");
        String session = cfg("SESSION_ID");
        SettingActivity s = start(SettingActivity.class, null);
        assertEquals("seller01", ((TextView) s.findViewById(R.id.nikeName)).getText().toString());
        assertEquals("当前版本：v1.0", ((TextView) s.findViewById(R.id.version)).getText().toString());
        assertEquals(EditPasswordActivity.class.getName(), opened(s, R.id.editPassword));
        assertEquals(UserInfoActivity.class.getName(), opened(s, R.id.userInfo));
        click(s, R.id.clearCache);
        // The toast must start with this text; the rest of it is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清除缓存"));

        assertEquals(LoginActivity.class.getName(), opened(s, R.id.exitApp));
        assertTrue(s.isFinishing());
        // After sign-out, the server refuses the old session id with status 401.
        assertTrue(new String(get("/faq/notify/count?session_id=" + session), "UTF-8").contains("\"status\":401"));
    }

    @Test
    public void changePasswordIsCheckedByServer() throws Exception {
        signedIn("seller01", "pass1234");
        EditPasswordActivity e = start(EditPasswordActivity.class, null);
        type(e, R.id.new_passwd, "newpass9");
        type(e, R.id.new_passwd2, "newpass8");
        // One click reports both the missing old password and the mismatch, and no dialog opens.
        click(e, R.id.modify_passwd);
        assertEquals("请输入旧密码", error(e, R.id.old_passwd));
        assertEquals("两次密码不一致！", error(e, R.id.new_passwd));
        assertNull(ShadowDialog.getLatestDialog());

        type(e, R.id.old_passwd, "wrong99");
        type(e, R.id.new_passwd2, "newpass9");
        click(e, R.id.modify_passwd);
        // A wrong old password is refused: settle waits for the reply, no toast appears and the
        // stored password stays as it was.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("pass1234", server.account("seller01").get("passwd").getAsString());

        type(e, R.id.old_passwd, "pass1234");
        click(e, R.id.modify_passwd);
        toast("修改密码成功");
        assertEquals("newpass9", server.account("seller01").get("passwd").getAsString());
        // The request itself is the failure message, so a failing run names the offending request.
        for (String request : server.requests()) assertFalse(request, request.contains("passwd"));
    }

    /**
     * The qq and wechat fields are fixed. Callers vary the e-mail, phone and contact name, and
     * read field errors from the returned activity.
     */
    private UserInfoActivity editInfo(String email, String phone, String contacts) throws Exception {
        UserInfoActivity u = start(UserInfoActivity.class, null);
        type(u, R.id.email, email);
        type(u, R.id.phone, phone);
        type(u, R.id.contacts, contacts);
        type(u, R.id.qq, "20002");
        type(u, R.id.wechat, "wx_new");
        click(u, R.id.commit_info);
        return u;
    }

    @Test
    public void contactDetailsAreStoredOnSuccess() throws Exception {
        signedIn("seller01", "pass1234");
        editInfo("new@example.com", "13811112222", "王五");
        toast("保存成功");
        assertEquals("new@example.com", cfg("USER_EMAIL"));
        assertEquals("王五", cfg("USER_CONTACTS"));
        assertEquals("wx_new", cfg("USER_WECHAT"));
        assertEquals("13811112222", server.account("seller01").get("telephone").getAsString());
        // A newly opened UserInfoActivity shows the saved phone in its field.
        assertEquals("13811112222", ((EditText) start(UserInfoActivity.class, null).findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void contactFormRulesAndUnknownSession() throws Exception {
        signedIn("seller01", "pass1234");
        // A name of five characters or of none, an e-mail without a domain, and a number starting
        // with 12 are each refused by the form.
        assertEquals("无效的名字！", error(editInfo("new@example.com", "13811112222", "王五赵六钱"), R.id.contacts));
        assertEquals("无效的名字！", error(editInfo("new@example.com", "13811112222", ""), R.id.contacts));
        assertEquals("无效的电子邮箱地址！", error(editInfo("new@", "13811112222", "王五"), R.id.email));
        assertEquals("无效的手机号码！", error(editInfo("new@example.com", "12811112222", "王五"), R.id.phone));
        assertNull(ShadowDialog.getLatestDialog());

        // With an unknown session the server rejects the save: the toast shows, the server's
        // contacts stay unchanged, and no e-mail is stored locally.
        AppConfig.getAppConfig().set("SESSION_ID", "bogus");
        editInfo("new@example.com", "13811112222", "王五");
        toast("登录已失效，请重新登录");
        assertEquals("张三", server.account("seller01").get("contacts").getAsString());
        assertTrue(AppConfig.getAppConfig().get().getProperty("USER_EMAIL") == null);
    }

    @Test
    public void headPhotoIsPickedAndUploaded() throws Exception {
        signedIn("seller01", "pass1234");
        SettingActivity s = start(SettingActivity.class, null);
        click(s, R.id.headImage);
        // Tapping the head image opens ImagePicker's grid for a result.
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "head.png");
        // The decoded bytes are written to a picture file, and that file's path is handed back as
        // the picker's result.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4ceIEAAS0AlkWLoFAAAAAAElFTkSuQmCC");
        Files.write(photo.toPath(), png);
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(s).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        toast("上传成功");
        String path = server.account("seller01").get("biz_photo").getAsString();
        assertTrue(path.endsWith("head.png"));
        // The server records a path ending in the file name, and fetching that path returns
        // exactly the bytes written.
        assertArrayEquals(png, get(path));
    }

    @Test
    public void updateDownloadsNewerVersionOnly() throws Exception {
        // This test runs without signing in.
        SettingActivity s = start(SettingActivity.class, null);
        click(s, R.id.check_update);
        // The dialog counts as the update prompt only once its confirm button exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.trueBtn) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        File apk = new File(AppConfig.DEFAULT_SAVE_FILE_PATH, "懒人周末商家.apk");
        // Deleted first so the file read later can only come from this download.
        apk.delete();
        // Set only for this click and cleared in finally, so it cannot affect later tests.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            update.findViewById(R.id.trueBtn).performClick();
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Intent install = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // An APK is a ZIP archive, and ZIP files begin with the bytes "PK".
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, "UTF-8"));
        assertTrue(!update.isShowing());

        // With the server's versionCode lowered to 1, the same check finds nothing newer and only
        // shows a toast.
        server.state().getAsJsonObject("config").getAsJsonObject("android").addProperty("versionCode", 1);
        click(s, R.id.check_update);
        toast("已经是最新版本了哦");
    }
}
