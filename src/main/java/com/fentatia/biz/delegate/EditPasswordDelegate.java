/*
 * Supplies activity_eidt_password as the root layout to AppDelegate and leaves widget setup to the
 * base class.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class EditPasswordDelegate extends AppDelegate {
    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_eidt_password;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
}
