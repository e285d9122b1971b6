// Stand-in for the image-picker SDK (com.lzy.imagepicker): keeps the app's settings; ImageGridActivity picks one picture, no crop, no camera.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker mInstance;

    private ImageLoader mImageLoader;
    /**
     * These flags have no getters in this stub, unlike the library, whose ImagePicker exposes them
     * (isShowCamera, isCrop, isMultiMode and so on) for its picker screens.
     */
    private boolean mShowCamera;
    private boolean mCrop;
    private boolean mSaveRectangle;
    private boolean mMultiMode;
    private CropImageView.Style mStyle;
    private int mFocusWidth;
    private int mFocusHeight;
    private int mOutPutX;
    private int mOutPutY;

    public static synchronized ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        mSaveRectangle = saveRectangle;
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
    }

    public void setStyle(CropImageView.Style style) {
        mStyle = style;
    }

    public void setFocusWidth(int focusWidth) {
        mFocusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        mFocusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        mOutPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        mOutPutY = outPutY;
    }
}
