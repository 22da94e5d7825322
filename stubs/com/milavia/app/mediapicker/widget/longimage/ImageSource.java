// Stand-in for the vendor media picker's longimage.ImageSource (a fork of subsampling-scale-image-view's).
package com.milavia.app.mediapicker.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) { this.bitmap = bitmap; }

    public static ImageSource fromBitmap(Bitmap bitmap) { return new ImageSource(bitmap); }
}
