/*
 * Shows the orders waiting for settlement and runs a two-step settlement through a view owned by
 * the hosting SettlementActivity, so the activity must be that type. doRequest fetches the page in
 * mPage with the session id and appends each non-empty page to the shared mDatas; a page with
 * items makes the settlement view visible. Clicking that view posts a request for a settlement
 * summary, which is shown in a confirmation dialog. Confirming posts the settlement itself, and on
 * status 200 a success dialog appears and is closed after a delay before the list is requested
 * again.
 */
package com.fentatia.biz.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.activity.SettlementActivity;
import com.fentatia.biz.adapter.OrderListAdapter;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.ApplySettlementBean;
import com.fentatia.biz.bean.OrdersBean;
import com.fentatia.biz.bean.UnSettlementBean;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.BaseListFragment;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.okhttputils.callback.JsonCallback;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 待结算 列表
 */
@SuppressLint("ValidFragment")
public class UnSettlementListFragment extends BaseListFragment<OrderListAdapter, OrdersBean> {
    public static UnSettlementListFragment getInstance() {
        return new UnSettlementListFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Default empty-state image and text; a failed list request later replaces the text with
        // the server message.
        setErrorResource(R.mipmap.default_logo2);
        setMsg("暂时没有能结算的活动");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //待结算里面有数据才可以点击申请结算
        if (getUserVisibleHint() && isAdded()) {
            // This only ever shows the view, never hides it, and only once a reply with at least
            // one item has been stored.
            if (mUnSettlementBean != null && mUnSettlementBean.getResult() != null && mUnSettlementBean.getResult().getList() != null && mUnSettlementBean.getResult().getList().size() > 0) {
                ((SettlementActivity) getActivity()).mApplySettlement.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void bindEvenListener() {
        // The listener is set on the activity's view, and the debouncing listener ignores a tap
        // that arrives while an earlier one is still pending, so one tap gives one summary
        // request.
        super.bindEvenListener();
        ((SettlementActivity) getActivity()).mApplySettlement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                applySettlement();
            }
        });
    }

    /**
     * Asks the server for a settlement summary for the current session and stores the parsed
     * ApplySettlementBean for the confirmation dialog; a BaseException while reading the session
     * id or posting is only logged.
     */
    private void applySettlement() {
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().postUnSettlementList(sessionId, new DialogCallback(getActivity(), ApplySettlementBean.class) {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    mApplySettlementBean = (ApplySettlementBean) o;
                    // Status 200 with a result opens the confirmation dialog, and 200 with a null
                    // result does nothing; any other status toasts the server message, or the
                    // network-error string when the reply parsed to null.
                    if (null != mApplySettlementBean && 200 == mApplySettlementBean.getStatus()) {
                        if (mApplySettlementBean != null && mApplySettlementBean.getResult() != null) {
                            showDetialDialog();
                        }
                    } else {
                        ToastUtil.showTextToast("" + (null == mApplySettlementBean ? AppContext.resources().getString(R.string.common_net_error) : mApplySettlementBean.getMsg()));
                    }
                }

                @Override
                public void onAfter(@Nullable Object o, @Nullable Exception e) {
                    super.onAfter(o, e);
                }
            });
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last settlement summary; the confirmation dialog reads it when it builds its view, so it
     * must be set before showDetialDialog runs.
     */
    private ApplySettlementBean mApplySettlementBean;

    private void showDetialDialog() {
        CommonDialog dialog = new CommonDialog(getActivity(), R.layout.dialog_apply_settlement) {
            @Override
            public void convert(DialogViewHolder holder) {
                // Count is shown as a plain number, while the three amounts get a ¥ prefix and are
                // otherwise shown as returned.
                holder.setText(R.id.count, "" + mApplySettlementBean.getResult().getCount())
                        .setText(R.id.total_price, "¥" + mApplySettlementBean.getResult().getTotal_price())
                        .setText(R.id.payable_price, "¥" + mApplySettlementBean.getResult().getPayable_price())
                        .setText(R.id.commission_price, "¥" + mApplySettlementBean.getResult().getCommission_price())
                        .setOnClick(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        })
                        .setOnClick(R.id.trueBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The settlement request is sent and the dialog closed at once,
                                // without waiting for the reply.
                                formalSettlement();
                                dismiss();
                            }
                        });
            }
        };
        dialog.showDialog();
    }

    /**
     * Posts the real settlement for the session; only status 200 leads to the success dialog and
     * the later reload, while other statuses just toast the server message.
     */
    private void formalSettlement() {
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().postSettlementList(sessionId, new DialogCallback(getActivity(), BaseEntity.class) {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    BaseEntity entity = (BaseEntity) o;
                    if (entity.getStatus() == 200) {
                        showSucsessDialog();

                    } else {
                        ToastUtil.showTextToast("" + entity.getMsg());
                    }
                }
            });
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    private void showSucsessDialog() {
       final CommonDialog dialog = new CommonDialog(getActivity(), R.layout.dialog_settlement_sucsess) {
            @Override
            public void convert(DialogViewHolder holder) {

            }
        };
        // Touching outside does not close it, so it stays until the delayed task below dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false).showDialog();

        // After 2500 ms the success dialog closes and the list is requested again from page 1.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(dialog!=null){
                    dialog.dismiss();
                }


                // The refresh indicator is shown before the request so that closeRefreshing in the
                // list callback's onAfter can end it.
                showRefreshing();
                doRequest();

            }
        }, 2500);
    }

    @Override
    protected OrderListAdapter getAdapter() {
        // The adapter is built over mDatas, so appending to or clearing that list and then calling
        // notifyDataSetChanged is how the rows change.
        return new OrderListAdapter(mDatas, getActivity());
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * Latest list reply; setUserVisibleHint also reads it to decide whether to show the settlement
     * view.
     */
    private UnSettlementBean mUnSettlementBean;
    /**
     * Built on the first doRequest and reused for every later page and reload.
     */
    private JsonCallback mJsonCallback;

    @Override
    protected void doRequest() {
        if (mJsonCallback == null) {
            mJsonCallback = new JsonCallback(UnSettlementBean.class) {
                @Override
                public void onSuccess(Object o, Call call, Response response) {
                    mUnSettlementBean = (UnSettlementBean) o;
                    if (null != mUnSettlementBean && 200 == mUnSettlementBean.getStatus()) {
                        if (mUnSettlementBean.getResult() != null) {
                            // A successful reply whose list is missing or empty changes nothing,
                            // so rows loaded earlier stay on screen.
                            if (mUnSettlementBean != null && mUnSettlementBean.getResult() != null && mUnSettlementBean.getResult().getList() != null && mUnSettlementBean.getResult().getList().size() > 0) {
                                // Example: a reply with 10 items while mPage is 1 passes 2 and 10
                                // to the load-more check, then the 10 items are appended.
                                checkAdapterLoadMoreStatus(mPage + 1, mUnSettlementBean.getResult().getList().size());
                                mDatas.addAll(mUnSettlementBean.getResult().getList());
                                mAdapter.notifyDataSetChanged();
                                ((SettlementActivity) getActivity()).mApplySettlement.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Any non-200 status empties the list and uses the server message as the
                        // empty-state text; a reply that parses to nothing uses the network error.
                        String msg = null == mUnSettlementBean ? AppContext.resources().getString(R.string.common_net_error) : mUnSettlementBean.getMsg();
                        ToastUtil.showTextToast("" + msg);
                        setMsg(msg);
                        checkAdapterLoadMoreStatus(0);
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onAfter(@Nullable Object o, @Nullable Exception e) {
                    super.onAfter(o, e);
                    // Ends the refresh indicator started before this request, such as the one from
                    // showSucsessDialog.
                    closeRefreshing();
                }

            };
        }
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            // The current page number goes with each request; a BaseException while reading the
            // session id or sending is only logged.
            AppContext.getApi().getUnSettlementList(sessionId, mPage, mJsonCallback);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

}
