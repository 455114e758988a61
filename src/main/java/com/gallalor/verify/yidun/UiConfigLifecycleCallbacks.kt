/*
 * Watches the quick-login page's lifecycle to fill the shared boxes that the login listener reads.
 * onCreate records the carrier code. onResume and onDestroy track the current page. onPause plays
 * a fade-out when the page is closing.
 */
package com.gallalor.verify.yidun

import android.app.Activity
import com.gallalor.verify.R
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks
import com.netease.nis.quicklogin.ui.CmccLoginActivity
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity
import kotlin.jvm.internal.Ref

class UiConfigLifecycleCallbacks(
    private val operatorTypeRef: Ref.IntRef,
    private val activityRef: Ref.ObjectRef<Activity>
) : ActivityLifecycleCallbacks {

    override fun onCreate(activity: Activity) {
        try {
            // 根据登录页判断运营商：0 移动，1 联通，2 电信
            if (activity is CmccLoginActivity) {
                operatorTypeRef.element = 0
            } else if (activity is YDQuickLoginActivity) {
                // A missing extra becomes empty, which leaves the earlier carrier code unchanged;
                // any non-empty value other than "cu" counts as 2.
                val operatorType = activity.intent?.getStringExtra("operatorType") ?: ""
                if (operatorType.isNotEmpty()) {
                    if ("cu" == operatorType) {
                        operatorTypeRef.element = 1
                    } else {
                        operatorTypeRef.element = 2
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onResume(activity: Activity?) {
        // Stored on each resume so the dialog always attaches to the visible login page; it is
        // let go when that page is destroyed.
        activityRef.element = activity
    }

    override fun onDestroy(activity: Activity?) {
        // The identity check means destroying an older page does not clear a newer one that has
        // already resumed.
        if (activityRef.element === activity) activityRef.element = null
    }

    override fun onStart(activity: Activity?) {
    }

    override fun onPause(activity: Activity?) {
        // This runs only when the page is finishing, so pausing for another screen keeps the
        // default transition; the 0 means no enter animation.
        if (activity != null && activity.isFinishing) {
            activity.overridePendingTransition(
                0,
                R.anim.verify_activity_fade_out
            )
        }
    }

    override fun onStop(activity: Activity?) {
    }

}
