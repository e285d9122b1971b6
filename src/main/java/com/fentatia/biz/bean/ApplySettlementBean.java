/*
 * Response wrapper whose result holds the order count and three money amounts; all fields are
 * private and have getters only.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

/**
 * 申请结算的预览：订单数和各项金额
 */
public class ApplySettlementBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int count;
        /**
         * Amounts are doubles, and a missing value stays 0.0, which looks the same as a real zero.
         */
        private double total_price;
        private double payable_price;
        private double commission_price;

        public int getCount() {
            return count;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getPayable_price() {
            return payable_price;
        }

        public double getCommission_price() {
            return commission_price;
        }
    }
}
