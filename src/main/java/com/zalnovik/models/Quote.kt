/*
 * Pairs a quote's text with its author as an immutable value.
 */
package com.zalnovik.models

data class Quote(
        val text: String,
        val author: String
)
