/*
 * Stand-in for CameraX's PreviewView (a device, not rebuilt here): shows the stand-in camera's
 * scene, centre-cropped, once a bound Preview is given this view's surface provider.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val screen = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(screen, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun createSurfaceProvider() = Preview.SurfaceProvider { screen.setImageBitmap(it) }
}
