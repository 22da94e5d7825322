// Stand-in for Fresco's entry point (its image pipeline needs native code): SimpleDraweeView loads through Glide,
// so initialize only keeps the configuration.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig config;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        config = imagePipelineConfig;
    }

    public static boolean hasBeenInitialized() {
        return config != null;
    }
}
