/*
 * Shows one filtered, paged list of the user's orders. getInstance stores the Consume filter in
 * the arguments, and bindEvenListener has judgeType read it back and turn it into the mType
 * string. doRequest then sends mType with the session id, user id and page. One reused
 * JsonCallback appends each non-empty page to mDatas, which the adapter shares.
 */
package com.fentatia.biz.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.adapter.OrderListAdapter;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.OrderItemBean;
import com.fentatia.biz.bean.OrdersBean;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lists orders for one Consume filter. The filter is set in getInstance and kept in the arguments
 * bundle, so a fragment the system recreates keeps it.
 */
@SuppressLint("ValidFragment")
public class OrderList extends BaseListFragment<OrderListAdapter, OrdersBean> {

    /**
     * Each constant maps to one lower-case server filter string in judgeType.
     */
    public enum Consume {
        ALL, UNCONSUMED, CONSUMED, CANCELED, EXPIRED, TO_BE_PAID
    }

    /**
     * Overwritten from the arguments in judgeType; this default only holds before that.
     */
    private Consume mConsume = Consume.ALL;
    /**
     * Filter string sent by doRequest; it is null until judgeType runs.
     */
    private String mType;
    /**
     * Created once, on the first doRequest, and reused for every later page.
     */
    private JsonCallback mJsonCallback;

    public static OrderList getInstance(Consume consume) {
        OrderList clf = new OrderList();
        Bundle args = new Bundle();
        // Stored as a Serializable under "consume", the key that judgeType reads back.
        args.putSerializable("consume", consume);
        clf.setArguments(args);
        return clf;
    }


    private void judgeType() {
        // Requires the arguments that getInstance sets; a fragment built any other way has no
        // arguments bundle to read from.
        mConsume = (Consume) getArguments().getSerializable("consume");
        // Each constant sets one string; for example, TO_BE_PAID gives "to_be_paid".
        switch (mConsume) {
            case ALL:
                mType = "all";
                break;
            case UNCONSUMED:
                mType = "unconsumed";
                break;
            case CONSUMED:
                mType = "consumed";
                break;
            case CANCELED:
                mType = "canceled";
                break;
            case EXPIRED:
                mType = "expired";
                break;
            case TO_BE_PAID:
                mType = "to_be_paid";
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setErrorResource(R.mipmap.default_logo2);
        setMsg("暂时没有订单");
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // judgeType runs here, after the base setup, which is where mConsume and mType get their
        // values.
        judgeType();
    }

    @Override
    protected OrderListAdapter getAdapter() {
        // The adapter shares mDatas, so the rows appended in onSuccess show after
        // notifyDataSetChanged.
        return new OrderListAdapter(mDatas, getActivity());
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void doRequest() {
        if (mJsonCallback == null) {
            mJsonCallback = new JsonCallback<OrderItemBean>(OrderItemBean.class) {
                @Override
                public void onSuccess(OrderItemBean orderItemBean, Call call, Response response) {

                    // A missing body or any status other than 200 reports zero items and appends
                    // nothing.
                    if (null == orderItemBean || 200 != orderItemBean.getStatus()) {
                        checkAdapterLoadMoreStatus(0);
                        return;
                    }
                    if (orderItemBean.getResult() != null && orderItemBean.getResult().getOrders() != null && orderItemBean.getResult().getOrders().size() > 0) {
                        // For example, page 3 returning 5 orders passes 4 and 5, and then the
                        // orders are appended.
                        checkAdapterLoadMoreStatus(mPage + 1, orderItemBean.getResult().getOrders().size());
                        mDatas.addAll(orderItemBean.getResult().getOrders());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(@Nullable OrderItemBean s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Runs on success and on failure, closing the refresh indicator either way.
                    closeRefreshing();
                }
            };
        }
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            String userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
            AppContext.getApi().orderList(sessionId, userId, mType, mPage, mJsonCallback);
        } catch (BaseException e) {
            // A BaseException while reading the config or sending the call is only printed.
            e.printStackTrace();
        }
    }
}
