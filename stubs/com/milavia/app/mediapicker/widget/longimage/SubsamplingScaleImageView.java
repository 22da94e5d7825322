// Stand-in for the vendor media picker's long-image view (a fork of subsampling-scale-image-view): an ImageView
// showing the whole bitmap with the minimum scale type; the zoom gestures are not rebuilt.
package com.milavia.app.mediapicker.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    private static final int SCALE_TYPE_CENTER_INSIDE = 1, SCALE_TYPE_CENTER_CROP = 2, SCALE_TYPE_START = 4;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setQuickScaleEnabled(boolean enabled) { }

    public void setZoomEnabled(boolean enabled) { }

    public void setDoubleTapZoomDuration(int millis) { }

    public void setDoubleTapZoomDpi(int dpi) { }

    public void setMinimumScaleType(int type) {
        setScaleType(type == SCALE_TYPE_CENTER_CROP ? ScaleType.CENTER_CROP
                : type == SCALE_TYPE_START ? ScaleType.FIT_START : ScaleType.FIT_CENTER);
    }

    public void setImage(ImageSource source, ImageViewState state) { setImageBitmap(source.bitmap); }
}
