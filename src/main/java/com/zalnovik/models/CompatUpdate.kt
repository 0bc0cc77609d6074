/*
 * Holds one rating with text and ratings lists that default to empty.
 */
package com.zalnovik.models

data class CompatUpdate(
	val rating: Int,
	val text: List<String> = arrayListOf(),
	val ratings: List<Int> = arrayListOf()
)
