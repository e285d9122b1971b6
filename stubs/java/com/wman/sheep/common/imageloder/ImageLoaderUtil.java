// Stand-in for the private framework com.wman.sheep (image loading): hands the ImageLoader to Glide.
package com.wman.sheep.common.imageloder;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImageLoaderUtil {

    private static final ImageLoaderUtil sInstance = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return sInstance;
    }

    public void loadImage(Context context, ImageLoader loader) {
        Glide.with(context).load(loader.getUrl()).dontAnimate().into(loader.getImgView());
    }
}
