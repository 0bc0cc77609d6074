/*
 * ViewPager2 applies this to every attached page on each scroll frame, with position 0 for the
 * centred page and ±1 for its neighbours.
 */
package com.zalnovik.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages shrink and fade as they move away from the centre; pages more than one width away are
 * hidden.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1f || position > 1f) {
            // A page that comes back within range has its alpha recomputed below, so it does not
            // stay hidden.
            page.alpha = 0f
            return
        }
        // Scale falls linearly from 1 at the centre and stops at MIN_SCALE. Position 0.1 gives
        // 0.9, and 0.5 gives 0.85.
        val scale = max(MIN_SCALE, 1f - abs(position))
        val vertMargin = page.height * (1f - scale) / 2f
        val horzMargin = page.width * (1f - scale) / 2f
        // Shifts a shrunken page back toward the centre, so neighbours close the gap that the
        // scaling opens.
        page.translationX =
            if (position < 0f) horzMargin - vertMargin / 2f else -horzMargin + vertMargin / 2f
        page.scaleX = scale
        page.scaleY = scale
        // Maps scale 0.85..1 onto alpha 0.5..1. For example, scale 0.9 gives 0.5 + (0.05/0.15)*0.5
        // ≈ 0.67.
        page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA)
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
