// Stand-in for the private framework com.wman.sheep (mvp view): holds a screen's inflated layout.
package com.wman.sheep.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppDelegate {

    protected View rootView;

    protected abstract int getRootLayoutId();

    public void create(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(getRootLayoutId(), container, false);
    }

    public View getRootView() {
        return rootView;
    }

    public void initWidget() {
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }
}
