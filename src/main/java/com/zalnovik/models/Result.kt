/*
 * Models an outcome as either Success carrying non-null data or Error carrying an exception.
 */
package com.zalnovik.models

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Because T is covariant, Error's Result<Nothing> can stand in for any Result<T>.
     */
    data class Error(val exception: Exception) : Result<Nothing>()
}
