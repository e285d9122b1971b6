/*
 * Chat history response: result.comment_list holds messages, each with text, the sender type and
 * the sender's avatar.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 聊天记录
 */
public class ChatListBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Stays null if the result carries no list, so callers that iterate it need a null check.
         */
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        /**
         * user_type 0 为会员，其他为商家
         */
        public static class CommentListBean {
            private String comment_content;
            private int user_type;
            private UserInfoBean user_info;

            public String getComment_content() {
                return comment_content;
            }

            /**
             * Content and sender type have setters, so a message object can be built or edited
             * locally; user_info has no setter and stays null on such objects.
             */
            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public static class UserInfoBean {
                /**
                 * Only the avatar URL is kept from the sender data.
                 */
                private String avatar_url;

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }
    }
}
