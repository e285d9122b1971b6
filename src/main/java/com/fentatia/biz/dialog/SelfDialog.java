/*
 * Displays order details (title, codes, state, phone, activity title and detail) in a dialog with
 * a commit button and a cancel control, and passes each click to an optional callback. Callers
 * store values through the setters before showing the dialog. onCreate inflates
 * dialog_ordermanage, binds the views, copies the stored values onto them and wires the clicks, in
 * that order. Until then the values live only in plain fields, so the setters never touch views.
 */
package com.fentatia.biz.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentatia.biz.R;

public class SelfDialog extends AlertDialog {
    private Button yes;
    private TextView codeTv;
    private TextView titleTv;
    private TextView no;
    private TextView orderCodeTv;
    private TextView activeTitleTv;
    private TextView activeDetailTv;
    private TextView phoneTv;
    private TextView orderStateTv;

    /**
     * Each string stays null until set, and a null value leaves the layout's text for that view.
     */
    private String yesStr, noStr;
    private String titleStr;
    private String code;
    private String orderCode;
    private String activeTitle;
    private String activeDetail;
    private String phone;
    private String orderState;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    /**
     * A null label keeps the previous label, while the listener is replaced even when null.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * Same label and listener rules as setYesOnclickListener.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }


    public SelfDialog(Context context) {
        // Views are not bound here; they exist only once onCreate inflates dialog_ordermanage.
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
        setContentView(R.layout.dialog_ordermanage);
        // initView has to come first, because initData and initEvent use the views it binds.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

    }


    /**
     * Each field is applied only when non-null, so unset values keep the layout's own text. Setter
     * calls made after the first show are not reflected. The cancel control shows only once a no
     * listener is set.
     */
    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (orderCode != null) {
            orderCodeTv.setText(orderCode);
        }
        if (code != null) {
            codeTv.setText(code);
        }

        if (orderState != null) {
            orderStateTv.setText(orderState);
        }
        if (phone != null) {
            phoneTv.setText(phone);
        }
        if (activeDetail != null) {
            activeDetailTv.setText(activeDetail);
        }
        if (activeTitle != null) {
            activeTitleTv.setText(activeTitle);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (noOnclickListener != null) {
            no.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // The commit control is the only Button; cancel is a plain TextView that still takes
        // clicks through initEvent.
        yes = findViewById(R.id.commitBtn);
        codeTv = findViewById(R.id.code);
        titleTv = findViewById(R.id.orderTitle);
        orderCodeTv = findViewById(R.id.orderCode);
        activeTitleTv = findViewById(R.id.activeTitle);
        activeDetailTv = findViewById(R.id.activeDetail);
        phoneTv = findViewById(R.id.phone);
        orderStateTv = findViewById(R.id.orderState);
        no = findViewById(R.id.cancel);

    }

    /**
     * yes is bound only in onCreate, so calling this before the dialog is first shown throws a
     * NullPointerException. After that, GONE removes the commit button from the layout rather than
     * leaving an empty gap.
     */
    public void hideBtn() {
        yes.setVisibility(View.GONE);
    }

    /**
     * Like the setters below, this only stores the value; it reaches codeTv when onCreate runs
     * initData.
     */
    public void setcode(String code) {
        this.code = code;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }


    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setActiveDetail(String activeDetail) {
        this.activeDetail = activeDetail;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

}
