/*
 * Formats a Float with a FloatFormat pattern in the default locale. For example, 3.14159 with
 * TwoDigits gives "3.14".
 */
package com.quaderio.android.model.utility.java.extensions

import android.annotation.SuppressLint
import java.text.DecimalFormat

@SuppressLint("DefaultLocale")
fun Float.formatToPattern(pattern: FloatFormat): String =
    DecimalFormat(pattern.pattern).format(this)
