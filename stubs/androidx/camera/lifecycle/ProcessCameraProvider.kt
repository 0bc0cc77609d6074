/*
 * Stand-in for CameraX's ProcessCameraProvider (a device, not rebuilt here): one back camera whose
 * scene is a Bitmap, by default a plain skin-toned frame (as if a palm filled the view); tests set
 * another through testFrame. Bound use cases see the scene while the owner's lifecycle is started;
 * all are unbound when it is destroyed.
 */
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.VisibleForTesting
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()
    private var owner: LifecycleOwner? = null
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> activate()
            Lifecycle.Event.ON_DESTROY -> unbindAll()
            else -> Unit
        }
    }

    internal val isRunning get() = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
    internal val frame: Bitmap get() = testFrame ?: defaultFrame

    /** Must be called on the main thread, like the library's. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        // The library also throws when a selector matches no camera, and this stub's device has no
        // front camera, so front-facing requests always fail here.
        require(cameraSelector.lensFacing != CameraSelector.LENS_FACING_FRONT) { "No front camera on this device" }
        // Here one owner governs every bound use case, and a new owner takes over those already
        // bound; the library keeps use cases per owner and throws if one is already bound to
        // another owner.
        if (owner !== lifecycleOwner) {
            owner?.lifecycle?.removeObserver(observer)
            owner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
        }
        useCases.filterNotNull().filter { it !in bound }.forEach {
            it.camera = this
            bound += it
            if (isRunning) it.onActive()
        }
        return Camera()
    }

    fun unbindAll() {
        bound.forEach { it.camera = null }
        bound.clear()
        owner?.lifecycle?.removeObserver(observer)
        owner = null
    }

    private fun activate() {
        if (isRunning) bound.toList().forEach { it.onActive() }
    }

    /** Already complete, as the provider needs no start-up here. */
    private class Done<T>(private val value: T) : ListenableFuture<T> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get() = value
        override fun get(timeout: Long, unit: TimeUnit) = value
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }
        private val defaultFrame by lazy {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(224, 172, 140)) }
        }

        /**
         * Test-only: the scene the camera sees (null: the default frame). Set it on the main
         * thread; a running camera then shows and analyses it at once.
         */
        @VisibleForTesting
        @JvmStatic
        var testFrame: Bitmap? = null
            set(value) {
                field = value
                instance.activate()
            }

        /**
         * The context is ignored here; the library uses it to initialize CameraX.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Done(instance)
    }
}
