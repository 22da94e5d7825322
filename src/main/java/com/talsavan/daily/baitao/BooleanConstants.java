/*
 * A mutable global debug flag that reads false until some code assigns it.
 */
package com.talsavan.daily.baitao;

public class BooleanConstants {
    public static boolean isDebug;
}
