/*
 * Reads the build channel from manifest meta-data through one shared instance, using App.instance
 * for the package manager and package name.
 */
package unnamed

import android.content.pm.PackageManager
import com.gallalor.common.app.App

/**
 * The channel the package was built for, from the manifest's UMENG_CHANNEL meta-data.
 */
class ChannelHelper private constructor() {

    fun getChannel(): String {
        val app = App.instance
        return try {
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            // Any stored value type becomes text; a missing bundle or key gives "".
            info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    companion object {
        private val instance = ChannelHelper()

        @JvmStatic
        fun getInstance(): ChannelHelper = instance
    }
}
