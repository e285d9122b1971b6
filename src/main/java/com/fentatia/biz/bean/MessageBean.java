/*
 * Response whose result holds one identifier string, read through getResult().getIdentifier()
 * after checking that result is not null.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

/**
 * 提交商家信息的结果
 */
public class MessageBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String identifier;

        public String getIdentifier() {
            return identifier;
        }
    }
}
