/*
 * Supplies item-appearance animation for the adapter library. Each call builds one linear
 * ObjectAnimator fading the view's alpha from startAlpha, which defaults to 0, up to 1 over 300
 * ms.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * Alpha动画，供其他类进行调用
 */
class AlphaAnimatorProvider(private val startAlpha: Float = 0f) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)//设置透明度从startAlpha变化到1
        animator.duration = 300
        animator.interpolator = LinearInterpolator()//设置动画为线性变化
        return arrayOf(animator)
    }

    companion object
}
