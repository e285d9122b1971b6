/*
 * Binds each activity product row. A row shows its image scaled to the screen width, its title and
 * time, a status label, and buttons whose visibility depends on the status. The delete button asks
 * for confirmation and the down button acts at once. Both call updateStatus, which sends the new
 * status through the API and, on a "success" reply, posts a BaseEvent of type 101 on the default
 * EventBus. These actions never change the adapter's own list; notifyDataSetChanged only rebinds
 * the items it already holds.
 */
package com.fentatia.biz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.ActiveBean;
import com.fentatia.biz.bean.ActiveStatesBean;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.utils.DensityUtil;
import com.wman.sheep.common.utils.StringUtils;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.rvadapter.BaseQuickAdapter;
import com.wman.sheep.rvadapter.BaseViewHolder;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ActiveListAdapter extends BaseQuickAdapter<ActiveBean.ResultBean.ProductsBean, BaseViewHolder> {
    /**
     * Used for dialogs, the screen width and the DialogCallback. It is cast to Activity, so it
     * must be one.
     */
    private Context mContext;

    public ActiveListAdapter(@Nullable List<ActiveBean.ResultBean.ProductsBean> data, Context mcontext) {
        super(R.layout.common_active_item, data);
        mContext = mcontext;
    }

    /**
     * Maps the four known status codes, ignoring case, to display labels; for example, "offline"
     * becomes "已下线". Any other code is returned unchanged, and status must be non-null.
     */
    private String activeState(String status) {
        if (status.equalsIgnoreCase("Audited")) {
            status = "已通过";
        } else if (status.equalsIgnoreCase("ToBeAudited")) {
            status = "待审计";
        } else if (status.equalsIgnoreCase("Offline")) {
            status = "已下线";
        } else if (status.equalsIgnoreCase("VirtuallyRemoved")) {
            status = "已删除";
        }

        return status;
    }

    private void updateStatus(String leo_id, String state) {
        DialogCallback callback = new DialogCallback((Activity) mContext, ActiveStatesBean.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                ActiveStatesBean bean = (ActiveStatesBean) o;
                // Only the exact string "success" triggers the toast and event; any other reply
                // shows nothing.
                if (bean.getStatus().equals("success")) {
                    ToastUtil.showTextToast("修改状态成功!");
                    BaseEvent event = new BaseEvent();
                    // The event carries only its type, 101. Reacting to the change is left to
                    // EventBus subscribers.
                    event.setEventType(101);
                    EventBus.getDefault().post(event);

                }
            }
        };
        AppContext.getApi().updateStatus(leo_id, state, callback);
    }

    /**
     * A new listener is built for each bind so it captures that row's leo_id. The item is marked
     * VirtuallyRemoved only after the user confirms.
     */
    private View.OnClickListener delete(final String leo_id) {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确认删除活动吗？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        updateStatus(leo_id, "VirtuallyRemoved");
                        // This runs right after the request is sent and before any reply, so rows
                        // are rebound with their current data.
                        notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //按钮事件
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        };

        return listener;
    }

    /**
     * Takes the item offline immediately, with no confirmation.
     */
    private View.OnClickListener down(final String leo_id) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatus(leo_id, "Offline");
                notifyDataSetChanged();
            }
        };
        return listener;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ActiveBean.ResultBean.ProductsBean item, int position) {
        List<String> img_value = item.getImg_value();
        // The image and the container height are set only when a first image URL exists.
        if (img_value != null && img_value.size() > 0 && img_value.get(0) != null) {
            String image = img_value.get(0);
            helper.setUrlImageView(R.id.active_image, image, R.drawable.placeholder)
                    .setLayoutParams(R.id.rl_layout,
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    DensityUtil.getScreenWidth((Activity) mContext) * 480 / 640)
                    );
        }
        final String leo_id = item.getLeo_id();
        final String status = item.getStatusX();
        // Offline rows hide the down button and show the delete button and the status bar. The
        // offline reason goes into tv_offine_desc; a null reason appears as "null" because of the
        // + "".
        if (status.equalsIgnoreCase("Offline")) {
            helper.setVisible(R.id.active_down, false)
                    .setText(R.id.tv_offine_desc, item.getOffline_reason() + "")
                    .setVisible(R.id.active_delete, true)
                    .setVisible(R.id.active_statusBar, true);

            // When a reason exists, tapping the status bar opens a dialog showing it. Otherwise an
            // empty listener replaces any listener left on a reused holder.
            if (!StringUtils.isEmpty(item.getOffline_reason())) {
                helper.setVisible(R.id.tv_offine_reason, true)
                        .setOnClickListener(R.id.active_statusBar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_offline_reason) {
                                    @Override
                                    public void convert(DialogViewHolder holder) {
                                        holder.setText(R.id.tv_offine_reason, item.getOffline_reason())
                                                .setOnClick(R.id.cancel, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dismiss();
                                                    }
                                                });

                                    }
                                };
                                dialog.showDialog();
                            }
                        });

            } else {
                helper.setVisible(R.id.tv_offine_reason, false)
                        .setOnClickListener(R.id.active_statusBar, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
            }
        } else if (status.equalsIgnoreCase("VirtuallyRemoved")) {
            // Virtually removed rows offer no actions, so all four views are hidden.
            helper.setVisible(R.id.active_down, false)
                    .setVisible(R.id.active_delete, false)
                    .setVisible(R.id.tv_offine_reason, false)
                    .setVisible(R.id.active_statusBar, false);
        } else {
            // Every branch sets all four views, so a reused holder never keeps the visibility of
            // another row; the status bar's listener is cleared for the same reason.
            helper.setVisible(R.id.active_down, true)
                    .setVisible(R.id.active_delete, true)
                    .setVisible(R.id.tv_offine_reason, false)
                    .setVisible(R.id.active_statusBar, true)
                    .setOnClickListener(R.id.active_statusBar, null);
        }
        // Listeners are rebuilt on every bind so each one holds the leo_id of the item now shown.
        helper.setText(R.id.active_title, item.getTitle())
                .setText(R.id.active_time, item.getTime_desc())
                .setText(R.id.active_state, activeState(status))
                .setOnClickListener(R.id.active_delete, delete(leo_id))
                .setOnClickListener(R.id.active_down, down(leo_id));
    }


}
