/*
 * Matches strings of exactly 11 digits that start with 1.
 */
package com.talsavan.daily.baitao.util

import java.util.regex.Pattern

object PhoneValidator {
    fun isValidPhone(str: String): Boolean {
        val pattern = Pattern.compile("^1\\d{10}$")
        return pattern.matcher(str).matches()
    }
}
