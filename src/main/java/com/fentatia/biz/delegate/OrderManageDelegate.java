/*
 * Supplies fragment_tab_viewpager as the root layout to AppDelegate and leaves widget setup to the
 * base class.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class OrderManageDelegate extends AppDelegate {
    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_tab_viewpager;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
}
