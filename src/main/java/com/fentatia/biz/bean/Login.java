/*
 * Models a login reply as a nested object tree: a top-level status code and msg text, an empty
 * append_info object, and a ResultBean. The ResultBean carries the account's identity, business
 * profile, contact details, session_id and a list of PaymentsBean entries. Every member is a
 * private field with a plain getter and setter, so nothing is validated, derived or copied, and
 * values arrive only through setters or a reflective deserializer. Unlike ActiveBean, this class
 * does not extend BaseEntity, and it declares status and msg itself.
 */
package com.fentatia.biz.bean;

import java.util.List;

public class Login {

    /**
     * status is an int defaulting to 0, so a reply that omits it reads the same as one that sends
     * 0; msg stays null when absent.
     */
    private int status;
    private String msg;

    private AppendInfoBean append_info;
    private ResultBean result;

    /**
     * Returns the raw code; this class does not map it to success or failure, so callers decide
     * which values mean what.
     */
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
     * Declares no fields, so whatever arrives under append_info is dropped and the object carries
     * nothing.
     */
    public static class AppendInfoBean {
    }

    /**
     * Fields are declared in scattered spots between accessors; their order carries no meaning,
     * and each one pairs with the getter and setter of the same snake_case name.
     */
    public static class ResultBean {

        /**
         * biz_license and biz_photo are Strings as received; this class does not check whether
         * they point to anything.
         */
        private String biz_license;
        /**
         * biz_phone, telephone, wechat, qq, email and contacts are independent Strings, and
         * biz_contact is separate from contacts too; none falls back to another when null.
         */
        private String biz_phone;
        private String telephone;

        /**
         * push_enable, type, permission and biz_status are plain ints with no constants or checks
         * here, so any integer is accepted and an absent value reads as 0.
         */
        private int push_enable;
        private String biz_runtime;
        /**
         * biz_address, biz_floor_area, biz_runtime and biz_city_name are free-text Strings;
         * biz_floor_area is not a number here, so any arithmetic needs the caller to parse it.
         */
        private String biz_address;
        private String biz_floor_area;
        /**
         * id, info_id and biz_basic_id are three separate int identifiers; none is copied from
         * another, and each reads 0 when missing.
         */
        private int id;
        private String biz_photo;
        /**
         * Time values such as last_login_time and register_time stay as raw Strings; nothing here
         * parses them or checks their format.
         */
        private String last_login_time;
        private String biz_name;
        private String contacts;
        private int type;
        private String identifier;
        private String biz_city_name;
        private int info_id;
        private String description;
        private String biz_activity_frequenty;
        private int biz_basic_id;
        private String order_handler;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBiz_license() {
            return biz_license;
        }

        public void setBiz_license(String biz_license) {
            this.biz_license = biz_license;
        }

        public String getBiz_phone() {
            return biz_phone;
        }

        public void setBiz_phone(String biz_phone) {
            this.biz_phone = biz_phone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getPush_enable() {
            return push_enable;
        }

        public void setPush_enable(int push_enable) {
            this.push_enable = push_enable;
        }

        public String getBiz_runtime() {
            return biz_runtime;
        }

        public void setBiz_runtime(String biz_runtime) {
            this.biz_runtime = biz_runtime;
        }

        public String getBiz_address() {
            return biz_address;
        }

        public void setBiz_address(String biz_address) {
            this.biz_address = biz_address;
        }

        public String getBiz_floor_area() {
            return biz_floor_area;
        }

        public void setBiz_floor_area(String biz_floor_area) {
            this.biz_floor_area = biz_floor_area;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBiz_photo() {
            return biz_photo;
        }

        public void setBiz_photo(String biz_photo) {
            this.biz_photo = biz_photo;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getRegister_time() {
            return register_time;
        }

        public void setRegister_time(String register_time) {
            this.register_time = register_time;
        }

        public int getInfo_id() {
            return info_id;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMb_account() {
            return mb_account;
        }

        public void setMb_account(String mb_account) {
            this.mb_account = mb_account;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        private String register_time;

        private String mb_account;
        private String email;
        private String username;
        private String biz_contact;
        private int permission;

        public int getBiz_status() {
            return biz_status;
        }

        public void setBiz_status(int biz_status) {
            this.biz_status = biz_status;
        }

        private int biz_status;
        private String biz_desc;
        private String wechat;
        /**
         * biz_commission is a String rather than a number, so it needs parsing before any
         * calculation and may hold text that does not parse.
         */
        private String biz_commission;
        private String qq;

        public String getBiz_name() {
            return biz_name;
        }

        public void setBiz_name(String biz_name) {
            this.biz_name = biz_name;
        }

        public int getBiz_basic_id() {
            return biz_basic_id;
        }

        public void setBiz_basic_id(int biz_basic_id) {
            this.biz_basic_id = biz_basic_id;
        }

        /**
         * session_id is returned as stored; this bean neither generates nor expires it, and it is
         * null when the reply lacks one.
         */
        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public String getOrder_handler() {
            return order_handler;
        }

        public void setOrder_handler(String order_handler) {
            this.order_handler = order_handler;
        }

        public String getBiz_city_name() {
            return biz_city_name;
        }

        public void setBiz_city_name(String biz_city_name) {
            this.biz_city_name = biz_city_name;
        }

        public String getBiz_remark() {
            return biz_remark;
        }

        public void setBiz_remark(String biz_remark) {
            this.biz_remark = biz_remark;
        }

        private String session_id;

        private String biz_remark;

        /**
         * pay_handler and order_handler are opaque Strings here; no lookup or call is made from
         * them.
         */
        public String getPay_handler() {
            return pay_handler;
        }

        public void setPay_handler(String pay_handler) {
            this.pay_handler = pay_handler;
        }

        private String pay_handler;

        /**
         * Returns the stored payments list itself, so edits through it change this bean; it is
         * null when no payments were set, so check before iterating.
         */
        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        private List<PaymentsBean> payments;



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


        public String getBiz_contact() {
            return biz_contact;
        }

        public void setBiz_contact(String biz_contact) {
            this.biz_contact = biz_contact;
        }

        public String getBiz_desc() {
            return biz_desc;
        }

        public void setBiz_desc(String biz_desc) {
            this.biz_desc = biz_desc;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getBiz_commission() {
            return biz_commission;
        }

        public void setBiz_commission(String biz_commission) {
            this.biz_commission = biz_commission;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }


        /**
         * Each payment entry has its own id plus biz_id, so an entry's id and the owning
         * ResultBean id are distinct fields with no link enforced here.
         */
        public static class PaymentsBean {
            private String biz_payment_username;
            /**
             * biz_default_payment and biz_payment_type are ints with no allowed range set here;
             * nothing stops several entries in one list from carrying the same biz_default_payment
             * value.
             */
            private int biz_default_payment;
            /**
             * Account, username and info are kept as plain Strings, with no masking or trimming
             * applied.
             */
            private String biz_payment_account;
            private int biz_id;
            private String biz_payment_info;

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

            /**
             * These two fields sit below their accessors but behave exactly as if declared at the
             * top.
             */
            private int id;
            private int biz_payment_type;
        }
    }

}
