/*
 * Supplies layout_fragment as the root layout to AppDelegate and leaves widget setup to the base
 * class.
 */
package com.fentatia.biz.delegate;

import com.fentatia.biz.R;
import com.wman.sheep.mvp.view.AppDelegate;

public class FrameLayoutDelegate extends AppDelegate {

    @Override
    protected int getRootLayoutId() {
        return R.layout.layout_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }


}
