/*
 * Shows the paged settlement list for one status inside SettlementActivity. When this page becomes
 * visible, and again when it binds its listeners, it hides the host's mApplySettlement view.
 * doRequest sends the status with the session id and page through one reused JsonCallback, which
 * appends each non-empty page to mDatas. For any status other than 0, tapping a row opens
 * ListActivity with the settlement-detail action and that row's id.
 */
package com.fentatia.biz.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.activity.ListActivity;
import com.fentatia.biz.activity.SettlementActivity;
import com.fentatia.biz.adapter.SettlementListAdapter;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.SettlementBean;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.okhttputils.callback.JsonCallback;
import com.wman.sheep.rvadapter.BaseQuickAdapter;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class SettlementListFragment extends BaseListFragment<SettlementListAdapter, SettlementBean.ResultBean.ListBean> {

    /**
     * Status sent with every request and passed to the adapter; only getInstance sets it.
     */
    private int mStatus;

    public static SettlementListFragment getInstance(int status) {
        SettlementListFragment sf = new SettlementListFragment();
        sf.mStatus = status;
        return sf;
    }
    /**
     * Created on the first doRequest and reused for every later page.
     */
    private JsonCallback mJsonCallback;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded makes the cast and the getActivity call wait until the fragment is attached,
        // because the visibility hint can arrive before that.
        if (getUserVisibleHint() && isAdded()) {
            ((SettlementActivity)getActivity()). mApplySettlement.setVisibility(View.GONE);

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setErrorResource(R.mipmap.default_logo2);
        setMsg("暂时没有结算的活动");
    }

    @Override
    protected void bindEvenListener() {
        // Also hides the apply view when listeners are bound, so it is hidden even when no
        // visibility hint reached an attached fragment.
        super.bindEvenListener();
        ((SettlementActivity)getActivity()). mApplySettlement.setVisibility(View.GONE);
    }

    @Override
    protected SettlementListAdapter getAdapter() {
        // The adapter receives mStatus as well as the shared mDatas list.
        return new SettlementListAdapter(mDatas, mStatus);
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void doRequest() {
        if (mJsonCallback == null) {
            mJsonCallback = new JsonCallback<SettlementBean>(SettlementBean.class) {
                @Override
                public void onSuccess(SettlementBean settlementBean, Call call, Response response) {
                    // A missing body or any status other than 200 reports zero items and appends
                    // nothing.
                    if (null == settlementBean || 200 != settlementBean.getStatus()) {
                        checkAdapterLoadMoreStatus(0);
                        return;
                    }
                    if (settlementBean.getResult() != null && settlementBean.getResult().getList() != null && settlementBean.getResult().getList().size() > 0) {
                        // For example, page 1 returning 10 entries passes 2 and 10, and then the
                        // entries are appended.
                        checkAdapterLoadMoreStatus(mPage + 1, settlementBean.getResult().getList().size());
                        mDatas.addAll(settlementBean.getResult().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(@Nullable SettlementBean s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Runs on success and on failure, closing the refresh indicator either way.
                    closeRefreshing();
                }
            };
        }
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().getSettlementList(sessionId, mStatus, mPage, mJsonCallback);
        } catch (BaseException e) {
            // A BaseException while reading the config or sending the call is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Tapping a row does nothing when the status is 0; any other status opens the detail list
        // for the tapped row's id.
        if (mStatus != 0) {
            Intent intent = new Intent(getActivity(), ListActivity.class);
            intent.putExtra("action", ListActivity.ACTION_SETTLEMENT_DETIL);
            intent.putExtra("id", mDatas.get(position).getId());
            startAnimationActivity(intent);
        }
    }
}
