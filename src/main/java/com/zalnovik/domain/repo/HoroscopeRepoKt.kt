@file:JvmName("HoroscopeRepoKt")

package com.zalnovik.domain.repo

const val KEY_SIGN = "sign"
const val KEY_DATE = "date"

internal fun toValidDate(value: Long): String {
    // Pads to two digits, so 5 gives "05" and 12 stays "12".
    return if (value < 10) "0$value" else value.toString()
}
