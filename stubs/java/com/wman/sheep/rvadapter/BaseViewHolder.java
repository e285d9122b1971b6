// Stand-in for the private framework com.wman.sheep (RecyclerView holder): chained setters on the row's views.
package com.wman.sheep.rvadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setUrlImageView(int viewId, String url, int placeholder) {
        Glide.with(itemView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                .into((ImageView) itemView.findViewById(viewId));
        return this;
    }

    public BaseViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        itemView.findViewById(viewId).setLayoutParams(params);
        return this;
    }
}
