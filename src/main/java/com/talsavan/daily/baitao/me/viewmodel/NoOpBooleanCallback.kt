/*
 * Callback for requests whose Boolean result is ignored: success and failure do nothing, and only
 * errors go on to CallbackDefaults.onError.
 */
package com.talsavan.daily.baitao.me.viewmodel

import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.CallbackDefaults
import com.talsavan.daily.baitao.http.ResponseCallback

class NoOpBooleanCallback : ResponseCallback<Boolean?> {
    override fun onError(response: ApiResponse<Boolean?>) {
        CallbackDefaults.onError(this, response)
    }

    override fun onFailure(e: Throwable?, flag: Boolean) {
    }

    override fun onSuccess(result: Boolean?) {
    }
}
