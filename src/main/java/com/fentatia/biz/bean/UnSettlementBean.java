/*
 * Wraps a list of OrdersBean records under result, with an empty append_info beside it, on top of
 * BaseEntity. Its getters return the stored references, which stay null until set.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

public class UnSettlementBean extends BaseEntity {
    private AppendInfoBean append_info;
    private ResultBean result;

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

    public static class AppendInfoBean {
    }

    public static class ResultBean {
        /**
         * Each element is a full OrdersBean. The list is null until set, and getList returns this
         * same list, not a copy.
         */
        private List<OrdersBean> list;


        public List<OrdersBean> getList() {
            return list;
        }

        public void setList(List<OrdersBean> list) {
            this.list = list;
        }
    }
}
