/*
 * Generic reply envelope that Gson fills from JSON: the payload comes from the result key and the
 * status block from the message key. Code 200 is the only success value, and isSuccess is false
 * when that block is missing.
 */
package com.talsavan.daily.baitao.http;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("result")
    public T data;

    @SerializedName("message")
    public ResponseStatus status;

    public class ResponseStatus {
        @SerializedName("code")
        public int code;

        @SerializedName("messageInfo")
        public String message;

        @SerializedName("serverTime")
        public long serverTime;

        public boolean isSuccess() {
            return code == 200;
        }
    }

    public T getData() {
        return data;
    }

    public long getServerTime() {
        return status.serverTime;
    }

    public boolean isSuccess() {
        return status != null && status.isSuccess();
    }


}
