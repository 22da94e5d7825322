// Stand-in for the vendor media picker's ImageLoadListener: told when a long image starts and ends loading.
package com.milavia.app.mediapicker.listener;

public interface ImageLoadListener {
    void onLoadStart();
    void onLoadFinish();
}
