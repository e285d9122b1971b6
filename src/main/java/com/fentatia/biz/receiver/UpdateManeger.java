/*
 * Compares the running version code with the one in an UpdateBean that was fetched before, and if
 * the remote one is higher shows a dialog with the release notes. Confirming binds
 * DownloadService, passing the download address and file name, and starts it through its binder.
 * checkUpdate runs the check only when the network type is not 0, and isShow decides whether being
 * up to date is reported with a toast. No request is made here, so the bean must already hold its
 * result and android parts.
 */
package com.fentatia.biz.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Html;
import android.view.View;

import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.UpdateBean;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;

public class UpdateManeger {
    /**
     * When true, a check that finds no newer version shows a toast; otherwise it stays silent.
     */
    private boolean isShow = false;
    /*上下文*/
    private Context mContext;
    private UpdateBean mUpdateBean;

    public UpdateManeger(Context mContext, boolean isShow, UpdateBean updateBean) {
        this.mContext = mContext;
        this.isShow = isShow;
        mUpdateBean = updateBean;

    }

    private void onFinshCheck() {
        if (haveNew()) {
            showUpdateInfo();
        } else if (isShow) {
            ToastUtil.showTextToast("已经是最新版本了哦");

        }
    }

    public boolean haveNew() {
        boolean haveNew = false;
        int curVersionCode = AppContext.getVersionCode();
        // Only a strictly higher remote code counts: current 12 against remote 13 is an update, 13
        // against 13 is not.
        if (curVersionCode < mUpdateBean.getResult().getAndroid().getVersionCode()) {
            haveNew = true;
        }
        return haveNew;
    }


    public void checkUpdate() {
        // A network type of 0 skips the check entirely, with no toast even when isShow is true.
        if (AppContext.getNetworkType() != 0) {
            onFinshCheck();
        }
    }


    private void showUpdateInfo() {
        CommonDialog dialog = new CommonDialog(mContext, R.layout.dialog_update) {
            @Override
            public void convert(DialogViewHolder holder) {
                // The notes are rendered as HTML; a null value becomes the text "null" through the
                // string concatenation.
                holder.setText(R.id.content, Html.fromHtml("" + mUpdateBean.getResult().getAndroid().getInfo()))
                        .setOnClick(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        }).setOnClick(R.id.trueBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The remote uri is a path appended to the fixed download host; a null or
                        // empty uri leaves the dialog open and does nothing.
                        if (mUpdateBean.getResult().getAndroid().getUri() != null && !mUpdateBean.getResult().getAndroid().getUri().isEmpty()) {
                            String url = "https://download-api.example" + mUpdateBean.getResult().getAndroid().getUri();
                            String name = "懒人周末商家.apk";
                            openDownLoadService(mContext, url, name);
                            dismiss();
                        }
                    }
                });
            }
        };
        dialog.showDialog();
    }

    /**
     * 开启服务
     */
    public static void openDownLoadService(Context context, String downurl, String title) {
        AppContext.ICallbackResult callback = new AppContext.ICallbackResult() {
            @Override
            public void OnBackResult(Object s) {
            }
        };
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name,
                                           IBinder service) {
                // Once bound, the binder gets a callback that ignores its result and is then told
                // to start.
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.addCallback(callback);
                binder.start();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", downurl);
        intent.putExtra("title", title);
        // BIND_AUTO_CREATE creates the service if it is not running; the url and file name travel
        // as the "download_url" and "title" extras.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);

    }

}
