/*
 * Supplies activity_user_info as the root layout to AppDelegate and leaves widget setup to the
 * base class.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class UserInfoDelegate extends AppDelegate {
    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
}
