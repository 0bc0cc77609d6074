/*
 * Stand-in for CameraX's use cases (a device, not rebuilt here): a use case bound by
 * ProcessCameraProvider sees the stand-in camera's scene, a Bitmap. Target aspect ratio, rotation
 * and resolution are accepted and not applied: the stand-in camera has one frame size, the
 * scene's, and delivers it upright.
 */
package androidx.camera.core

import android.graphics.Bitmap
import androidx.camera.lifecycle.ProcessCameraProvider

abstract class UseCase internal constructor() {
    /** The camera this use case is bound to; null while unbound. */
    internal var camera: ProcessCameraProvider? = null

    /** Called on the main thread when bound to a started lifecycle and whenever it starts again. */
    internal open fun onActive() {}
}

class Preview private constructor() : UseCase() {

    /** Where the preview shows the scene (the library hands out surfaces instead). */
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
        onActive()
    }

    override fun onActive() {
        val camera = camera ?: return
        surfaceProvider?.onFrame(camera.frame)
    }

    class Builder {
        fun setTargetAspectRatio(aspectRatio: Int) = this

        fun setTargetRotation(rotation: Int) = this

        fun build() = Preview()
    }
}
