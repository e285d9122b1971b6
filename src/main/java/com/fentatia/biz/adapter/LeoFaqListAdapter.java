/*
 * Binds each FAQ message row with the sender's name and avatar, the message, its notify time, and
 * a tip icon that is shown only while is_checked is 0. getUser_info() is dereferenced directly, so
 * every item must carry user info.
 */
package com.fentatia.biz.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fentatia.biz.R;
import com.fentatia.biz.bean.LeoFaqBean;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;

import java.util.List;

public class LeoFaqListAdapter extends BaseQuickAdapter<LeoFaqBean.ResultBeanX.ResultBean, BaseViewHolder> {
    public LeoFaqListAdapter(@Nullable List<LeoFaqBean.ResultBeanX.ResultBean> data, Context mcontext) {
        super(R.layout.leo_faq_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeoFaqBean.ResultBeanX.ResultBean item, int position) {
        helper.setText(R.id.name, item.getUser_info().getUser_name())
                .setText(R.id.contentMessage, item.getMessage())
                .setText(R.id.timeMessage, item.getNotify_time())
                .setVisible(R.id.iv_faq_tips, item.getIs_checked() == 0)
                .setUrlImageView(R.id.headIcon, item.getUser_info().getAvatar_url(), R.mipmap.phone3x);
    }
}
