// Stand-in for the private framework com.wman.sheep (ListView holder): setters on a row's views.
package com.wman.sheep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ListHolder {

    private final View mConvertView;

    public ListHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ListHolder setText(int viewId, CharSequence text) {
        ((TextView) mConvertView.findViewById(viewId)).setText(text);
        return this;
    }

    public ListHolder setVisible(int viewId, boolean visible) {
        mConvertView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ListHolder setImageResource(int viewId, int resId) {
        ((ImageView) mConvertView.findViewById(viewId)).setImageResource(resId);
        return this;
    }

    public ListHolder setUrlImageView(int viewId, String url, int placeholder) {
        Glide.with(mConvertView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                .into((ImageView) mConvertView.findViewById(viewId));
        return this;
    }
}
