/*
 * Settlement list response; each entry has an integer id, two amounts and two date strings.
 */
package com.fentatia.biz.bean;

import com.wman.sheep.common.base.BaseEntity;

import java.util.List;

/**
 * 一页结算单，列表在 result.list 下
 */
public class SettlementBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * date 为申请日期，checked_date 为结算完成日期
         */
        public static class ListBean {
            /**
             * id is an int, unlike the long faq_id in LeoFaqBean.
             */
            private int id;
            /**
             * price and real_price are separate doubles, and no difference between them is
             * computed here.
             */
            private double price;
            private double real_price;
            private String date;
            /**
             * Both dates are raw strings, so sorting or comparing them depends on their text
             * format.
             */
            private String checked_date;

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public double getReal_price() {
                return real_price;
            }

            public String getDate() {
                return date;
            }

            public String getChecked_date() {
                return checked_date;
            }
        }
    }
}
