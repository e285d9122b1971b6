// Stand-in for the image-picker SDK's crop view (com.lzy.imagepicker): only the crop-box shape the app sets.
package com.lzy.imagepicker.view;

/**
 * This is a plain class whose Style has only RECTANGLE, unlike the library, where CropImageView is
 * an ImageView subclass and Style also offers CIRCLE.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
