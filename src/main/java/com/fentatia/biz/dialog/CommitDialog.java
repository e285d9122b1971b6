/*
 * Shows a two-button confirmation dialog with a message line, and passes each button click to an
 * optional caller callback. Labels and callbacks are stored first. onCreate then inflates
 * dialog_commitactive, binds the views, copies the stored labels onto the buttons and attaches the
 * click handlers, in that order. Labels are read only at that point, so label changes made later
 * are not shown.
 */
package com.fentatia.biz.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fentatia.biz.R;

/**
 * 提交活动的对话框
 */
public class CommitDialog extends AlertDialog {
    private Button tureBtn;

    private Button creatActive;

    private TextView content;

    /**
     * Button labels; while null, the layout's own text stays on the button.
     */
    private String yesStr, noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    /**
     * A null label keeps any earlier label, but the listener is replaced even when null, which
     * clears a previous one.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }
    /**
     * Replaces only the listener and leaves the label untouched.
     */
    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public CommitDialog(Context context) {
        super(context, R.style.Dialog);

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
        setContentView(R.layout.dialog_commitactive);
        // initView must come first, since initData and initEvent call methods on the views it
        // binds.
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化界面监听器
     */
    private void initEvent() {
        tureBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        creatActive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }


    private void initData() {
        if (yesStr != null) {
            tureBtn.setText(yesStr);
        }
        if (noStr != null) {
            creatActive.setText(noStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        tureBtn = findViewById(R.id.trueBtn);
        creatActive = findViewById(R.id.creatActive);
        content = findViewById(R.id.backIndex);
    }

    /**
     * content is bound only in onCreate, so a message set before the first show is silently
     * dropped, as is a null message.
     */
    public void setMessage(String message) {
        if (content != null && message != null) {
            content.setText(message);
        }
    }
}
