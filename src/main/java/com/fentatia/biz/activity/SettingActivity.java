/*
 * Runs the account settings screen. It shows the avatar, a blurred copy of it as the header
 * background, the stored user name and the app version. The ImagePicker singleton is set up for
 * picking and cropping an avatar. A single @OnClick handler sends each row to another screen or to
 * a network action: check for updates, clear the image cache, log out. The avatar comes back
 * through onActivityResult, is uploaded with the stored session and user id, and on success is
 * shown straight from the local file. Session data is read from AppConfig, whose reads can throw
 * BaseException; each caller catches it and only prints it.
 */
package com.fentatia.biz.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.Login;
import com.fentatia.biz.bean.UpdateBean;
import com.fentatia.biz.delegate.SettingDelegate;
import com.fentatia.biz.receiver.UpdateManeger;
import com.fentatia.biz.utils.BlurTransformation;
import com.fentatia.biz.utils.GlideCacheUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.imageloder.ImageLoaderUtil;
import com.wman.sheep.common.utils.TDevice;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.okhttputils.callback.JsonCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivity extends BaseBackActivity<SettingDelegate> {

    @BindView(R.id.headImage)
    CircleImageView mHeadImage;
    @BindView(R.id.imageView)
    ImageView mHeadBg;
    @BindView(R.id.nikeName)
    TextView mNikeName;
    @BindView(R.id.version)
    TextView mVersion;

    /**
     * Request code that links the picker launched in onClick to its result in onActivityResult.
     */
    private final int IMAGE_PICKER = 3;

    @Override
    protected void initData() {
        // With no saved login, both image views fall back to bundled images. Otherwise the same
        // photo URL feeds the round avatar and the blurred background.
        Login login = AppConfig.getUserInfo();
        if (login != null) {
            String userHeadUrl = login.getResult().getBiz_photo();
            ImageLoaderUtil.getInstance().loadImage(AppContext.context(), new ImageLoader.Builder().url(userHeadUrl).imgView(mHeadImage).build());
            Glide.with(this)
                    .load(userHeadUrl)
                    .transform(new BlurTransformation(this, 100))
                    .crossFade()
                    .into(mHeadBg);
        } else {
            Glide.with(this)
                    .load(R.mipmap.phone3x)
                    .into(mHeadImage);
            Glide.with(this)
                    .load(R.mipmap.banner)
                    .transform(new BlurTransformation(this, 100))
                    .crossFade()
                    .into(mHeadBg);
        }
        try {
            // A read failure is only printed, so the label keeps its layout text; a stored null
            // becomes the text "null" through the string concatenation.
            String nikeName = AppConfig.getAppConfig().get(AppUserKey.USER_NAME);
            mNikeName.setText("" + nikeName);
        } catch (BaseException e) {
            e.printStackTrace();
        }
        // ImagePicker is a shared singleton, so these settings apply to every later picker launch
        // in the app. It allows single selection with a rectangular 800x800 crop box, and the
        // result is saved at 200x200 pixels.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(200);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);                         //保存文件的高度。单位像素
        mVersion.setText("当前版本：v" + TDevice.getVersionName());
    }

    @Override
    @OnClick({R.id.headImage, R.id.editPassword, R.id.userInfo, R.id.check_update, R.id.clearCache, R.id.exitApp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headImage:
                // The result comes back in onActivityResult, which checks this request code.
                startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.editPassword://编辑密码
                startAnimationActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.userInfo://编辑用户信息
                startAnimationActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.check_update://检查更新
                checkUpdate();
                break;
            case R.id.clearCache://清除缓存
                // The size is read before clearing, so the toast reports how much was removed
                // rather than what is left.
                String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                ToastUtil.showTextToast("已清除缓存" + cacheSize);
                break;
            case R.id.exitApp://退出应用
                userLogout();
                break;
            // The title bar back button also sends clicks here, through setLeftBackButton in
            // bindEventListener, and ends up in this branch.
            default:
                finishAnimationActivity();
                break;
        }

    }

    /**
     * Shows the update flow only when the response has a result, an Android entry and status 200;
     * any other response does nothing visible.
     */
    private void checkUpdate() {

        DialogCallback callback = new DialogCallback(this, UpdateBean.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                UpdateBean entity = (UpdateBean) o;

                if (entity != null && entity.getResult() != null) {
                    if (entity.getResult().getAndroid() != null && 200 == entity.getStatus()) {
                        new UpdateManeger(SettingActivity.this, true, entity).checkUpdate();
                    }
                }
            }
        };

        AppContext.getApi().checkUpdate(callback);
    }

    /**
     * The return to LoginActivity is done in onAfter, not onSuccess, which is empty. That step
     * clears every open activity before starting the login screen. If reading SESSION_ID throws,
     * neither the logout request nor the push unbinding takes place.
     */
    private void userLogout() {

        JsonCallback callback = new JsonCallback(BaseEntity.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
            }
            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                AppContext.getActivityManager().finishAllActivity();
                startAnimationActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        };
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            AppContext.getApi().userLogout(sessionId, callback);
            String userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
            MiPushClient.unsetUserAccount(mContext, userId, null);
        } catch (BaseException e) {
            e.printStackTrace();
        }

    }

    /**
     * On status 200 the avatar is loaded from the local file picked by the user rather than from
     * the server; any other status shows the server's message.
     */
    private void uploadHeadImg(final String picPath) {
        DialogCallback callback = new DialogCallback(this, BaseEntity.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                BaseEntity entity = (BaseEntity) o;
                if (200 == entity.getStatus()) {
                    ToastUtil.showTextToast("上传成功");
                    Glide.with(AppContext.context())
                            .load(new File(picPath))
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .crossFade()
                            .dontAnimate()
                            .into(mHeadImage);
                } else {
                    ToastUtil.showTextToast("" + entity.getMsg());
                }
            }
        };
        try {
            String sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            String userID = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
            AppContext.getApi().userUploadImage(sessionId, userID, picPath, callback);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter that lets ImagePicker draw thumbnails with Glide from local file paths. Only
     * displayImage does any work; preview and cache clearing are left empty.
     */
    public static class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            Glide.with(activity)
                    .load(new File(path))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .crossFade()
                    .dontAnimate()
                    .into(imageView);
        }

        @Override
        public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        }

        @Override
        public void clearMemoryCache() {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results coming from the picker are handled. When the picker returned no data or a
        // different request code, the "nothing picked" toast appears.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Single-select mode returns at most one item, so only the first one is
                    // uploaded.
                    uploadHeadImg(images.get(0).path);
                }
            } else {
                ToastUtil.showTextToast("你没有选择哦！");
            }
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("设置");
        getBaseTitleBar().setLeftBackButton("", this);
    }


    @Override
    protected Class<SettingDelegate> getDelegateClass() {
        return SettingDelegate.class;
    }
}
