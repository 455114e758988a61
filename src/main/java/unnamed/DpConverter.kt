package unnamed

import android.content.Context

object DpConverter {

    /**
     * The pixel size of a dimension resource.
     */
    fun dimenPixels(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    fun dpToPx(context: Context, dp: Float): Int = com.gallalor.verify.yidun.dpToPx(dp, context)
}
