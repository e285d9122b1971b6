/*
 * Response whose result carries one description string; result and description are null unless
 * filled in.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

/**
 * 订单核销的结果
 */
public class OrderConsume extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
