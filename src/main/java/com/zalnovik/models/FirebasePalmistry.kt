/*
 * Holds the life, main and heart line texts for one sign; every field defaults to an empty string.
 */
package com.zalnovik.models

data class FirebasePalmistry(
    val life_line: String = "",
    val main_line: String = "",
    val heart_line: String = "",
    val sign: String = ""
)
