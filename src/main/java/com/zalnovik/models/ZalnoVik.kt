/*
 * Holds one serializable record of text fields plus two optional quote fields.
 */
package com.zalnovik.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input without a key yields an empty string, or null
 * for the quote fields.
 */
@Serializable
data class ZalnoVik(
    val sign: String = "",
    val date: String = "",
    val finance: String = "",
    val health: String = "",
    val love: String = "",
    val general: String = "",
    val numbers: String = "",
    val colors: String = "",
    val compat: String = "",
    val compat_health: String = "",
    val compat_love: String = "",
    val quote: String? = null,
    val quote_author: String? = null
)
