// Stand-in for the vendor media picker's MediaUtils.
package com.milavia.app.mediapicker.util;

public class MediaUtils {
    /** A long image is more than three times as tall as it is wide. */
    public static boolean isLongImage(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
