/*
 * Models a status-and-message wrapper: an int status and a String msg sit beside two nested
 * payload objects, append_info and result. The result object carries one seller's profile as flat
 * fields plus a list of payment entries, each a PaymentsBean. All three nested types are static,
 * so a reflective mapper can create them without an enclosing instance. Every accessor reads or
 * writes one field directly. Nothing checks status before result is read, so a caller handles a
 * null result itself.
 */
package com.fentatia.biz.bean;

import java.util.List;

/**
 * Declares status and msg itself and extends no base class. It does not implement Serializable, so
 * passing it to ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class SellerMessageBean {

    /**
     * Stays 0 until assigned, which cannot be told apart from an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Typed as a class with no members, so no contents can be held through it. Only whether it is
     * null or present can be observed.
     */
    private AppendInfoBean append_info;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AppendInfoBean getAppend_info() {
        return append_info;
    }

    public void setAppend_info(AppendInfoBean append_info) {
        this.append_info = append_info;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Has no members; being static, it can be constructed without a SellerMessageBean instance.
     */
    public static class AppendInfoBean {
    }

    /**
     * Holds a flat seller profile. Values such as biz_commission and biz_floor_area are Strings,
     * while id, type and permission are ints. The String values must be parsed before any
     * arithmetic.
     */
    public static class ResultBean {
        private int id;
        private int biz_status;
        private String biz_runtime;
        private String biz_desc;
        private String username;
        private String biz_name;
        private String biz_city_name;
        private String biz_address;
        private String biz_photo;
        /**
         * Held as text, unlike the double commission fields in OrdersBean. Double.parseDouble on
         * it throws NumberFormatException for empty or non-numeric text.
         */
        private String biz_commission;
        private String biz_contact;
        private String telephone;
        /**
         * Stored as an unparsed string, so no date validation or time-zone handling happens here.
         */
        private String register_time;
        private String qq;
        private String wechat;
        private String email;
        private int type;
        private String biz_license;
        /**
         * A plain int with no flag constants or bit masks defined here, so any value is kept as
         * given.
         */
        private int permission;
        /**
         * The field and its accessors share this exact spelling, so the derived property name is
         * biz_activity_frequenty. Renaming only one side breaks name-based mapping.
         */
        private String biz_activity_frequenty;
        private String contacts;
        private String biz_remark;
        private int push_enable;
        private String pay_handler;
        private String order_handler;
        private String biz_floor_area;
        private String mb_account;
        private int biz_basic_id;
        private String biz_phone;
        private String last_login_time;
        private int info_id;
        /**
         * Null until set, so an empty list and a missing list are distinct states for callers to
         * check.
         */
        private List<PaymentsBean> payments;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBiz_status() {
            return biz_status;
        }

        public void setBiz_status(int biz_status) {
            this.biz_status = biz_status;
        }

        public String getBiz_runtime() {
            return biz_runtime;
        }

        public void setBiz_runtime(String biz_runtime) {
            this.biz_runtime = biz_runtime;
        }

        public String getBiz_desc() {
            return biz_desc;
        }

        public void setBiz_desc(String biz_desc) {
            this.biz_desc = biz_desc;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBiz_name() {
            return biz_name;
        }

        public void setBiz_name(String biz_name) {
            this.biz_name = biz_name;
        }

        public String getBiz_city_name() {
            return biz_city_name;
        }

        public void setBiz_city_name(String biz_city_name) {
            this.biz_city_name = biz_city_name;
        }

        public String getBiz_address() {
            return biz_address;
        }

        public void setBiz_address(String biz_address) {
            this.biz_address = biz_address;
        }

        public String getBiz_photo() {
            return biz_photo;
        }

        public void setBiz_photo(String biz_photo) {
            this.biz_photo = biz_photo;
        }

        public String getBiz_commission() {
            return biz_commission;
        }

        public void setBiz_commission(String biz_commission) {
            this.biz_commission = biz_commission;
        }

        public String getBiz_contact() {
            return biz_contact;
        }

        public void setBiz_contact(String biz_contact) {
            this.biz_contact = biz_contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getRegister_time() {
            return register_time;
        }

        public void setRegister_time(String register_time) {
            this.register_time = register_time;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBiz_license() {
            return biz_license;
        }

        public void setBiz_license(String biz_license) {
            this.biz_license = biz_license;
        }

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public String getBiz_activity_frequenty() {
            return biz_activity_frequenty;
        }

        public void setBiz_activity_frequenty(String biz_activity_frequenty) {
            this.biz_activity_frequenty = biz_activity_frequenty;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getBiz_remark() {
            return biz_remark;
        }

        public void setBiz_remark(String biz_remark) {
            this.biz_remark = biz_remark;
        }

        public int getPush_enable() {
            return push_enable;
        }

        public void setPush_enable(int push_enable) {
            this.push_enable = push_enable;
        }

        public String getPay_handler() {
            return pay_handler;
        }

        public void setPay_handler(String pay_handler) {
            this.pay_handler = pay_handler;
        }

        public String getOrder_handler() {
            return order_handler;
        }

        public void setOrder_handler(String order_handler) {
            this.order_handler = order_handler;
        }

        public String getBiz_floor_area() {
            return biz_floor_area;
        }

        public void setBiz_floor_area(String biz_floor_area) {
            this.biz_floor_area = biz_floor_area;
        }

        public String getMb_account() {
            return mb_account;
        }

        public void setMb_account(String mb_account) {
            this.mb_account = mb_account;
        }

        public int getBiz_basic_id() {
            return biz_basic_id;
        }

        public void setBiz_basic_id(int biz_basic_id) {
            this.biz_basic_id = biz_basic_id;
        }

        public String getBiz_phone() {
            return biz_phone;
        }

        public void setBiz_phone(String biz_phone) {
            this.biz_phone = biz_phone;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public int getInfo_id() {
            return info_id;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        /**
         * Returns this same list, not a copy. Changes made through the returned reference alter
         * this ResultBean.
         */
        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        /**
         * Static and nested in ResultBean, so its full name is
         * SellerMessageBean.ResultBean.PaymentsBean and it can be created on its own. Its
         * accessors are declared in a different order from its fields. JavaBeans property lookup
         * goes by name, so that order has no effect.
         */
        public static class PaymentsBean {
            private int id;
            private int biz_id;
            private int biz_payment_type;
            private String biz_payment_account;
            /**
             * An int, not a boolean. Nothing ensures that at most one entry in payments has a
             * nonzero value, so a caller picking a default must handle having none or several.
             */
            private int biz_default_payment;
            private String biz_payment_info;
            private String biz_payment_username;

            public String getBiz_payment_username() {
                return biz_payment_username;
            }

            public void setBiz_payment_username(String biz_payment_username) {
                this.biz_payment_username = biz_payment_username;
            }

            public int getBiz_default_payment() {
                return biz_default_payment;
            }

            public void setBiz_default_payment(int biz_default_payment) {
                this.biz_default_payment = biz_default_payment;
            }

            public String getBiz_payment_account() {
                return biz_payment_account;
            }

            public void setBiz_payment_account(String biz_payment_account) {
                this.biz_payment_account = biz_payment_account;
            }

            public int getBiz_id() {
                return biz_id;
            }

            public void setBiz_id(int biz_id) {
                this.biz_id = biz_id;
            }

            public String getBiz_payment_info() {
                return biz_payment_info;
            }

            public void setBiz_payment_info(String biz_payment_info) {
                this.biz_payment_info = biz_payment_info;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBiz_payment_type() {
                return biz_payment_type;
            }

            public void setBiz_payment_type(int biz_payment_type) {
                this.biz_payment_type = biz_payment_type;
            }
        }
    }
}
