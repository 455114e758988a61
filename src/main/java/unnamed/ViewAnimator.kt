/*
 * Plays a one-shot wobble on a view, running scale and rotation keyframes together in one
 * ObjectAnimator over the given duration. Both scale axes follow the same curve: 1, then scaleX at
 * a quarter, scaleY at a half and at three quarters, then back to 1. Rotation alternates sign
 * every tenth of the time before returning to 0. A null view is ignored.
 */
package unnamed

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object ViewAnimator {

    fun playWobble(view: View?, scaleX: Float, scaleY: Float, rotation: Float, duration: Long) {
        if (view == null)
            return
        val frameScaleX: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleX),
            Keyframe.ofFloat(0.5f, scaleY),
            Keyframe.ofFloat(0.75f, scaleY),
            Keyframe.ofFloat(1f, 1f))

        val frameScaleY: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleX),
            Keyframe.ofFloat(0.5f, scaleY),
            Keyframe.ofFloat(0.75f, scaleY),
            Keyframe.ofFloat(1f, 1f))


        // For rotation 10, the angles run 0, -10, 10, -10 and so on through -10 at 0.9, then 0 at
        // the end: nine swings.
        val frameRotate: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -rotation),
            Keyframe.ofFloat(0.2f, rotation),
            Keyframe.ofFloat(0.3f, -rotation),
            Keyframe.ofFloat(0.4f, rotation),
            Keyframe.ofFloat(0.5f, -rotation),
            Keyframe.ofFloat(0.6f, rotation),
            Keyframe.ofFloat(0.7f, -rotation),
            Keyframe.ofFloat(0.8f, rotation),
            Keyframe.ofFloat(0.9f, -rotation),
            Keyframe.ofFloat(1f, 0f)
        )

        val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, frameScaleX, frameScaleY, frameRotate)
        animator.duration = duration
        animator.start()
    }
}
