/*
 * Stand-in for ML Kit's on-device image labelling (a model, not shipped here). The labels come from
 * the pixels of the image handed in, by one rule: the share s of skin-toned pixels, sampled on a
 * grid of at most 64 x 64 points, where a pixel is skin-toned when R > 95, G > 40, B > 20,
 * max(R,G,B) - min(R,G,B) > 15, |R - G| > 15, R > G and R > B (Kovac, Peer and Solina's daylight
 * rule). The image gets "Hand" with confidence s and "Background" with confidence 1 - s; labels
 * below the options' threshold are dropped, the rest ordered by confidence.
 */
package com.google.mlkit.vision.label

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import java.io.Closeable

class ImageLabel(val text: String, val confidence: Float)

object ImageLabeling {
    @JvmStatic
    fun getClient(options: ImageLabelerOptions) = ImageLabeler(options.confidenceThreshold)
}

/** Closes itself when a lifecycle it observes is destroyed. */
class ImageLabeler internal constructor(private val confidenceThreshold: Float) : LifecycleEventObserver, Closeable {
    @Volatile
    private var closed = false

    fun process(image: InputImage): Task<List<ImageLabel>> {
        if (closed) return Tasks.forException(MlKitException("This labeler is already closed", MlKitException.UNAVAILABLE))
        val hand = skinShare(image.bitmap)
        val labels = listOf(ImageLabel("Hand", hand), ImageLabel("Background", 1f - hand))
            .filter { it.confidence >= confidenceThreshold }
            .sortedByDescending { it.confidence }
        return Tasks.forResult(labels)
    }

    override fun close() {
        closed = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) close()
    }

    private fun skinShare(bitmap: Bitmap): Float {
        val step = maxOf(1, maxOf(bitmap.width, bitmap.height) / 64)
        var total = 0
        var skin = 0
        for (y in 0 until bitmap.height step step) {
            for (x in 0 until bitmap.width step step) {
                val p = bitmap.getPixel(x, y)
                val r = Color.red(p)
                val g = Color.green(p)
                val b = Color.blue(p)
                total++
                if (r > 95 && g > 40 && b > 20 && maxOf(r, g, b) - minOf(r, g, b) > 15 &&
                    Math.abs(r - g) > 15 && r > g && r > b
                ) skin++
            }
        }
        return if (total == 0) 0f else skin.toFloat() / total
    }
}
