/*
 * Pulses the layout's alpha between 1 and 0.4 while content loads: startShimmer runs one endless
 * reversing animator and ignores repeat calls, and stopShimmer cancels it.
 */
package com.dravovel.mobileirdc.ui.view.Skeleton

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Loading skeleton: its children pulse in and out of view while the shimmer runs.
 */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var animator: ValueAnimator? = null

    fun startShimmer() {
        if (animator != null) return
        animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        // Cancelling leaves alpha wherever the pulse stopped, so it is set back to fully opaque.
        alpha = 1f
    }
}
