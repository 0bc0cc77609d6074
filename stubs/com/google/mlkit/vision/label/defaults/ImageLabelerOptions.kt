/*
 * Stand-in for ML Kit's default labeller options (an on-device model's SDK, not served here): the
 * confidence below which the stand-in labeller drops a label (0.5 unless set, as in the library).
 */
package com.google.mlkit.vision.label.defaults

class ImageLabelerOptions private constructor(internal val confidenceThreshold: Float) {
    class Builder {
        private var confidenceThreshold = 0.5f

        fun setConfidenceThreshold(confidenceThreshold: Float) = apply { this.confidenceThreshold = confidenceThreshold }

        fun build() = ImageLabelerOptions(confidenceThreshold)
    }
}
