/*
 * Shortens an int count into a display string by scaling it by 1,000 (k), 10,000 (w) or
 * 100,000,000 (亿); values below 1,000, negatives included, stay as plain digits.
 */
package com.sytevio.yydj.common_utils.utils

import java.text.DecimalFormat

object CountFormatter {
    @JvmStatic
    fun formatCount(number: Int): String {
        return if (1000 <= number && number < 10000) {
            val f = number.toFloat() / 1000
            DecimalFormat("##.#").format(f.toDouble()) + "k"
        } else if (10000 <= number && number < 1000000) {
            val f = number.toFloat() / 10000
            DecimalFormat("##.#").format(f.toDouble()) + "w"
        } else if (1000000 <= number && number <= 99999999) {
            "${(number / 10000)}w"
        } else if (number > 99999999) {
            val f = number.toFloat() / 100000000
            DecimalFormat("##.#").format(f.toDouble()) + "亿"
        } else {
            number.toString()
        }
    }
}
