/*
 * Stand-in for ML Kit's InputImage (an on-device model's SDK, not served here): a Bitmap handed to
 * the stand-in labeller.
 */
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(internal val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
