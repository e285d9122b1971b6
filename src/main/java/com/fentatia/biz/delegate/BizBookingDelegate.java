/*
 * Gives AppDelegate the activity_biz_booking layout as its root view and adds no widget setup of
 * its own.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class BizBookingDelegate extends AppDelegate {

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_biz_booking;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
}
