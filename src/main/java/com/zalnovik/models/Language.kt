/*
 * Wraps a single locale string in a value type with structural equality.
 */
package com.zalnovik.models

data class Language (

        val locale: String

)
