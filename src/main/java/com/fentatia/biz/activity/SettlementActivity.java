/*
 * Settlement screen with three tabs, pending, in progress and done, each backed by a fragment in a
 * ViewPager. setupWithViewPager makes the tabs mirror the pager. initData builds the fragment and
 * title lists in matching order and hands both to TabViewpagerAdapter. The back button in the
 * title bar closes the screen through onClick.
 */
package com.fentatia.biz.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.fentatia.biz.R;
import com.fentatia.biz.adapter.TabViewpagerAdapter;
import com.fentatia.biz.delegate.OrderManageDelegate;
import com.fentatia.biz.fragments.SettlementListFragment;
import com.fentatia.biz.fragments.UnSettlementListFragment;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算
 */
public class SettlementActivity extends BaseBackActivity<OrderManageDelegate> {

    // 申请结算，只在待结算有数据时显示
    @BindView(R.id.apply_settlement)
    public Button mApplySettlement;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter fAdapter;
    private List<Fragment> list_fragment;
    private List<String> list_title;

    @Override
    protected void initData() {
        // These two views are looked up by id directly rather than bound like mApplySettlement.
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_view);

        list_fragment = new ArrayList<>();
        // Order matters: index 0 is the pending list, and the two SettlementListFragment instances
        // take arguments 0 and 1 and sit under the titles at the same indices.
        list_fragment.add(UnSettlementListFragment.getInstance());
        list_fragment.add(SettlementListFragment.getInstance(0));
        list_fragment.add(SettlementListFragment.getInstance(1));

        list_title = new ArrayList<>();
        list_title.add("待结算");
        list_title.add("结算中");
        list_title.add("已结算");

        // Fixed mode spreads the three tabs across the width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        fAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), list_fragment, list_title);
        viewPager.setAdapter(fAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("结算");
        getBaseTitleBar().setLeftBackButton("", this);
    }

    @Override
    protected Class<OrderManageDelegate> getDelegateClass() {
        return OrderManageDelegate.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        finishAnimationActivity();
    }
}
