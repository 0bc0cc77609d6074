/*
 * Stand-in for zhpan's DrawableIndicator (served only from JitPack, not here): one dot per page of
 * the pager given to setupWithViewPager, the current page's drawn with the checked drawable. The
 * current page comes through onPageSelected/onPageScrolled, which the caller forwards from the pager.
 */
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

class DrawableIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var normal: Drawable? = null
    private var checked: Drawable? = null
    private var normalWidth = 0
    private var normalHeight = 0
    private var checkedWidth = 0
    private var checkedHeight = 0
    private var gap = 0
    private var pager: ViewPager2? = null
    private var current = 0

    private val pageCount get() = pager?.adapter?.itemCount ?: 0

    fun setIndicatorGap(gap: Int) {
        this.gap = gap
        requestLayout()
    }

    fun setIndicatorDrawable(@DrawableRes normalDrawable: Int, @DrawableRes checkedDrawable: Int) {
        normal = ContextCompat.getDrawable(context, normalDrawable)
        checked = ContextCompat.getDrawable(context, checkedDrawable)
        invalidate()
    }

    fun setIndicatorSize(normalWidth: Int, normalHeight: Int, checkedWidth: Int, checkedHeight: Int) {
        this.normalWidth = normalWidth
        this.normalHeight = normalHeight
        this.checkedWidth = checkedWidth
        this.checkedHeight = checkedHeight
        requestLayout()
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        pager = viewPager
        current = viewPager.currentItem
        requestLayout()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        select(if (positionOffset > 0.5f) position + 1 else position)
    }

    fun onPageSelected(position: Int) = select(position)

    private fun select(page: Int) {
        if (page != current) {
            current = page
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val n = pageCount
        val width = if (n == 0) 0 else (n - 1) * (normalWidth + gap) + checkedWidth
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxOf(normalHeight, checkedHeight) + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + maxOf(normalHeight, checkedHeight) / 2
        var left = paddingLeft
        for (page in 0 until pageCount) {
            val isCurrent = page == current
            val w = if (isCurrent) checkedWidth else normalWidth
            val h = if (isCurrent) checkedHeight else normalHeight
            (if (isCurrent) checked else normal)?.run {
                setBounds(left, centerY - h / 2, left + w, centerY - h / 2 + h)
                draw(canvas)
            }
            left += w + gap
        }
    }
}
