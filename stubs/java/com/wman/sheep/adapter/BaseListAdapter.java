// Stand-in for the private framework com.wman.sheep (ListView adapter): one row layout; convert is told whether the
// list is scrolling, and the rows are drawn again when it stops.
package com.wman.sheep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;
    private final int mItemLayoutId;
    private boolean mIsScrolling;

    public BaseListAdapter(AbsListView listView, List<T> datas, int itemLayoutId) {
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mIsScrolling = scrollState != SCROLL_STATE_IDLE;
                if (!mIsScrolling) {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void convert(ListHolder helper, T item, boolean isScrolling) {
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListHolder holder = convertView == null
                ? new ListHolder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false))
                : (ListHolder) convertView.getTag();
        convert(holder, getItem(position), mIsScrolling);
        return holder.getConvertView();
    }
}
