/*
 * Stand-in for CameraX's camera selection types (a device, not rebuilt here): the stand-in device
 * has a single back camera, see androidx.camera.lifecycle.ProcessCameraProvider.
 */
package androidx.camera.core

object AspectRatio {
    const val RATIO_4_3 = 0
    const val RATIO_16_9 = 1
}

class CameraSelector private constructor(internal val lensFacing: Int?) {

    class Builder {
        private var lensFacing: Int? = null

        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }

        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}

/** What bindToLifecycle returns; the callers use none of its controls. */
class Camera internal constructor()
