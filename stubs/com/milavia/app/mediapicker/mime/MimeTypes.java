// Stand-in for the vendor media picker's MimeTypes.
package com.milavia.app.mediapicker.mime;

import java.util.Arrays;
import java.util.List;

public class MimeTypes {
    public static List<String> all() { return Arrays.asList("image/*", "video/*"); }
}
