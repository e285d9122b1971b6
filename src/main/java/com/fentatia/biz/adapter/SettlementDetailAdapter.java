/*
 * Binds a settlement detail row with the same order fields as the order list, plus the commission
 * rate and commission amount.
 */
package com.fentatia.biz.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fentatia.biz.R;
import com.fentatia.biz.bean.OrdersBean;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;

import java.util.List;

public class SettlementDetailAdapter extends BaseQuickAdapter<OrdersBean, BaseViewHolder> {

    public SettlementDetailAdapter(@Nullable List<OrdersBean> data, Context mcontext) {
        super(R.layout.settlement_detail_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersBean item, int position) {


        // The rate is a fraction shown as a whole percent: 0.125 * 100.0 = 12.5, Math.round gives
        // 13, and the row shows "13%".
        helper.setText(R.id.oderTitle, item.getTitle())
                .setText(R.id.oderNumber, item.getSerial_id())
                .setText(R.id.number, item.getQuantity() + "")
                .setText(R.id.price, item.getTotal_price() + "")
                .setText(R.id.peopleName, item.getContacter_name())
                .setText(R.id.phone, item.getPhone())
                .setText(R.id.latelyTime, item.getCreate_time())
                .setText(R.id.orderState, item.getCn_status())
                .setText(R.id.commission_rate, Math.round(item.getCommission_rate()*100.0)+"%")
                .setText(R.id.commission_price, item.getCommission_price()+"");


    }
}
