/*
 * Implements the media picker's ImageLoader with Glide through a lazily created singleton. Plain
 * loads go straight into the ImageView. The long-image path decodes a bitmap first, then decides
 * by the bitmap's width and height whether to show it in the zoomable subsampling view or in the
 * ordinary ImageView. An optional listener is told when loading starts and ends, whether it
 * succeeded or failed.
 */
package com.talsavan.daily.baitao.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.milavia.app.mediapicker.listener.ImageLoadListener;
import com.milavia.app.mediapicker.loader.ImageLoader;
import com.milavia.app.mediapicker.util.MediaUtils;
import com.milavia.app.mediapicker.widget.longimage.ImageSource;
import com.milavia.app.mediapicker.widget.longimage.ImageViewState;
import com.milavia.app.mediapicker.widget.longimage.SubsamplingScaleImageView;
import com.talsavan.daily.baitao.R;

public class GlideImageLoader implements ImageLoader {

    private static GlideImageLoader instance;

    private GlideImageLoader() {

    }

    /**
     * Uses double-checked locking so that the lock is only taken while the instance is still null.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBitmap(@NonNull Context context, @NonNull String sourceUrl, @NonNull ImageView imageView) {
        Glide.with(context).load(sourceUrl).into(imageView);
    }

    @Override
    public void loadLongImage(@NonNull Context context, @NonNull String sourceUrl, @NonNull ImageView smallImageView, SubsamplingScaleImageView longImageView, ImageLoadListener loadListener) {
        // Loads as a Bitmap because the dimensions are needed to choose between the two views.
        Glide.with(context).asBitmap().load(sourceUrl).into(new ImageViewTarget<Bitmap>(smallImageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The finish callback fires before the null check, so the listener is notified
                // even when no bitmap arrives.
                if (loadListener != null) {
                    loadListener.onLoadFinish();
                }
                //长图宽高比超过这个值，启用长图
                if (resource != null) {
                    boolean useBigImage = MediaUtils.isLongImage(resource.getWidth(), resource.getHeight());
                    // Exactly one of the two views is left visible.
                    longImageView.setVisibility(useBigImage ? View.VISIBLE : View.GONE);
                    smallImageView.setVisibility(useBigImage ? View.GONE : View.VISIBLE);
                    if (useBigImage) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        // The decoded bitmap is handed over directly, so the long view shows the
                        // same image without loading it again.
                        longImageView.setImage(ImageSource.fromBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        smallImageView.setImageBitmap(resource);
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load still reports finish, so any start/finish pairing the listener
                // relies on stays balanced.
                if (loadListener != null) {
                    loadListener.onLoadFinish();
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (loadListener != null) {
                    loadListener.onLoadStart();
                }
            }
        });
    }

    @Override
    public void loadCircleImage(@NonNull Context context, @NonNull String sourceUrl, @NonNull ImageView imageView) {
        // override(180, 180) combined with sizeMultiplier(0.5f) makes Glide request 90 by 90
        // pixels, centre-cropped, with a rounded placeholder shown until the load ends.
        Glide.with(context).asBitmap().load(sourceUrl).override(180, 180).centerCrop().sizeMultiplier(0.5f).apply(new RequestOptions().placeholder(R.drawable.placeholder_round))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the bitmap so it can be drawn with rounded corners. A radius of 8
                        // is in pixels, so the corners look smaller on denser screens.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String sourceUrl, @NonNull ImageView imageView) {
        // Behaves the same as loadBitmap: the source is loaded straight into the view at Glide's
        // default size.
        Glide.with(context).load(sourceUrl).into(imageView);
    }

    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull String sourceUrl, @NonNull ImageView imageView) {
        // Thumbnails are centre-cropped to 200 by 200 pixels, with a placeholder shown while
        // loading.
        Glide.with(context).load(sourceUrl).override(200, 200).centerCrop().apply(new RequestOptions().placeholder(R.drawable.ic_placeholder))
                .into(imageView);
    }
}
