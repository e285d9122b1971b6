/*
 * Wraps the count under result; getResult returns null if no result was filled, so check it before
 * reading count.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

/**
 * 未读的咨询消息数
 */
public class FaqNotifyCountBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
