/*
 * Shows a two-action dialog whose layout is chosen by the caller, binds the views with ids
 * backIndex and moreOrder, and passes their clicks to optional callbacks. Labels and listeners are
 * stored first. onCreate then inflates the given layout, binds the two views, applies any stored
 * labels and attaches the click handlers.
 */
package com.fentatia.biz.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fentatia.biz.R;

public class TestDialog extends AlertDialog {

    private TextView backIndex;

    private TextView moreOrder;

    private String yesStr, noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    /**
     * Layout resource passed to setContentView in onCreate. It must contain backIndex and
     * moreOrder views, since initData and initEvent call methods on both.
     */
    private int LayoutId;

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * Replaces only the listener, so the label stays as set earlier or as in the layout.
     */
    public void setYesOnclickListener( onYesOnclickListener onYesOnclickListener) {

        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * A null label keeps the earlier label; the listener is replaced even when null.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setNoOnclickListener( onNoOnclickListener onNoOnclickListener) {

        this.noOnclickListener = onNoOnclickListener;
    }


    public TestDialog(Context context,int LayoutId) {
        super(context, R.style.Dialog);
        this.LayoutId=LayoutId;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before initView, whose findViewById lookups search this layout.
        setContentView(LayoutId);
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化界面监听器
     */
    private void initEvent() {
        backIndex.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        // backIndex triggers the yes listener and moreOrder the no listener; clicks with no
        // listener set do nothing.
        moreOrder.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }


    /**
     * Runs once, during onCreate; labels set after that are never copied here, so they do not
     * show.
     */
    private void initData() {
        if (yesStr != null) {
            backIndex.setText(yesStr);
        }
        if (noStr != null) {
            moreOrder.setText(noStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {

        backIndex = findViewById(R.id.backIndex);

        moreOrder = findViewById(R.id.moreOrder);
    }
}
