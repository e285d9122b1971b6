// Stand-in for the private framework com.wman.sheep (title bar): back control, centre title, right icon button.
package com.wman.sheep.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wman.sheep.R;

public class TitleBar extends FrameLayout {

    private final TextView mCenterTitle;
    private final TextView mLeftBack;
    private final ImageView mRightIcon2;

    public TitleBar(Context context) {
        super(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        setBackgroundColor(0xFF1E88E5);
        mCenterTitle = addText(Gravity.CENTER, 18);
        mLeftBack = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        mLeftBack.setPadding(size / 4, 0, size / 4, 0);
        mLeftBack.setVisibility(GONE);
        mRightIcon2 = new ImageView(context);
        mRightIcon2.setId(R.id.btn_img_right_2);
        mRightIcon2.setPadding(size / 4, size / 4, size / 4, size / 4);
        mRightIcon2.setVisibility(GONE);
        addView(mRightIcon2, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private TextView addText(int gravity, int sp) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(sp);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return text;
    }

    public void setCenterTitle(String title) {
        mCenterTitle.setText(title);
    }

    public void setLeftBackButton(String text, OnClickListener listener) {
        mLeftBack.setText(TextUtils.isEmpty(text) ? "返回" : text);
        mLeftBack.setOnClickListener(listener);
        mLeftBack.setVisibility(VISIBLE);
    }

    public void setRightIcon2Button(int icon, OnClickListener listener) {
        mRightIcon2.setImageResource(icon);
        mRightIcon2.setOnClickListener(listener);
        mRightIcon2.setVisibility(VISIBLE);
    }
}
