package com.veltevik.gelato.android.utils

import java.text.DecimalFormat

/**
 * Formats counts with thousands separators, e.g. 12345 -> "12,345"; null gives "0".
 */
object DecimalFormatUtils {
    @JvmStatic
    fun format(number: Number?): String = DecimalFormat("#,##0").format(number ?: 0)
}
