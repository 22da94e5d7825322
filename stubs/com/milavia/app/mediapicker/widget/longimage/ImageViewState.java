// Stand-in for the vendor media picker's longimage.ImageViewState (scale, centre, orientation to restore);
// the stand-in view has no zoom, so there is nothing to restore.
package com.milavia.app.mediapicker.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) { }
}
