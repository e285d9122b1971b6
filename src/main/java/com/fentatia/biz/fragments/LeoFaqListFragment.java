/*
 * Shows the paged list of consultation notices for the session, under a title bar whose back
 * button closes the screen. Each doRequest fetches one page into mDatas through a single reused
 * JsonCallback and also sends a notice count request whose reply is not used. Tapping an unread
 * row (is_checked 0) marks it read locally, reports it through faqnotifyCheck, and opens the chat
 * once that call ends; tapping a row already read opens the chat at once. Either way, the chat
 * gets the row's leo_name, faq_id and leo_id.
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
import com.fentatia.biz.activity.ChatActivity;
import com.fentatia.biz.adapter.LeoFaqListAdapter;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.LeoFaqBean;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.okhttputils.callback.JsonCallback;
import com.wman.sheep.rvadapter.BaseQuickAdapter;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class LeoFaqListFragment extends BaseListFragment<LeoFaqListAdapter, LeoFaqBean.ResultBeanX.ResultBean> {

    /**
     * Built on the first doRequest and reused for every later page, so its handlers work on the
     * current mDatas and mPage.
     */
    private JsonCallback mJsonCallback;

    public static LeoFaqListFragment getInstance() {
        return new LeoFaqListFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setErrorResource(R.mipmap.default_logo2);
        setMsg("暂无咨询记录");
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The title bar exists here because isShowTitleBar returns true.
        getBaseTitleBar().setCenterTitle("消息列表");
        // The back button finishes the host activity with its animation.
        getBaseTitleBar().setLeftBackButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimationActivity();
            }
        });
    }
    @Override
    protected LeoFaqListAdapter getAdapter() {
        // Shares mDatas with the callbacks, so rows appended in onSuccess appear after
        // notifyDataSetChanged.
        return new LeoFaqListAdapter(mDatas,getActivity());
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void doRequest() {
        if (mJsonCallback == null) {
            mJsonCallback = new JsonCallback<LeoFaqBean>(LeoFaqBean.class) {
                @Override
                public void onSuccess(LeoFaqBean leoFaqBean, Call call, Response response) {
                    // A missing body or any status other than 200 reports zero items and leaves
                    // the list untouched.
                    if (null == leoFaqBean || 200 != leoFaqBean.getStatus()) {
                        checkAdapterLoadMoreStatus(0);
                        return;
                    }
                    if (leoFaqBean.getResult() != null && leoFaqBean.getResult().getResult() != null && leoFaqBean.getResult().getResult().size() > 0) {
                        // For example, page 1 with 20 notices passes 2 and 20 before the notices
                        // are appended.
                        checkAdapterLoadMoreStatus(mPage + 1, leoFaqBean.getResult().getResult().size());
                        mDatas.addAll(leoFaqBean.getResult().getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(@Nullable LeoFaqBean s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Runs on both success and failure, so the refresh indicator closes after each
                    // page request.
                    closeRefreshing();
                }
            };
        }
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            // The page request and the count request go out together and read the same session id.
            AppContext.getApi().getFaqNotifyList(sessionId, mPage, mJsonCallback);
            // The count reply has an empty handler, so its result changes nothing here.
            AppContext.getApi().getFaqNotifyCount(sessionId, new JsonCallback<BaseEntity>(BaseEntity.class) {
                @Override
                public void onSuccess(BaseEntity baseEntity, Call call, Response response) {

                }
            });
        } catch (BaseException e) {
            // A BaseException stops both requests and is only printed.
            e.printStackTrace();
        }

    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Marks the row read locally and redraws it before the server call, so the row shows as
        // read even if the check request fails.
        if( mDatas.get(position).getIs_checked()==0){
            mDatas.get(position).setIs_checked(1);
            mAdapter.notifyDataSetChanged();
            // Passes the row object itself, so the chat opened later uses this item even if mDatas
            // changes in the meantime.
            faqnotifyCheck( mDatas.get(position));

        }else {
            // A row already read skips the server check and opens the chat directly.
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("leo_name", mDatas.get(position).getLeo_name());
            intent.putExtra("faq_id", mDatas.get(position).getFaq_id());
            intent.putExtra("leo_id", mDatas.get(position).getLeo_id());
            startAnimationActivity(intent);
        }

    }

    /**
     * Sends the read check for one notice, with faq_id turned into text, and opens the chat from
     * onAfter, which runs whether the request succeeds or fails.
     */
    private void faqnotifyCheck(final LeoFaqBean.ResultBeanX.ResultBean item) {
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().getFaqNotifyCheck(sessionId, item.getFaq_id() + "", new JsonCallback<BaseEntity>(BaseEntity.class) {
                @Override
                public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                }

                @Override
                public void onAfter(@Nullable BaseEntity s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Opening the chat here rather than in onSuccess means the user reaches the
                    // chat even when the check call fails.
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("leo_name", item.getLeo_name());
                    intent.putExtra("faq_id", item.getFaq_id());
                    intent.putExtra("leo_id", item.getLeo_id());
                    startAnimationActivity(intent);
                }
            });
        } catch (BaseException e) {
            e.printStackTrace();
            // If the request cannot even be sent, the chat still opens with the same three extras.
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("leo_name", item.getLeo_name());
            intent.putExtra("faq_id", item.getFaq_id());
            intent.putExtra("leo_id", item.getLeo_id());
            startAnimationActivity(intent);
        }
    }
}
