/*
 * View helpers: margin changes, hiding the keyboard, and a timed ViewPager2 page change driven by
 * a ValueAnimator and fake drags.
 */
package com.zalnovik.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2

/** Sets the given margins, in pixels; margins left null keep their current value. */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    // Views whose layout params carry no margins are left untouched.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it.toInt() }
    top?.let { params.topMargin = it.toInt() }
    right?.let { params.rightMargin = it.toInt() }
    bottom?.let { params.bottomMargin = it.toInt() }
    // Assigning layoutParams back requests a new layout, so the changed margins take effect.
    layoutParams = params
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Flag 0 puts no condition on hiding, so the keyboard is hidden however it was shown.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Moves to page item with an animation lasting duration ms, by fake-dragging the pager one page
 * width per page step. Works while user input is disabled. Before the pager has a width it jumps
 * directly.
 */
fun ViewPager2.setCurrentItem2(item: Int, duration: Long) {
    // The drag distance is in pixels. A 1080 px pager moving from page 1 to page 3 drags 2160 px,
    // and the value is negative for earlier pages. It is zero both for the current item and before
    // layout.
    val pxToDrag = width * (item - currentItem)
    if (pxToDrag == 0) {
        currentItem = item
        return
    }
    var dragged = 0
    ValueAnimator.ofInt(0, pxToDrag).apply {
        addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            // Only the change since the last frame is dragged, negated because a leftward drag
            // advances the pager. For example, frames at 0, 400 and 1000 drag -400, then -600.
            fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The fake drag begins when the animation starts, before the first update calls
                // fakeDragBy.
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                // endFakeDrag lets the pager settle on a page. The guard skips it when the drag
                // has already ended.
                if (isFakeDragging) endFakeDrag()
            }
        })
        interpolator = AccelerateDecelerateInterpolator()
        this.duration = duration
        start()
    }
}
