// Stand-in for the private framework com.wman.sheep (RecyclerView adapter): one row layout, item clicks, and a
// load-more hook that fires when the last row is shown while more is allowed.
package com.wman.sheep.rvadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int mLayoutResId;
    private final List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private Runnable mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data;
    }

    protected abstract void convert(K helper, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(Runnable listener) {
        mLoadMoreListener = listener;
    }

    /** Allows or ends loading the next page; either way the previous load is over. */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        mLoadingMore = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position), position);
        if (mLoadMoreEnable && !mLoadingMore && mLoadMoreListener != null && position == mData.size() - 1) {
            mLoadingMore = true;
            holder.itemView.post(mLoadMoreListener);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
