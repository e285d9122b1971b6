// Stand-in for the image-picker SDK's picked-image bean (com.lzy.imagepicker).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Only path is kept; the library's ImageItem also carries name, size, width, height, mimeType and
 * addTime.
 */
public class ImageItem implements Serializable {
    public String path;
}
