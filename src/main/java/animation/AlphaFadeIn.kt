/*
 * Builds one 300 ms linear animator that raises a view's alpha from the given start value, zero by
 * default, to fully opaque.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaFadeIn(private val startAlpha: Float = 0f): ViewAnimation {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        )
    }

    companion object
}
