/*
 * Receives API outcomes: a payload on success, the whole envelope on error, or a throwable flagged
 * as a network failure.
 */
package com.talsavan.daily.baitao.http;

import androidx.annotation.Nullable;

public interface ResponseCallback<T> {
    void onSuccess(@Nullable T data);

    default void onError(ApiResponse<T> response) {
        CallbackDefaults.onError(this, response);
    }

    void onFailure(@Nullable Throwable t, boolean isNetworkError);
}
