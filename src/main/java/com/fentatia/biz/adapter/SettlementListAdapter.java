/*
 * Binds a settlement row with its price, its real price and one date. The state passed to the
 * constructor decides which date is shown.
 */
package com.fentatia.biz.adapter;

import android.support.annotation.Nullable;

import com.fentatia.biz.R;
import com.fentatia.biz.bean.SettlementBean;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;

import java.util.List;

public class SettlementListAdapter extends BaseQuickAdapter<SettlementBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime: 1 selects the checked date, and any other value selects
     * the plain date.
     */
    private int state;

    public SettlementListAdapter(@Nullable List<SettlementBean.ResultBean.ListBean> data, int state) {
        super(R.layout.settlement_item, data);
        this.state = state;

    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementBean.ResultBean.ListBean item, int position) {


        helper.setText(R.id.price, item.getPrice() + "")
                .setText(R.id.real_price, item.getReal_price() + "");

        if (state == 1) {
            helper.setText(R.id.time, item.getChecked_date());
        }else {
            helper.setText(R.id.time, item.getDate());
        }
    }
}
