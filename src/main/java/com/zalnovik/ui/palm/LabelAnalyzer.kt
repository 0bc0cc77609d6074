/*
 * Turns camera frames into a palm or no verdict. Each frame becomes a bitmap and goes through the
 * ML Kit on-device labeler, which keeps labels at 0.7 confidence or above. The result LiveData is
 * then set to "palm" when any label contains "hand", and to "no" otherwise. Failures are logged
 * and, when they carry a message, shown as a toast.
 */
package com.zalnovik.ui.palm

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.widget.Toast

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.zalnovik.utils.ImageUtils
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions

import timber.log.Timber

class LabelAnalyzer(
        private val context: Context,
        lifecycle: Lifecycle,
        private val result: MutableLiveData<String>
) : ImageAnalysis.Analyzer {
    private val detector = ImageLabeling.getClient(ImageLabelerOptions.Builder()
            .setConfidenceThreshold(0.7f)
            .build())

    /**
     * ML Kit labelers are lifecycle observers, so the detector is closed when this lifecycle is
     * destroyed.
     */
    init {
        lifecycle.addObserver(detector)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val bitmap = ImageUtils.convertYuv420888ImageToBitmap(mediaImage)
            // Rotation is applied by rotateAndCrop and the InputImage is built with 0 degrees, so
            // ML Kit adds no second rotation; the crop rect covers the whole frame.
            val image = ImageUtils.rotateAndCrop(
                bitmap, rotation, Rect(0, 0, mediaImage.width, mediaImage.height)
            )
            // The frame is closed only when labeling completes, so a keep-only-latest analysis
            // waits for this frame before delivering the next.
            recognizeLabelOnDevice(InputImage.fromBitmap(image, 0)).addOnCompleteListener { imageProxy.close() }
        }
    }

    private fun recognizeLabelOnDevice(image: InputImage): Task<List<ImageLabel>> {
        return detector.process(image)
                .addOnSuccessListener { labels ->
                    processLabelingResult(labels)
                }
                .addOnFailureListener { e -> // Task failed with an exception
                    Timber.e(e, "Text recognition error")
                    val message = getErrorMessage(e)
                    message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
    }

    private fun processLabelingResult(labels: List<ImageLabel>) {
        var isHand = false
        for (label in labels) {
            Timber.d("processLabelingResult: ${label.text}")
            if (label.text.lowercase().contains("hand")) {
                isHand = true
            }
        }
        // An empty label list gives "no"; success listeners run on the main thread, which setting
        // value requires.
        result.value = if (isHand) "palm" else "no"
    }

    /**
     * UNAVAILABLE maps to a fixed message; any other exception yields its own message, which may
     * be null, and then no toast is shown.
     */
    private fun getErrorMessage(e: Exception): String? {
        return (e as? MlKitException)?.let {
            when (it.errorCode) {
                MlKitException.UNAVAILABLE -> "Waiting for text recognition model to be downloaded"
                else -> e.message
            }
        } ?: e.message
    }
}
