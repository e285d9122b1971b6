/*
 * Gives AppDelegate the biz_activity_main layout as its root view; initWidget only defers to the
 * base class.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class MainDelegate extends AppDelegate {

    @Override
    protected int getRootLayoutId() {
        return R.layout.biz_activity_main;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }


}
