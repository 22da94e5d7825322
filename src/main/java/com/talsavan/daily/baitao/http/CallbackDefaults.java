package com.talsavan.daily.baitao.http;

/**
 * Default handling of a parsed reply: a non-200 envelope goes to onFailure as a FunException
 * carrying the server code and messageInfo. A 200 envelope is left to onSuccess.
 */
public class CallbackDefaults {

    public static <T> void onError(ResponseCallback<T> callback, ApiResponse<T> response) {
        if (response != null && response.isSuccess()) {
            return;
        }
        ApiResponse<T>.ResponseStatus status = response == null ? null : response.status;
        callback.onFailure(status == null ? null : new FunException(String.valueOf(status.code), status.message), false);
    }

    public static <T> void handleError(ResponseCallback<T> callback, ApiResponse<T> response) {
        onError(callback, response);
    }
}
