/*
 * Binds each order row with its title, serial id, quantity, total price, contact name, phone,
 * creation time and status text, in that order.
 */
package com.fentatia.biz.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fentatia.biz.R;
import com.fentatia.biz.bean.OrdersBean;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrdersBean, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrdersBean> data, Context mcontext) {
        super(R.layout.common_order_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersBean item, int position) {

        // The numeric quantity and total price become strings through + "" before being passed to
        // setText.
        helper.setText(R.id.oderTitle, item.getTitle())
                .setText(R.id.oderNumber, item.getSerial_id())
                .setText(R.id.number, item.getQuantity()+"")
                .setText(R.id.price, item.getTotal_price()+"")
                .setText(R.id.peopleName, item.getContacter_name())
                .setText(R.id.phone, item.getPhone())
                .setText(R.id.latelyTime, item.getCreate_time())
                .setText(R.id.orderState, item.getCn_status());

    }


}
