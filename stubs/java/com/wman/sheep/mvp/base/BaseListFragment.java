// Stand-in for the private framework com.wman.sheep (list fragment): a pull-to-refresh RecyclerView with an empty view,
// paged 12 rows at a time; subclasses supply the adapter and the request.
package com.wman.sheep.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wman.sheep.R;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<A extends BaseQuickAdapter, T> extends Fragment implements BaseQuickAdapter.OnItemClickListener {

    private static final int PAGE_SIZE = 12;

    protected List<T> mDatas = new ArrayList<>();
    protected A mAdapter;
    protected int mPage = 1;
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());
    private TitleBar mTitleBar;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private ImageView mEmptyImage;
    private TextView mEmptyMsg;

    protected abstract A getAdapter();

    protected abstract void doRequest();

    protected boolean isShowTitleBar() {
        return false;
    }

    protected void bindEvenListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (isShowTitleBar()) {
            root.addView(mTitleBar = new TitleBar(context));
        }
        FrameLayout content = new FrameLayout(context);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(() -> {
            showRefreshing();
            doRequest();
        });
        content.addView(mRefreshLayout);
        LinearLayout empty = new LinearLayout(context);
        empty.setOrientation(LinearLayout.VERTICAL);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        empty.addView(mEmptyImage = new ImageView(context));
        empty.addView(mEmptyMsg = new TextView(context));
        mEmptyMsg.setGravity(Gravity.CENTER);
        content.addView(mEmptyView = empty);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> doRequest());
        mRecyclerView.setAdapter(mAdapter);
        bindEvenListener();
        showRefreshing();
        doRequest();
    }

    /** Shows the indicator and starts again from page 1 with an empty list; the caller requests. */
    protected void showRefreshing() {
        mRefreshLayout.setRefreshing(true);
        mPage = 1;
        mDatas.clear();
        mAdapter.setEnableLoadMore(false);
        mAdapter.notifyDataSetChanged();
    }

    protected void closeRefreshing() {
        mRefreshLayout.setRefreshing(false);
        mEmptyView.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** nextPage is the page the next request asks for; only a full page lets the list load more. */
    protected void checkAdapterLoadMoreStatus(int nextPage, int pageItemCount) {
        mPage = nextPage;
        mAdapter.setEnableLoadMore(pageItemCount == PAGE_SIZE);
    }

    protected void checkAdapterLoadMoreStatus(int pageItemCount) {
        checkAdapterLoadMoreStatus(mPage, pageItemCount);
    }

    protected void setErrorResource(int resId) {
        mEmptyImage.setImageResource(resId);
    }

    protected void setMsg(String msg) {
        mEmptyMsg.setText(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public TitleBar getBaseTitleBar() {
        return mTitleBar;
    }

    public void startAnimationActivity(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
    }

    public void finishAnimationActivity() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_of_right);
    }
}
