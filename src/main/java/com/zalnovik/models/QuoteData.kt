/*
 * Holds one quote as a non-null text string paired with its author.
 */
package com.zalnovik.models

data class QuoteData(val text: String, val author: String)
