/*
 * Stand-in for CameraX's ImageAnalysis (a device, not rebuilt here): while bound to a started
 * lifecycle, each request (binding, setting an analyzer, the lifecycle starting again, a new test
 * scene) sends up to FRAMES_PER_REQUEST frames of the camera's scene to the analyzer on its
 * executor, one at a time: the next follows FRAME_INTERVAL_MS after the analyzer closes the last
 * one (the library's keep-only-latest behaviour). It stops when the budget is spent, the analyzer
 * is cleared, or the use case is unbound.
 */
package androidx.camera.core

import android.os.Handler
import android.os.Looper
import android.util.Size
import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {

    interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private val main = Handler(Looper.getMainLooper())
    private var analyzer: Analyzer? = null
    private var executor: Executor? = null
    private var framesLeft = 0
    private var inFlight = false

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
        onActive()
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    override fun onActive() {
        framesLeft = FRAMES_PER_REQUEST
        if (!inFlight) nextFrame()
    }

    private fun nextFrame() {
        val camera = camera
        val analyzer = analyzer
        val executor = executor
        if (camera == null || !camera.isRunning || analyzer == null || executor == null || framesLeft <= 0) return
        framesLeft--
        inFlight = true
        val proxy = FrameProxy(camera.frame) {
            main.postDelayed({ inFlight = false; nextFrame() }, FRAME_INTERVAL_MS)
        }
        executor.execute { analyzer.analyze(proxy) }
    }

    class Builder {
        fun setTargetResolution(resolution: Size) = this

        fun setTargetRotation(rotation: Int) = this

        /**
         * Every strategy acts as keep-only-latest here; the library can also block the producer.
         */
        fun setBackpressureStrategy(strategy: Int) = this

        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        /**
         * The library keeps delivering frames while the lifecycle is started; this stub stops
         * after this many per request.
         */
        private const val FRAMES_PER_REQUEST = 30
        private const val FRAME_INTERVAL_MS = 100L
    }
}
