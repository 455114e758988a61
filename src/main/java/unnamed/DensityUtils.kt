/*
 * Converts dp to pixels using the system density, rounded half up: 10 dp at 2.75 gives 28.
 */
package unnamed

import android.content.res.Resources

object DensityUtils {
/**
 * dp to pixel
 */
@JvmStatic
fun dpToPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}
}
