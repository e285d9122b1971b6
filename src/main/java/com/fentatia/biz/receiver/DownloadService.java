/*
 * Bound service that downloads one file from the URL passed in the binding intent and shows an
 * ongoing notification while it runs. On success it notifies registered callbacks and opens the
 * system installer for the file. A client binds, optionally adds callbacks through DownloadBinder,
 * then calls start. The URL and title are set only in onBind, so start has nothing to fetch until
 * a bind has happened.
 */
package com.fentatia.biz.receiver;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.wman.sheep.okhttputils.OkHttpUtils;
import com.wman.sheep.okhttputils.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载新版本安装包，下载完成后打开安装界面
 */
public class DownloadService extends Service {

    /**
     * The notification is posted and cancelled with this same id, so both calls must use this
     * constant.
     */
    private static final int NOTIFY_ID = 0x1001;

    private String mDownloadUrl;
    private String mTitle;
    private List<AppContext.ICallbackResult> mCallbacks = new ArrayList<>();
    private DownloadBinder mBinder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        mDownloadUrl = intent.getStringExtra("download_url");
        mTitle = intent.getStringExtra("title");
        return mBinder;
    }

    public class DownloadBinder extends Binder {

        public void addCallback(AppContext.ICallbackResult callback) {
            mCallbacks.add(callback);
        }

        public void start() {
            download();
        }
    }

    private void download() {
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Progress is indeterminate because the total size is not known when the notification is
        // posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_icon)
                .setContentTitle(mTitle)
                .setContentText("正在下载...")
                .setTicker("开始下载")
                .setOngoing(true)
                .setProgress(0, 0, true);
        manager.notify(NOTIFY_ID, builder.build());

        OkHttpUtils.get(mDownloadUrl).execute(new FileCallback(AppConfig.DEFAULT_SAVE_FILE_PATH, mTitle) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Callbacks run before the installer opens and receive the downloaded File as
                // their Object argument.
                for (AppContext.ICallbackResult callback : mCallbacks) {
                    callback.OnBackResult(file);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // A service has no task of its own, so starting an activity from it needs
                // NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onAfter(@Nullable File file, @Nullable Exception e) {
                super.onAfter(file, e);
                // Cancelled here rather than in onSuccess because this hook also receives the
                // failure exception.
                manager.cancel(NOTIFY_ID);
            }
        });
    }
}
