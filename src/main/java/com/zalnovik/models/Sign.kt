/*
 * Describes a sign by key, title, dates and icon ids; smallestIcon is mutable and defaults to -1.
 */
package com.zalnovik.models

data class Sign(val key: String, val title: String, val dates: String, val icon: Int, val smallIcon: Int, var smallestIcon: Int = -1)
