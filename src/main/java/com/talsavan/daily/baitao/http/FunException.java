/*
 * A checked exception carrying a code and message in its own fields; Exception.getMessage stays
 * null because nothing is passed to super.
 */
package com.talsavan.daily.baitao.http;

public class FunException extends Exception {
    public String code;
    public String message;

    public FunException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
