/*
 * Hosts one fragment, chosen by the "action" intent extra, inside a frame layout without a title
 * bar. ACTION_LEO_FAQ_LIST shows the FAQ list, and ACTION_SETTLEMENT_DETIL shows settlement
 * details for the "id" extra. A missing action closes the activity without adding anything.
 */
package com.fentatia.biz.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.fentatia.biz.R;
import com.fentatia.biz.delegate.FrameLayoutDelegate;
import com.fentatia.biz.fragments.LeoFaqListFragment;
import com.fentatia.biz.fragments.SettlementDetailFragment;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;

public class ListActivity extends BaseBackActivity<FrameLayoutDelegate>{

    public final static String ACTION_LEO_FAQ_LIST = "ACTION_LEO_FAQ_LIST";

    /**
     * The value is spelled as shown, and callers must send exactly this string.
     */
    public static final String ACTION_SETTLEMENT_DETIL = "ACTION_SETTLEMENT_DETIL";

    private Fragment fragment;

    private FragmentTransaction mTrans;

    @Override
    protected void initData() {

        String action = getIntent().getStringExtra("action");

        if (action != null) {
            // The transaction begins before the action is resolved and is committed only after the
            // fragment is added.
            mTrans = getSupportFragmentManager().beginTransaction();
            switch (action) {

                case ACTION_LEO_FAQ_LIST:
                    fragment = LeoFaqListFragment.getInstance();
                    break;

                case ACTION_SETTLEMENT_DETIL:
                    // A missing "id" extra passes 0.
                    fragment = SettlementDetailFragment.getInstance(getIntent().getIntExtra("id", 0));
                    break;

                default:
                    finishAnimationActivity();
                    break;
            }
            mTrans.add(R.id.content_frame, fragment);
            mTrans.commit();
        } else {
            finishAnimationActivity();
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void bindEventListener() {

    }

    @Override
    protected Class getDelegateClass() {
        return FrameLayoutDelegate.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the fragment once the activity is destroyed.
        if(fragment != null){
            fragment = null;
        }
    }

}
