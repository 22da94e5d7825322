// Stand-in for Fresco's ImagePipelineConfig (see drawee/backends/pipeline/Fresco.java): the options the app sets.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {
    public final boolean downsampleEnabled;
    public final boolean resizeAndRotateEnabledForNetwork;

    private ImagePipelineConfig(Builder builder) {
        downsampleEnabled = builder.downsampleEnabled;
        resizeAndRotateEnabledForNetwork = builder.resizeAndRotateEnabledForNetwork;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private boolean downsampleEnabled;
        private boolean resizeAndRotateEnabledForNetwork;

        public Builder setDownsampleEnabled(boolean enabled) {
            downsampleEnabled = enabled;
            return this;
        }

        public Builder setResizeAndRotateEnabledForNetwork(boolean enabled) {
            resizeAndRotateEnabledForNetwork = enabled;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
