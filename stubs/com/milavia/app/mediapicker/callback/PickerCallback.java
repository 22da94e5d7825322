// Stand-in for the vendor media picker's PickerCallback.
package com.milavia.app.mediapicker.callback;

import java.util.List;

public interface PickerCallback<T> {
    void onCancel();
    void onResult(List<T> result);
}
