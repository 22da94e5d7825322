package com.talsavan.daily.baitao.http;

import androidx.annotation.Nullable;

public interface ResponseCallback<T> {
    /**
     * data may be null, as with Void endpoints.
     */
    void onSuccess(@Nullable T data);

    void onError(ApiResponse<T> response);

    /**
     * t may be null.
     */
    void onFailure(@Nullable Throwable t, boolean isNetworkError);
}
