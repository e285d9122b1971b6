/*
 * Sets up the order management screen, where a scrollable TabLayout and a ViewPager show six
 * OrderList fragments, one per order state. initData builds two lists that match by index:
 * fragment i is shown under title i. Both lists go to a TabViewpagerAdapter, and the pager is then
 * linked to the tabs. The title bar's back button is wired to this activity's onClick, which
 * closes the screen.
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
import com.fentatia.biz.fragments.OrderList;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseBackActivity<OrderManageDelegate> {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter fAdapter;
    /**
     * Holds the pages in display order; index i must match the title at the same index in
     * list_title.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;

    @Override
    protected void initData() {
        // All setup happens in initControls, which runs from the base activity's initData hook.
        initControls();
    }

    private void initControls() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_view);

        // The filter order here sets the page order: ALL, UNCONSUMED, TO_BE_PAID, CONSUMED,
        // CANCELED, EXPIRED, which are pages 0 to 5.
        list_fragment = new ArrayList<>();
        list_fragment.add(OrderList.getInstance(OrderList.Consume.ALL));
        list_fragment.add(OrderList.getInstance(OrderList.Consume.UNCONSUMED));
        list_fragment.add(OrderList.getInstance(OrderList.Consume.TO_BE_PAID));
        list_fragment.add(OrderList.getInstance(OrderList.Consume.CONSUMED));
        list_fragment.add(OrderList.getInstance(OrderList.Consume.CANCELED));
        list_fragment.add(OrderList.getInstance(OrderList.Consume.EXPIRED));

        // These six titles must stay in step with the six fragments above; adding a state means
        // adding to both lists at the same index.
        list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("待消费");
        list_title.add("待支付");
        list_title.add("已消费");
        list_title.add("已取消");
        list_title.add("已过期");

        //为TabLayout添加tab名称
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // setupWithViewPager below refills the TabLayout from the adapter's pages, so the tabs
        // that end up on screen come from the adapter rather than from these calls.
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(3)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(4)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(5)));

        // The adapter gets the same two lists, so its page count and titles come from them.
        fAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), list_fragment, list_title);

        //viewpager加载adapter
        viewPager.setAdapter(fAdapter);

        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("订单管理");
        getBaseTitleBar().setLeftBackButton("", this);
    }


    @Override
    protected Class<OrderManageDelegate> getDelegateClass() {
        return OrderManageDelegate.class;
    }


    @Override
    public void onClick(View v) {
        // The empty switch adds nothing, so every click routed here, including the title bar back
        // button registered in bindEventListener, ends in finishAnimationActivity.
        super.onClick(v);
        switch (v.getId()) {

        }
        finishAnimationActivity();
    }


}
