/*
 * Shows the orders of one settlement, chosen by the id passed to getInstance, under a title bar
 * with a back button. doRequest sends that id with the session id and page, and one reused
 * JsonCallback appends each non-empty page to mDatas. Unlike the other lists here, a failed reply
 * is shown as a toast and as the empty-list text, and it also clears the rows already shown. The
 * last parsed reply is kept in mUnSettlementBean.
 */
package com.fentatia.biz.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.adapter.SettlementDetailAdapter;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.OrdersBean;
import com.fentatia.biz.bean.UnSettlementBean;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class SettlementDetailFragment extends BaseListFragment<SettlementDetailAdapter, OrdersBean> {

    /**
     * Settlement id sent with every page request; only getInstance sets it.
     */
    private int id;
    private JsonCallback mJsonCallback;
    /**
     * Holds the most recent parsed reply, even one that failed or was null.
     */
    private UnSettlementBean mUnSettlementBean;

    public static SettlementDetailFragment getInstance(int id) {
        SettlementDetailFragment sf = new SettlementDetailFragment();
        sf.id = id;
        return sf;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setErrorResource(R.mipmap.default_logo2);
        setMsg("暂时没有活动");
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The title bar is present because isShowTitleBar returns true.
        getBaseTitleBar().setCenterTitle("已结算活动详情");
        getBaseTitleBar().setLeftBackButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimationActivity();
            }
        });
    }

    @Override
    protected SettlementDetailAdapter getAdapter() {
        // The adapter shares mDatas with the callback, which appends to it.
        return new SettlementDetailAdapter(mDatas, getActivity());
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void doRequest() {
        if (mJsonCallback == null) {
            mJsonCallback = new JsonCallback<UnSettlementBean>(UnSettlementBean.class) {
                @Override
                public void onSuccess(UnSettlementBean unSettlementBean, Call call, Response response) {
                    mUnSettlementBean = unSettlementBean;
                    // A body that did not parse or any status other than 200 takes this error
                    // path.
                    if (null == mUnSettlementBean || 200 != mUnSettlementBean.getStatus()) {
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null. A reply that parses to nothing uses the network error.
                        String msg = null == mUnSettlementBean ? AppContext.resources().getString(R.string.common_net_error) : mUnSettlementBean.getMsg();
                        ToastUtil.showTextToast("" + msg);
                        // The same message becomes the empty-list text, replacing the default set
                        // in onActivityCreated.
                        setMsg(msg);
                        checkAdapterLoadMoreStatus(0);
                        // Clearing also drops rows from earlier pages, so a failure on page 2
                        // empties the whole list.
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (mUnSettlementBean.getResult() != null && mUnSettlementBean.getResult().getList() != null && mUnSettlementBean.getResult().getList().size() > 0) {
                        // For example, page 1 returning 10 orders passes 2 and 10, and then the
                        // orders are appended.
                        checkAdapterLoadMoreStatus(mPage + 1, mUnSettlementBean.getResult().getList().size());
                        mDatas.addAll(mUnSettlementBean.getResult().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(@Nullable UnSettlementBean s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Runs after success and after failure, so the refresh indicator closes on
                    // both paths.
                    closeRefreshing();
                }
            };
        }
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().settlementDetial(sessionId, id, mPage, mJsonCallback);
        } catch (BaseException e) {
            // A BaseException while reading the config or sending the call is only printed.
            e.printStackTrace();
        }

    }
}
