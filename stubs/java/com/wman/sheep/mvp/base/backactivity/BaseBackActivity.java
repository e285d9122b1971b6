// Stand-in for the private framework com.wman.sheep (mvp back activity): subclasses call super.onClick and finish themselves.
package com.wman.sheep.mvp.base.backactivity;

import android.view.View;

import com.wman.sheep.mvp.base.BaseActivity;
import com.wman.sheep.mvp.view.AppDelegate;

public abstract class BaseBackActivity<T extends AppDelegate> extends BaseActivity<T> {

    @Override
    public void onClick(View v) {
    }
}
