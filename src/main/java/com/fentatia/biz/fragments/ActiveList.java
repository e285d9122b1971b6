/*
 * Shows one filtered, paged list of the user's activities. getInstance fixes the Myactive filter,
 * bindEvenListener turns it into the mType string through judgeType, and doRequest sends that
 * string with the session id, user id and current page. One reused JsonCallback appends each
 * non-empty page to mDatas, which the adapter shares. EventBus events drive reloads: type 101
 * refreshes at once, and type 100 sets isUpdate so that the next onStart refreshes. Tapping a row
 * opens the detail screen for that row's leo_id.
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
import com.fentatia.biz.activity.ActivitiesDetailActivity;
import com.fentatia.biz.adapter.ActiveListAdapter;
import com.fentatia.biz.bean.ActiveBean;
import com.fentatia.biz.bean.AppUserKey;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.okhttputils.callback.JsonCallback;
import com.wman.sheep.rvadapter.BaseQuickAdapter;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ActiveList extends BaseListFragment<ActiveListAdapter, ActiveBean.ResultBean.ProductsBean> {

    /**
     * Server filter string taken from myactive by judgeType; it is null until judgeType runs, and
     * doRequest sends it as it is.
     */
    private String mType;
    /**
     * Created on the first doRequest and reused by every later page request, so its handlers
     * always work on the fragment's current mPage and mDatas.
     */
    private JsonCallback mJsonCallback;
    /**
     * Set by a type 100 event and consumed by the next onStart, so a list that is hidden when the
     * event arrives refreshes once when it comes back.
     */
    private boolean isUpdate;

    /**
     * Each constant maps to one server filter string in judgeType.
     */
    public enum Myactive {
        ALL, TOBEAUDITED, AUDITED, OFFLINE, VIRTUALLYREMOVED
    }

    /**
     * Stays ALL when the fragment is built without getInstance.
     */
    private Myactive myactive = Myactive.ALL;

    /**
     * Stores the filter in a field rather than in the arguments bundle.
     */
    public static ActiveList getInstance(Myactive active) {
        ActiveList alf = new ActiveList();
        alf.myactive = active;
        return alf;
    }



    /**
     * Each of the five constants sets mType; for example, TOBEAUDITED gives "ToBeAudited".
     */
    private void judgeType() {
        switch (myactive) {
            case ALL:
                mType = "all";
                break;
            case TOBEAUDITED:
                mType = "ToBeAudited";
                break;
            case AUDITED:
                mType = "Audited";
                break;
            case OFFLINE:
                mType = "Offline";
                break;
            case VIRTUALLYREMOVED:
                mType = "VirtuallyRemoved";
                break;
        }
    }

    @Override
    protected ActiveListAdapter getAdapter() {
        // The adapter is given the same mDatas list that onSuccess appends to, so
        // notifyDataSetChanged shows the new rows without any copy.
        return new ActiveListAdapter(mDatas, getActivity());
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void doRequest() {
        if (mJsonCallback == null) {
            mJsonCallback = new JsonCallback<ActiveBean>(ActiveBean.class) {
                @Override
                public void onSuccess(ActiveBean activeBean, Call call, Response response) {
                    // A missing body or any status other than 200 reports zero items and appends
                    // nothing.
                    if (null == activeBean || 200 != activeBean.getStatus()) {
                        checkAdapterLoadMoreStatus(0);
                        return;
                    }
                    // An empty or missing product list changes neither the rows nor the load-more
                    // state.
                    if (activeBean.getResult() != null && activeBean.getResult().getProducts() != null && activeBean.getResult().getProducts().size() > 0) {
                        // Passes the next page number and the count received; for example, page 1
                        // returning 10 products passes 2 and 10.
                        checkAdapterLoadMoreStatus(mPage + 1, activeBean.getResult().getProducts().size());
                        mDatas.addAll(activeBean.getResult().getProducts());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(@Nullable ActiveBean s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Runs after success and after failure, so the refresh indicator is closed on
                    // both paths.
                    closeRefreshing();
                }
            };
        }
        // A BaseException while reading the config or sending the call is only printed.
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            String userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
            AppContext.getApi().myActivitiesList(sessionId, userId, mType, mPage, mJsonCallback);
        } catch (BaseException e) {
            e.printStackTrace();
        }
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
        // judgeType runs here, after the base setup, and this is where mType gets its value.
        judgeType();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The row's leo_id is the only data handed to the detail screen, under the extra "id".
        String leo_id = mDatas.get(position).getLeo_id();
        Intent intent = new Intent(getActivity(), ActivitiesDetailActivity.class);
        intent.putExtra("id", leo_id);
        startAnimationActivity(intent);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing the flag before refreshing makes one type 100 event cause at most one refresh.
        if (isUpdate) {
            isUpdate = false;
            showRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop lets events keep arriving while the
        // fragment is stopped, which is how isUpdate gets set while the fragment is in the
        // background.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, where the view calls in this handler belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        // Type 100 only marks the list stale, and type 101 reloads it right away; other event
        // types are ignored.
        if (100 == event.getEventType()) {
            isUpdate = true;
        }
        if (101 == event.getEventType()) {
            showRefreshing();
            doRequest();
        }
    }




}
