/*
 * Stand-in for CameraX's ImageCapture (a device, not rebuilt here): takePicture writes the bound
 * camera's scene Bitmap as a JPEG to the options' file and calls back on the given executor.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {

    class Builder {
        fun setTargetRotation(rotation: Int) = this

        fun build() = ImageCapture()
    }

    /**
     * Only a File target is accepted here; the library's options can also name an OutputStream or
     * a MediaStore location.
     */
    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults internal constructor(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val frame = camera?.frame
        executor.execute {
            if (frame == null) {
                callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a camera", null))
                return@execute
            }
            try {
                FileOutputStream(options.file).use {
                    if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, it)) throw IOException("JPEG encoding failed")
                }
            } catch (e: IOException) {
                callback.onError(ImageCaptureException(ERROR_FILE_IO, "Cannot save the photo to ${options.file}", e))
                return@execute
            }
            callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
        }
    }

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) :
    Exception(message, cause)
