// Stand-in for the vendor media picker's MediaItem: the picked file's path; processedPath after crop (none here).
package com.milavia.app.mediapicker.model;

public class MediaItem {
    private final String path;
    private final String processedPath;

    public MediaItem(String path, String processedPath) { this.path = path; this.processedPath = processedPath; }

    public String getPath() { return path; }

    public String getProcessedPath() { return processedPath; }

    @Override
    public String toString() { return "MediaItem{" + path + "}"; }
}
