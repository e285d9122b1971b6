/*
 * Sends every operation declared in Api through the OkHttpUtils request builder. Each method joins
 * a fixed host to the path constant, tags the request with the Context given to the constructor,
 * adds each argument as a named parameter and calls execute with the caller's callback. Methods
 * that take a DialogCallback first set its message, which must come before execute so the text is
 * ready when the request starts. Nothing is stored between calls besides the Context, so one
 * instance can serve many requests; responses and errors are handled only by the callbacks.
 */
package com.fentatia.biz.api;

import android.content.Context;

import com.wman.sheep.okhttputils.OkHttpUtils;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.okhttputils.callback.FileCallback;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import java.io.File;
import java.util.List;

/**
 * Every method assumes a non-null callback, since it is either given a dialog message or passed to
 * execute.
 */
public class ApiImpl implements Api {

    /**
     * Used only as the tag on every request, which groups all requests made by one instance under
     * the same object.
     */
    private Context context;

    /**
     * The Context is kept for the life of this object because each later request uses it as its
     * tag.
     */
    public ApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public void userLogin(String username, String passwd, DialogCallback callback) {
        // Calling setDialogContent on a null callback throws NullPointerException before any
        // request is built.
        callback.setDialogContent("正在登录中...");
        // Besides the two credentials a fixed client_id of 3 is always added, so every login sends
        // three fields.
        OkHttpUtils.post("https://api.eventdesk.example" + USER_LOGIN).tag(context)
                .params("username", username)
                .params("passwd", passwd)
                .params("client_id", 3)
                .execute(callback);
    }

    @Override
    public void userRigister(String username, String passwd, String email, String telephone, String contacts, String qq, String wechat, DialogCallback callback) {
        // Sets the register message before the request is sent.
        callback.setDialogContent("正在注册中...");
        // qq + "" and wechat + "" turn a null value into the four-letter text null, so those two
        // fields are never sent as null; the other fields go out as given.
        OkHttpUtils.post("https://api.eventdesk.example" + USER_RIGISTER).tag(context)
                .params("username", username)
                .params("passwd", passwd)
                .params("email", email)
                .params("telephone", telephone)
                .params("contacts", contacts)
                .params("qq", qq + "")
                .params("wechat", wechat + "")
                .execute(callback);
    }

    @Override
    public void userLogout(String session_id, JsonCallback callback) {
        // Sends no dialog message because the callback is a plain JsonCallback.
        OkHttpUtils.post("http://api.eventdesk.example" + USER_LOGOUT).tag(context)
                .params("session_id", session_id)
                .execute(callback);
    }

    @Override
    public void userModifyPasswd(String session_id, String old_passwd, String passwd, String username, DialogCallback callback) {
        callback.setDialogContent("正在修改中...");
        // Sends old and new password together; the server decides whether the change is accepted.
        OkHttpUtils.post("https://api.eventdesk.example" + USER_MODIFY_PASSWD).tag(context)
                .params("session_id", session_id)
                .params("old_passwd", old_passwd)
                .params("passwd", passwd)
                .params("username", username)
                .execute(callback);
    }

    @Override
    public void userUpdateInfo(String session_id, String target_user_id, String email, String telephone, String contacts, String qq, String wechat, DialogCallback callback) {
        callback.setDialogContent("正在修改中...");
        // Same null-to-text conversion for qq and wechat as in userRigister.
        OkHttpUtils.post("http://api.eventdesk.example" + USER_UPDATE_INFO).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("email", email)
                .params("telephone", telephone)
                .params("contacts", contacts)
                .params("qq", qq + "")
                .params("wechat", wechat + "")
                .execute(callback);
    }

    @Override
    public void userUploadImage(String session_id, String target_user_id, String path, DialogCallback callback) {
        callback.setDialogContent("正在上传头像中...");
        // new File(path) throws NullPointerException on a null path; the file is read and uploaded
        // only when the request runs.
        OkHttpUtils.post("http://api.eventdesk.example" + USER_UPLOAD_IMAGE).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("path", new File(path))
                .execute(callback);
    }

    @Override
    public void publishActivity(String session_id, String target_user_id, String title, String time, String address, String poi, String booking_phone, double lon, double lat, int category_id, String tag, String description, String booking_policy, List<File> img_value, String select_booking, String booking_day, String ticket_rule, String lrzm_tips, String tickets, DialogCallback callback) {
        callback.setDialogContent("正在发布活动中...");
        // lon, lat and category_id are passed to params as numbers, and addFileParams attaches
        // every File in img_value under the single key img_value, so the list size sets how many
        // images are uploaded.
        OkHttpUtils.post("http://api.eventdesk.example" + USER_PUBLISH_ACTIVITY).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("title", title)
                .params("time", time)
                .params("address", address)
                .params("poi", poi)
                .params("booking_phone", booking_phone)
                .params("lon", lon)
                .params("lat", lat)
                .params("category_id", category_id)
                .params("tag", tag)
                .params("description", description)
                .params("booking_policy", booking_policy)
                .addFileParams("img_value", img_value)
                .params("select_booking", select_booking)
                .params("booking_day", booking_day)
                .params("ticket_rule", ticket_rule)
                .params("lrzm_tips", lrzm_tips)
                .params("tickets", tickets)
                .execute(callback);
    }

    @Override
    public void updateActivities(String session_id, String target_user_id, String title, String time, String address, String poi, String booking_phone, double lon, double lat, int category_id, String tag, String description, String booking_policy, List<File> img_value, String select_booking, String booking_day, String ticket_rule, String lrzm_tips, String tickets, String leo_id, String status, String mirror_id, String spu_id, String target_type, String target_id, String goods_id, String sku_id, String ORIGIN_DATA, String source_id, String version, DialogCallback callback) {
        callback.setDialogContent("正在修改活动中...");
        // Sends the same fields in the same order as publishActivity, then appends the identifiers
        // of the existing record; ORIGIN_DATA is sent under its own upper-case name.
        OkHttpUtils.post("http://api.eventdesk.example" + UPDATA_ACTIVITIES).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("title", title)
                .params("time", time)
                .params("address", address)
                .params("poi", poi)
                .params("booking_phone", booking_phone)
                .params("lon", lon)
                .params("lat", lat)
                .params("category_id", category_id)
                .params("tag", tag)
                .params("description", description)
                .params("booking_policy", booking_policy)
                .addFileParams("img_value", img_value)
                .params("select_booking", select_booking)
                .params("booking_day", booking_day)
                .params("ticket_rule", ticket_rule)
                .params("lrzm_tips", lrzm_tips)
                .params("tickets", tickets)
                .params("leo_id", leo_id)
                .params("status", status)
                .params("mirror_id", mirror_id)
                .params("spu_id", spu_id)
                .params("target_type", target_type)
                .params("target_id", target_id)
                .params("goods_id", goods_id)
                .params("sku_id", sku_id)
                .params("ORIGIN_DATA", ORIGIN_DATA)
                .params("source_id", source_id)
                .params("version", version)
                .execute(callback);
    }

    @Override
    public void myActivitiesList(String session_id, String target_user_id, String leak_status, int page_index, JsonCallback callback) {
        // page_size 12 and v 2 are fixed values added to every call; for page_index 3 the request
        // asks for the third page of 12 items.
        OkHttpUtils.get("http://api.eventdesk.example" + MY_ACTIVITIES_LIST).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("leak_status", leak_status)
                .params("page_index", page_index)
                .params("page_size", 12)
                .params("v", 2)
                .execute(callback);
    }

    @Override
    public void orderList(String session_id, String target_user_id, String order_status, int page, JsonCallback callback) {
        // Uses the key page rather than page_index for the page number, with the same fixed size
        // of 12.
        OkHttpUtils.get("http://api.eventdesk.example" + ORDER_LIST).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("order_status", order_status)
                .params("page", page)
                .params("page_size", 12)
                .execute(callback);
    }

    @Override
    public void orderToVerify(String session_id, String target_user_id, String captcha, DialogCallback callback) {
        // Shows the order-check message while the captcha is checked.
        callback.setDialogContent("正在核验订单...");
        OkHttpUtils.get("http://api.eventdesk.example" + ORDER_TO_VERIFY).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("captcha", captcha)
                .execute(callback);
    }

    @Override
    public void orderConsume(String session_id, String target_user_id, String serial_id, DialogCallback callback) {
        // Shows the same message as orderToVerify while the order is consumed.
        callback.setDialogContent("正在核验订单...");
        // Sent as GET, so session_id, target_user_id and serial_id all travel in the query string.
        OkHttpUtils.get("http://api.eventdesk.example" + ORDERCONSUME).tag(context)
                .params("session_id", session_id)
                .params("target_user_id", target_user_id)
                .params("serial_id", serial_id)
                .execute(callback);
    }

    @Override
    public void updateStatus(String leo_id, String status, DialogCallback callback) {
        callback.setDialogContent("正在执行操作...");
        // Sent as POST with only the record id and the status; no session field is added.
        OkHttpUtils.post("http://api.eventdesk.example" + UPDATESTATUS).tag(context)
                .params("leo_id", leo_id)
                .params("status", status)
                .execute(callback);
    }

    @Override
    public void addAccountMessage(String biz_basic_id, String biz_name, String biz_city_name, String biz_address, String biz_phone, String biz_license, String biz_photo, int biz_payment_type, String biz_payment_account, String biz_payment_info, DialogCallback callback) {
        callback.setDialogContent("正在提交信息...");
        // biz_license and biz_photo must be non-null paths, since new File throws
        // NullPointerException on null; both are uploaded as files, the rest as plain fields.
        OkHttpUtils.post("http://api.eventdesk.example" + ADD_ACCOUNTMESSAGE).tag(context)
                .params("biz_basic_id", biz_basic_id)
                .params("biz_name", biz_name)
                .params("biz_city_name", biz_city_name)
                .params("biz_address", biz_address)
                .params("biz_phone", biz_phone)
                .params("biz_license", new File(biz_license))
                .params("biz_photo", new File(biz_photo))
                .params("biz_payment_type", biz_payment_type)
                .params("biz_payment_account", biz_payment_account)
                .params("biz_payment_info", biz_payment_info)
                .execute(callback);

    }

    @Override
    public void getFaqNotifyList(String session_id, int page, JsonCallback callback) {
        // Adds a fixed 12 under the key offset next to page; callers cannot change it.
        OkHttpUtils.get("http://api.eventdesk.example" + FAQ_NOTIFY_LIST).tag(context)
                .params("session_id", session_id)
                .params("page", page)
                .params("offset", 12)
                .execute(callback);
    }

    @Override
    public void getFaqNotifyCount(String session_id, JsonCallback callback) {
        // Only session_id is sent; the count is read from the JSON given to the callback.
        OkHttpUtils.get("http://api.eventdesk.example" + FAQ_NOTIFY_COUNT).tag(context)
                .params("session_id", session_id)
                .execute(callback);
    }

    @Override
    public void getFaqNotifyCheck(String session_id, String id, JsonCallback callback) {
        // id is forwarded unchanged to mark that one notice as read.
        OkHttpUtils.get("http://api.eventdesk.example" + FAQ_NOTIFY_CHECK).tag(context)
                .params("session_id", session_id)
                .params("id", id)
                .execute(callback);
    }

    @Override
    public void chatList(String encrypt, String faq_id, String leo_id, int page, JsonCallback callback) {
        // Asks for up to 200 messages per page, far more than the 12 used by the other lists.
        OkHttpUtils.get("http://api.eventdesk.example" + CHATLIST).tag(context)
                .params("encrypt", encrypt)
                .params("faq_id", faq_id)
                .params("leo_id", leo_id)
                .params("page", page)
                .params("page_size", 200)
                .execute(callback);
    }

    @Override
    public void chatReply(String leo_id, String faq_id, String encrypt, String target_user_id, String content, JsonCallback callback) {
        // Sent as GET even though it adds a reply, so the reply text is encoded into the query
        // string.
        OkHttpUtils.get("http://api.eventdesk.example" + CHATREPLAY).tag(context)
                .params("leo_id", leo_id)
                .params("faq_id", faq_id)
                .params("encrypt", encrypt)
                .params("target_user_id", target_user_id)
                .params("content", content)
                .execute(callback);
    }

    @Override
    public void getMessage(String biz_id, JsonCallback callback) {
        // Sends only biz_id, with no session.
        OkHttpUtils.get("http://api.eventdesk.example" + GET_ACCOUNTMESSAGE).tag(context)
                .params("biz_id", biz_id)
                .execute(callback);
    }

    @Override
    public void updateAccountMessage(String info_id, String biz_basic_id, String biz_name, String biz_city_name, String biz_address, String biz_phone, String biz_license, String biz_photo, int biz_payment_type, int biz_payment_id,String biz_payment_account, String biz_payment_info, DialogCallback callback) {
        callback.setDialogContent("正在修改信息...");
        // info_id goes out under the key biz_info_id. Both file paths are wrapped in File as in
        // addAccountMessage, and biz_payment_id is sent in addition.
        OkHttpUtils.post("http://api.eventdesk.example" + UPDATE_ACCOUNTMESSAGE).tag(context)
                .params("biz_info_id", info_id)
                .params("biz_basic_id", biz_basic_id)
                .params("biz_name", biz_name)
                .params("biz_city_name", biz_city_name)
                .params("biz_address", biz_address)
                .params("biz_phone", biz_phone)
                .params("biz_license", new File(biz_license))
                .params("biz_photo", new File(biz_photo))
                .params("biz_payment_type", biz_payment_type)
                .params("biz_payment_id", biz_payment_id)
                .params("biz_payment_account", biz_payment_account)
                .params("biz_payment_info", biz_payment_info)
                .execute(callback);
    }

    @Override
    public void downloadImg(String url, FileCallback callback) {
        // url is used as given, with no host prefix, and FileCallback receives the downloaded
        // file.
        OkHttpUtils.get(url).tag(context).execute(callback);
    }

    @Override
    public void checkIsExist(String leo_id, String title, DialogCallback callback) {
        callback.setDialogContent("正在检测活动是否存在...");
        // Sent as POST with leo_id and title only, while a dialog shows the check message.
        OkHttpUtils.post("http://api.eventdesk.example" + CHECK_IS_EXIST).tag(context)
                .params("leo_id", leo_id)
                .params("title", title)
                .execute(callback);
    }

    @Override
    public void checkUpdate(DialogCallback callback) {
        callback.setDialogContent("正在获取版本信息...");
        // Carries no parameters; everything needed comes back in the response.
        OkHttpUtils.get("http://api.eventdesk.example" + CHECK_UPDATE)
                .tag(context)
                .execute(callback);
    }

    @Override
    public void getSettlementList(String seesionId, int status, int page, JsonCallback callback) {
        // The page number goes out as page_index with a fixed page_size of 12, together with the
        // status filter.
        OkHttpUtils.get("http://api.eventdesk.example" + SETTLEMENT_LIST)
                .tag(context)
                .params("session_id", seesionId)
                .params("page_index", page)
                .params("page_size", 12)
                .params("status", status)
                .execute(callback);
    }

    @Override
    public void postSettlementList(String seesionId, JsonCallback callback) {
        // Same path as getSettlementList, but POST with only session_id and no paging.
        OkHttpUtils.post("http://api.eventdesk.example" + SETTLEMENT_LIST)
                .tag(context)
                .params("session_id", seesionId)
                .execute(callback);
    }

    @Override
    public void getUnSettlementList(String seesionId, int page, JsonCallback callback) {
        // Sends page_index without a page_size.
        OkHttpUtils.get("http://api.eventdesk.example" + UN_SETTLEMENT_LIST)
                .tag(context)
                .params("session_id", seesionId)
                .params("page_index", page)
                .execute(callback);
    }

    @Override
    public void postUnSettlementList(String seesionId, JsonCallback callback) {
        // POST to the fetch path with only session_id, matching postSettlementList on the other
        // path.
        OkHttpUtils.post("http://api.eventdesk.example" + UN_SETTLEMENT_LIST)
                .tag(context)
                .params("session_id", seesionId)
                .execute(callback);
    }

    @Override
    public void settlementDetial(String seesionId, int id, int page, JsonCallback callback) {
        // The id is inserted between the shared path and a closing slash; for id 42 the path
        // becomes /settlement/42/, and paging and session go out as query parameters.
        OkHttpUtils.get("http://api.eventdesk.example" + SETTLEMENT_LIST + id + "/")
                .tag(context)
                .params("page_index", page)
                .params("page_size", 12)
                .params("session_id", seesionId)
                .execute(callback);
    }
}
