/*
 * Consultation list response nested two levels deep: the outer result is an object whose own
 * result field is the list. Each entry carries ids, the message and its time, a read flag, and the
 * asking user's name and avatar.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 用户咨询列表，列表在 result.result 下
 */
public class LeoFaqBean extends BaseEntity {

    private ResultBeanX result;

    public ResultBeanX getResult() {
        return result;
    }

    public static class ResultBeanX {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * is_checked 为 0 表示未读
         */
        public static class ResultBean {
            /**
             * faq_id is a long while leo_id is a String, so the two ids cannot be compared or
             * swapped directly.
             */
            private long faq_id;
            private String leo_id;
            private String leo_name;
            private String message;
            /**
             * notify_time is kept as raw text; nothing here parses it.
             */
            private String notify_time;
            private int is_checked;
            private UserInfoBean user_info;

            public long getFaq_id() {
                return faq_id;
            }

            public String getLeo_id() {
                return leo_id;
            }

            public String getLeo_name() {
                return leo_name;
            }

            public String getMessage() {
                return message;
            }

            public String getNotify_time() {
                return notify_time;
            }

            public int getIs_checked() {
                return is_checked;
            }

            /**
             * The only setter, so an entry can be marked read in memory without reloading the
             * list.
             */
            public void setIs_checked(int is_checked) {
                this.is_checked = is_checked;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public static class UserInfoBean {
                private String user_name;
                private String avatar_url;

                public String getUser_name() {
                    return user_name;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }
    }
}
