/*
 * Shows a confirm popup that names the new version and its notes. Its later button only closes the
 * popup, and its update button opens the download address in any app able to view it.
 */
package com.common.setting.uitls

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import unnamed.VersionInfo

/**
 * Tells of a newer version; "立即更新" opens its download address.
 */
class UpdateDialogHelper {

    fun show(fragment: Fragment, versionInfo: VersionInfo) {
        // Without an attached activity, nothing is shown.
        val activity = fragment.activity ?: return
        XPopup.Builder(activity).asConfirm(
            "发现新版本 ${versionInfo.versionName ?: ""}", versionInfo.content ?: "", "以后再说", "立即更新",
            {
                val url = versionInfo.downloadUrl
                if (!url.isNullOrEmpty()) {
                    try {
                        // If no app can handle the address, the exception is only logged.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, null, false, 0
        ).show()
    }
}
