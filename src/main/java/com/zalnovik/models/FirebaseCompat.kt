/*
 * Pairs two sign names with marriage and luck texts; every field has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.zalnovik.models

data class FirebaseCompat(
    val sign1: String = "",
    val sign2: String = "",
    val marriage: String = "",
    val luck: String = ""
)
