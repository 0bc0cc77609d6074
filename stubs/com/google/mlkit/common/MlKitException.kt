/*
 * Stand-in for ML Kit's MlKitException (an on-device model's SDK, not served here): the error a
 * closed labeller reports.
 */
package com.google.mlkit.common

class MlKitException(message: String, val errorCode: Int) : Exception(message) {
    companion object {
        const val UNAVAILABLE = 14
    }
}
