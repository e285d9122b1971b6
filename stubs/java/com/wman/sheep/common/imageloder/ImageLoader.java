// Stand-in for the private framework com.wman.sheep (image request): an url and the ImageView to fill.
package com.wman.sheep.common.imageloder;

import android.widget.ImageView;

public class ImageLoader {

    private final String url;
    private final ImageView imgView;

    private ImageLoader(Builder builder) {
        url = builder.url;
        imgView = builder.imgView;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public static class Builder {
        private String url;
        private ImageView imgView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
