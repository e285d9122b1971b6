/*
 * Holds one order record as plain mutable state: forty-five private fields, each with a getter and
 * setter that read or write it directly, with no checks or conversion. The accessor names keep the
 * snake_case field names, so JavaBeans introspection derives property names such as sku_id and
 * total_price that match the fields one for one. Instances are filled by setters or a reflective
 * mapper and then read back. Nothing here orders those calls or ties one field to another. The
 * class is the element type of the list held inside UnSettlementBean.
 */
package com.fentatia.biz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets standard Java object serialization write every field. No
 * serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing a field changes that value, and earlier serialized forms then fail to load.
 */
public class OrdersBean implements Serializable {
    /**
     * Numeric fields like this one start at 0, and String and List fields start at null, until a
     * setter or mapper assigns them. A 0 read back therefore looks the same as a value that was
     * never set.
     */
    private int status;
    private String sku_id;
    private String image;
    private int biz_id;
    /**
     * Kept as an int, not a boolean, and no range is imposed, so any int, including a negative
     * one, is stored as given; the same holds for captcha and is_can_cancel.
     */
    private int show_captcha;
    private int app_id;
    private int captcha;
    /**
     * Times are kept as raw strings with no parsing or format check. Comparing two of them with
     * compareTo orders them character by character, not by time, unless the producer uses one
     * fixed-width sortable format.
     */
    private String create_time;
    private String poi;
    private String city;
    private int user_id;
    private int order_type;
    private String goods_id;
    private String title;
    private String leo_id;
    /**
     * Coordinates are strings, so arithmetic needs Double.parseDouble first. That call throws
     * NumberFormatException on empty or non-numeric text and NullPointerException on null.
     */
    private String lon;
    private int comment_status;
    private String category_icon;
    private String serial_id;
    private String consult_phone;
    private String goods_name;
    private String valid_time;
    /**
     * Money amounts are binary doubles: 0.1 + 0.2 gives 0.30000000000000004. Sums of these values
     * need rounding before they are displayed or compared for equality.
     */
    private double commission_price;
    private String start_time;
    private String sku_name;
    private String phone;
    private String biz_serial_id;
    private String address;
    private String expire_time;
    private String cn_status;
    private String consume_time;
    private String category_cn_name;
    private double total_price;
    private String lat;
    private String leo_name;
    private String biz_name;
    /**
     * No code here derives commission_price from this rate and total_price. The three are stored
     * independently and agree only if whoever fills the bean keeps them consistent.
     */
    private double commission_rate;
    private String session_id;
    private int is_can_cancel;
    private String contacter_name;
    private String end_time;
    private String category_id;
    private int template_id;
    /**
     * No lower bound is enforced; zero or negative counts are stored unchanged.
     */
    private int quantity;
    /**
     * Elements are boxed Integers and may be null, so unboxing one into an int throws
     * NullPointerException.
     */
    private List<Integer> pay_method_list;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(int biz_id) {
        this.biz_id = biz_id;
    }

    public int getShow_captcha() {
        return show_captcha;
    }

    public void setShow_captcha(int show_captcha) {
        this.show_captcha = show_captcha;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public int getCaptcha() {
        return captcha;
    }

    public void setCaptcha(int captcha) {
        this.captcha = captcha;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeo_id() {
        return leo_id;
    }

    public void setLeo_id(String leo_id) {
        this.leo_id = leo_id;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public void setSerial_id(String serial_id) {
        this.serial_id = serial_id;
    }

    public String getConsult_phone() {
        return consult_phone;
    }

    public void setConsult_phone(String consult_phone) {
        this.consult_phone = consult_phone;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public double getCommission_price() {
        return commission_price;
    }

    public void setCommission_price(double commission_price) {
        this.commission_price = commission_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBiz_serial_id() {
        return biz_serial_id;
    }

    public void setBiz_serial_id(String biz_serial_id) {
        this.biz_serial_id = biz_serial_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getCn_status() {
        return cn_status;
    }

    public void setCn_status(String cn_status) {
        this.cn_status = cn_status;
    }

    public String getConsume_time() {
        return consume_time;
    }

    public void setConsume_time(String consume_time) {
        this.consume_time = consume_time;
    }

    public String getCategory_cn_name() {
        return category_cn_name;
    }

    public void setCategory_cn_name(String category_cn_name) {
        this.category_cn_name = category_cn_name;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLeo_name() {
        return leo_name;
    }

    public void setLeo_name(String leo_name) {
        this.leo_name = leo_name;
    }

    public String getBiz_name() {
        return biz_name;
    }

    public void setBiz_name(String biz_name) {
        this.biz_name = biz_name;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getIs_can_cancel() {
        return is_can_cancel;
    }

    public void setIs_can_cancel(int is_can_cancel) {
        this.is_can_cancel = is_can_cancel;
    }

    public String getContacter_name() {
        return contacter_name;
    }

    public void setContacter_name(String contacter_name) {
        this.contacter_name = contacter_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes elements changes
     * this bean's state. Returns null if the list was never set.
     */
    public List<Integer> getPay_method_list() {
        return pay_method_list;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through this bean. Java
     * serialization of the bean succeeds only if the list's runtime class is itself serializable.
     */
    public void setPay_method_list(List<Integer> pay_method_list) {
        this.pay_method_list = pay_method_list;
    }
}
