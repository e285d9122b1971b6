/*
 * Holds a list of OrdersBean entries; both result and the list are null until filled, so a missing
 * page and an empty one look different.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 一页订单，列表在 result.orders 下
 */
public class OrderItemBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }
    }
}
