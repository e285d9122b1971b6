/*
 * Declares the client contract for a merchant backend. Each remote operation is a path constant
 * paired with a method that takes the request fields and a callback. ApiImpl joins the path to a
 * fixed host, sends the fields as form or query parameters and hands the callback to the HTTP
 * library. Results arrive only through that callback, since every method returns void. Methods
 * taking a DialogCallback get a progress message set before sending; those taking a JsonCallback
 * get none. Most calls carry a session_id, which the caller must supply.
 */
package com.fentatia.biz.api;

import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.okhttputils.callback.FileCallback;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import java.io.File;
import java.util.List;

/**
 * Path constants are relative and only become usable once ApiImpl prefixes its host, so a new
 * operation needs both a constant here and a matching branch in ApiImpl.
 */
public interface Api {
    /**
     * Unlike the other constants this is a complete address whose query string already ends with
     * the leo_id key, so a caller appends the id directly instead of passing it as a parameter.
     */
    String ACTIVITIES_DETAIL = "http://api.eventdesk.example/product/common/detail/?leo_id=";

    /**
     * 登录接口
     *
     * @param username
     * @param passwd
     * @param callback
     */
    String USER_LOGIN = "/account/common/login";

    /**
     * ApiImpl also sends a fixed client_id field with the two credentials, so callers pass only
     * username and passwd.
     */
    void userLogin(String username, String passwd, DialogCallback callback);


    /**
     * 注册接口
     *
     * @param username
     * @param passwd
     * @param email
     * @param telephone
     * @param contacts
     * @param qq
     * @param wechat
     * @param callback
     */
    String USER_RIGISTER = "/account/common/add_biz_account";

    /**
     * qq and wechat may be null; ApiImpl turns them into text before sending.
     */
    void userRigister(String username, String passwd, String email, String telephone, String contacts, String qq, String wechat, DialogCallback callback);

    /**
     * 注销接口
     *
     * @param session_id
     * @param callback
     */
    String USER_LOGOUT = "/account/common/logout";

    /**
     * Takes a JsonCallback, so no progress dialog is shown while the session is ended.
     */
    void userLogout(String session_id, JsonCallback callback);

    /**
     * 修改密码接口（修改基本信息）
     *
     * @param session_id
     * @param old_passwd
     * @param passwd
     * @param username
     * @param callback
     */
    String USER_MODIFY_PASSWD = "/account/common/modify_basic_info";

    /**
     * Both the old and the new password travel in the same request together with the username.
     */
    void userModifyPasswd(String session_id, String old_passwd, String passwd, String username, DialogCallback callback);

    /**
     * 修改 账号基本信息接口（修改除了登录信息之外的基本信息）
     *
     * @param session_id
     * @param target_user_id
     * @param email
     * @param telephone
     * @param contacts
     * @param qq
     * @param wechat
     * @param callback
     */
    String USER_UPDATE_INFO = "/account/common/update_biz_basic";

    void userUpdateInfo(String session_id, String target_user_id, String email, String telephone, String contacts, String qq, String wechat, DialogCallback callback);


    /**
     * Has no Javadoc; the method below gives its meaning through its parameters.
     */
    String USER_UPLOAD_IMAGE = "/product/common/upload_image";

    /**
     * path is a local file path, not a remote one; ApiImpl wraps it in a File and uploads it under
     * the field name path.
     */
    void userUploadImage(String session_id, String target_user_id, String path, DialogCallback callback);

    /**
     * 发表活动接口
     *
     * @param session_id
     * @param target_user_id
     * @param title
     * @param time
     * @param address
     * @param poi
     * @param booking_phone
     * @param lon
     * @param lat
     * @param category_id
     * @param tag
     * @param description
     * @param booking_policy
     * @param img_value
     * @param select_booking
     * @param booking_day
     * @param ticket_rule
     * @param lrzm_tips
     * @param tickets
     * @param callback
     */
    String USER_PUBLISH_ACTIVITY = "/product/common/release";

    /**
     * lon and lat are doubles and category_id an int; they are sent as numbers. img_value is a
     * list of local files uploaded together under one field name.
     */
    void publishActivity(String session_id, String target_user_id, String title, String time, String address, String poi
            , String booking_phone, double lon, double lat, int category_id, String tag, String description
            , String booking_policy, List<File> img_value, String select_booking, String booking_day
            , String ticket_rule, String lrzm_tips, String tickets, DialogCallback callback);


    /**
     * 修改接口
     *
     * @param session_id
     * @param target_user_id
     * @param title
     * @param time
     * @param address
     * @param poi
     * @param booking_phone
     * @param lon
     * @param lat
     * @param category_id
     * @param tag
     * @param description
     * @param booking_policy
     * @param img_value
     * @param select_booking
     * @param booking_day
     * @param ticket_rule
     * @param lrzm_tips
     * @param tickets
     * @param callback
     */

    String UPDATA_ACTIVITIES = "/product/common/update";

    /**
     * Takes every field of publishActivity plus the identifiers of the existing record (leo_id,
     * mirror_id, spu_id, sku_id, version and the rest), all sent as plain fields. ORIGIN_DATA
     * keeps its upper-case name because ApiImpl uses it as the field key.
     */
    void updateActivities(String session_id, String target_user_id, String title, String time, String address, String poi
            , String booking_phone, double lon, double lat, int category_id, String tag, String description
            , String booking_policy, List<File> img_value, String select_booking, String booking_day
            , String ticket_rule, String lrzm_tips, String tickets, String leo_id, String status, String mirror_id, String spu_id, String target_type, String target_id
            , String goods_id, String sku_id, String ORIGIN_DATA, String source_id, String version, DialogCallback callback);

    /**
     * 我的活动列表接口
     *
     * @param session_id
     * @param target_user_id
     * @param leak_status
     * @param page_index
     * @param callback
     */
    String MY_ACTIVITIES_LIST = "/product/common/list";

    /**
     * page_index is the page number; ApiImpl fixes the page size at 12, so callers cannot change
     * it.
     */
    void myActivitiesList(String session_id, String target_user_id, String leak_status, int page_index, JsonCallback callback);


    /**
     * 订单列表
     *
     * @param session_id
     * @param target_user_id
     * @param order_status
     * @param page
     * @param callback
     */
    String ORDER_LIST = "/order/common/list";

    /**
     * Unlike myActivitiesList the page number goes out under the key page, again with a fixed page
     * size of 12.
     */
    void orderList(String session_id, String target_user_id, String order_status, int page, JsonCallback callback);


    /**
     * 核验订单（校验订单，并不发起消费）
     *
     * @param session_id
     * @param target_user_id
     * @param captcha
     * @param callback
     */
    String ORDER_TO_VERIFY = "/order/common/order_to_verify";

    /**
     * Checks a captcha without consuming the order, so it can be called before orderConsume.
     */
    void orderToVerify(String session_id, String target_user_id, String captcha, DialogCallback callback);


    /**
     * 验证订单
     *
     * @param session_id
     * @param target_user_id
     * @param serial_id
     * @param callback
     */
    String ORDERCONSUME = "/order/common/verify";

    /**
     * Identifies the order by serial_id rather than by the captcha used in orderToVerify.
     */
    void orderConsume(String session_id, String target_user_id, String serial_id, DialogCallback callback);


    /**
     * 修改活动状态
     *
     * @param leo_id
     * @param status
     * @param callback
     */
    String UPDATESTATUS = "/product/common/update_status";

    /**
     * Carries no session_id, only the record id and the new status.
     */
    void updateStatus(String leo_id, String status, DialogCallback callback);


    /**
     * 修改账号信息
     *
     * @param info_id
     * @param biz_basic_id
     * @param biz_name
     * @param biz_city_name
     * @param biz_address
     * @param biz_phone
     * @param biz_license
     * @param biz_photo
     * @param biz_payment_type
     * @param biz_payment_id
     * @param biz_payment_account
     * @param biz_payment_info
     * @param callback
     */
    String UPDATE_ACCOUNTMESSAGE = "/account/common/update_biz";

    /**
     * biz_license and biz_photo are local file paths uploaded as files. info_id is sent under the
     * key biz_info_id, and biz_payment_id exists only here, not in addAccountMessage.
     */
    void updateAccountMessage(String info_id, String biz_basic_id, String biz_name, String biz_city_name, String biz_address, String biz_phone, String biz_license, String biz_photo, int biz_payment_type, int biz_payment_id, String biz_payment_account, String biz_payment_info, DialogCallback callback);

    /**
     * 添加账号信息
     *
     * @param biz_basic_id
     * @param biz_name
     * @param biz_city_name
     * @param biz_address
     * @param biz_phone
     * @param biz_license
     * @param biz_photo
     * @param biz_payment_type
     * @param biz_payment_account
     * @param biz_payment_info
     * @param callback
     */
    String ADD_ACCOUNTMESSAGE = "/account/common/add_biz_info";

    /**
     * Like updateAccountMessage but without an info or payment id, since the record is being
     * created.
     */
    void addAccountMessage(String biz_basic_id, String biz_name, String biz_city_name, String biz_address, String biz_phone, String biz_license, String biz_photo, int biz_payment_type, String biz_payment_account, String biz_payment_info, DialogCallback callback);

    /**
     * 得到客服通知
     *
     * @param session_id
     * @param page
     * @param callback
     */
    String FAQ_NOTIFY_LIST = "/faq/notify/list";

    /**
     * page selects the page; ApiImpl adds a fixed value of 12 under the key offset.
     */
    void getFaqNotifyList(String session_id, int page, JsonCallback callback);

    /**
     * 得到客服通知数量
     *
     * @param session_id
     * @param callback
     */
    String FAQ_NOTIFY_COUNT = "/faq/notify/count";

    /**
     * Only the session is sent; the count comes back in the JSON response.
     */
    void getFaqNotifyCount(String session_id, JsonCallback callback);

    /**
     * 阅读客服通知
     *
     * @param session_id
     * @param id
     * @param callback
     */
    String FAQ_NOTIFY_CHECK = "/faq/notify/check";

    /**
     * id names the single notice to mark as read.
     */
    void getFaqNotifyCheck(String session_id, String id, JsonCallback callback);

    /**
     * 得到聊天列表
     *
     * @param encrypt
     * @param faq_id
     * @param leo_id
     * @param page
     * @param callback
     */
    String CHATLIST = "/faq/common/faq_detail";

    /**
     * Identified by encrypt, faq_id and leo_id instead of a session; ApiImpl asks for up to 200
     * messages per page.
     */
    void chatList(String encrypt, String faq_id, String leo_id, int page, JsonCallback callback);

    /**
     * 聊天回复
     *
     * @param leo_id
     * @param faq_id
     * @param encrypt
     * @param target_user_id
     * @param content
     * @param callback
     */
    String CHATREPLAY = "/faq/common/reply";

    /**
     * Although it writes a reply, ApiImpl sends it as a GET, so content travels in the query
     * string.
     */
    void chatReply(String leo_id, String faq_id, String encrypt, String target_user_id, String content, JsonCallback callback);


    /**
     * 得到账号信息
     *
     * @param biz_id
     * @param callback
     */
    String GET_ACCOUNTMESSAGE = "/account/common/biz_all_info";

    /**
     * Needs only biz_id, with no session.
     */
    void getMessage(String biz_id, JsonCallback callback);

    /**
     * 下载图片
     *
     * @param url
     * @param callback
     */
    void downloadImg(String url, FileCallback callback);


    String BIZ_BOOKING = "/product/common/notice";

    /**
     * 创建后检验是否存在
     */
    String CHECK_IS_EXIST = "/product/common/check_is_exist";

    /**
     * Sent with a dialog, so the user sees a message while the title is checked.
     */
    void checkIsExist(String leo_id, String title, DialogCallback callback);

    /**
     * 和服务器对版本
     */
    String CHECK_UPDATE = "/other/common/config";

    /**
     * Takes no fields at all; only the callback receives the server configuration.
     */
    void checkUpdate(DialogCallback callback);

    /**
     * 结算列表
     */
    String SETTLEMENT_LIST = "/settlement/";

    /**
     * Shares the SETTLEMENT_LIST path with postSettlementList and settlementDetial; the HTTP
     * method and the extra fields tell them apart.
     */
    void getSettlementList(String seesionId, int status, int page, JsonCallback callback);

    /**
     * Same path as getSettlementList but sent as POST with only the session.
     */
    void postSettlementList(String seesionId, JsonCallback callback);

    /**
     * 去提现列表
     */
    String UN_SETTLEMENT_LIST = "/settlement/fetch/";

    /**
     * Unlike getSettlementList, no page size is sent.
     */
    void getUnSettlementList(String seesionId, int page, JsonCallback callback);

    /**
     * Same path as getUnSettlementList but sent as POST with only the session.
     */
    void postUnSettlementList(String seesionId, JsonCallback callback);

    /**
     * 结算详情接口
     */
    void settlementDetial(String seesionId, int id, int page, JsonCallback callback);

}
