/*
 * Gives AppDelegate the activity_chat layout as its root view; initWidget only defers to the base
 * class.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class ChatDelegate extends AppDelegate {

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initWidget() {
        super.initWidget();


    }



}
