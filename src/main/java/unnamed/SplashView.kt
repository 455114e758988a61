package unnamed

import android.graphics.drawable.Drawable

/**
 * A splash page that the start screens fill: icon, name, progress and a line of text.
 */
interface SplashView {
    fun setAppIcon(icon: Drawable)

    fun setAppName(name: String)

    fun setProgress(progress: Int)

    fun setDescription(desc: String)
}
