/*
 * Stand-in for CameraX's ImageProxy (a device, not rebuilt here): a frame of the stand-in camera,
 * its image a YUV_420_888 android.media.Image made from the scene Bitmap (see FrameImage), upright
 * (rotationDegrees 0).
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.media.Image
import java.util.concurrent.atomic.AtomicBoolean

interface ImageInfo {
    val rotationDegrees: Int
}

/**
 * The library's ImageProxy also exposes width, height, format and planes; this stub offers only
 * these.
 */
interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo

    override fun close()
}

internal class FrameProxy(frame: Bitmap, private val onClose: () -> Unit) : ImageProxy {
    private val closed = AtomicBoolean()
    override val image: Image = FrameImage(frame)
    override val imageInfo = object : ImageInfo {
        override val rotationDegrees = 0
    }

    override fun close() {
        if (closed.compareAndSet(false, true)) {
            image.close()
            onClose()
        }
    }
}
