// Stand-in for the vendor media picker's ImageLoader: the app supplies the image loading (GlideImageLoader).
package com.milavia.app.mediapicker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.milavia.app.mediapicker.listener.ImageLoadListener;
import com.milavia.app.mediapicker.widget.longimage.SubsamplingScaleImageView;

public interface ImageLoader {
    void loadBitmap(Context context, String sourceUrl, ImageView imageView);
    void loadLongImage(Context context, String sourceUrl, ImageView smallImageView, SubsamplingScaleImageView longImageView, ImageLoadListener loadListener);
    void loadCircleImage(Context context, String sourceUrl, ImageView imageView);
    void loadImage(Context context, String sourceUrl, ImageView imageView);
    void loadThumbnail(Context context, String sourceUrl, ImageView imageView);
}
