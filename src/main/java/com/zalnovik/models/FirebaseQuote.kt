/*
 * Holds a sign's quote text and author with an integer date; every field has a default, the date
 * defaulting to zero.
 */
package com.zalnovik.models

data class FirebaseQuote(
    val sign: String = "",
    val text: String = "",
    val author: String = "",
    val date: Int = 0
)
