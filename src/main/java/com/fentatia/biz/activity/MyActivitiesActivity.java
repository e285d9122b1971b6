/*
 * Screen with a title bar and back button that shows five ActiveList fragments in a ViewPager with
 * matching tabs. Each fragment is created for one Myactive value. initData builds the fragment and
 * title lists in the same order and gives both to TabViewpagerAdapter. setupWithViewPager then
 * keeps the selected tab and the visible page in step. Any click routed to onClick, including the
 * back button, closes the screen.
 */
package com.fentatia.biz.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fentatia.biz.R;
import com.fentatia.biz.adapter.TabViewpagerAdapter;
import com.fentatia.biz.delegate.OrderManageDelegate;
import com.fentatia.biz.fragments.ActiveList;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

public class MyActivitiesActivity extends BaseBackActivity<OrderManageDelegate> {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * list_fragment and list_title must have the same length and order, because the adapter pairs
     * them by index: page i shows fragment i under title i.
     */
    private List<Fragment> list_fragment;        //fragment列表
    private List<String> list_title;             //tab名的列表
    private FragmentPagerAdapter fAdapter;


    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("我的活动");
        // Passing this as the listener makes the back button call this activity's onClick below.
        getBaseTitleBar().setLeftBackButton("",this);
    }

    @Override
    protected Class<OrderManageDelegate> getDelegateClass() {
        return OrderManageDelegate.class;
    }

    @Override
    protected void initData() {
        // initData is where the views are looked up, so the layout has to be in place by the time
        // the base class calls it.
        initControls();
    }

    private void initControls(){
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_view);
        //viewpager加载adapter
        list_fragment = new ArrayList<>();
        // This order fixes the page order. ALL is page 0 and VIRTUALLYREMOVED is page 4, so the
        // titles below must follow the same sequence.
        list_fragment.add(ActiveList.getInstance(ActiveList.Myactive.ALL));
        list_fragment.add(ActiveList.getInstance(ActiveList.Myactive.TOBEAUDITED));
        list_fragment.add(ActiveList.getInstance(ActiveList.Myactive.AUDITED));
        list_fragment.add(ActiveList.getInstance(ActiveList.Myactive.OFFLINE));
        list_fragment.add(ActiveList.getInstance(ActiveList.Myactive.VIRTUALLYREMOVED));

        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("待审计");
        list_title.add("已通过");
        list_title.add("已下线");
        list_title.add("已删除");

        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(3)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(4)));

        // Uses the support fragment manager, which matches the support Fragment type held in
        // list_fragment.
        fAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewPager.setAdapter(fAdapter);

        //将TabLayout和ViewPager关联起来。

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first. After that the screen closes whichever view was clicked,
        // because no id is checked.
        super.onClick(view);
        view.getId();
        finishAnimationActivity();
    }
}
