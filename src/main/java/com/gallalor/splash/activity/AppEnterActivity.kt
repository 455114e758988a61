/*
 * Entry screen that, once AndroidAppViewModel.isPassTrialLiveData has a value, opens
 * AgreementActivity when KEY_SHOW_GUIDE is true (the default) and HomeSplashActivity otherwise,
 * then finishes. If the flag has no value yet, onCreate registers observer, which navigates on the
 * first change and removes itself; onDestroy removes it too in case it never fired. A launch that
 * is not the task root closes at once when an app enter bean exists, the config is new and a token
 * is present.
 */
package com.gallalor.splash.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gallalor.common.model.AndroidAppViewModel
import com.gallalor.common.model.AppConfigModel
import com.gallalor.splash.R
import unnamed.KeyValueStore
import unnamed.ResourceUtils
import unnamed.UserManager

/**
 * 1. 设置通屏可见，用于安全区域适配
 * 2. 根据引导页展示与否决定 进入引导页还是首页
 */
class AppEnterActivity : AppCompatActivity() {
    /**
     * The value passed in is ignored and the flag is read again from the LiveData; removing the
     * observer after one run keeps later changes from starting a second activity.
     */
    private val observer = object : Observer<Boolean?> {
        override fun onChanged(pass: Boolean?) {
            if (isDestroyed || isFinishing) return
            if (AndroidAppViewModel.isPassTrialLiveData.getValue() == true) {
                navigateWhenTrialPassed()
            } else {
                navigateByGuideFlag()
            }
            runCatching {
                AndroidAppViewModel.isPassTrialLiveData.removeObserver(
                    this
                )
            }
        }
    }

    private fun navigateByGuideFlag() {
        // KEY_SHOW_GUIDE defaults to true, so a missing key leads to AgreementActivity.
        if (KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true)) {
            startActivity(
                Intent(
                    this@AppEnterActivity,
                    AgreementActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    this@AppEnterActivity,
                    HomeSplashActivity::class.java
                )
            )
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cutout mode is set on the window before super.onCreate.
        setShortEdgesCutout(this)
        super.onCreate(savedInstanceState)
        ResourceUtils.transparentStatusBar(this)
        // All three conditions and a non-empty token are needed to close early; a null or empty
        // token falls through to normal routing.
        if (!isTaskRoot && AndroidAppViewModel.appEnterBean.getValue() != null && AppConfigModel.mAppConfigBean.isNewConfig) {
            val token = UserManager.getInstance().token
            if (token != null && token.isNotEmpty()) {
                //非根任务且已有token时直接关闭
                finish()
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                return
            }
        }
        // A value already present routes at once; observing is only needed while it is null.
        if (AndroidAppViewModel.isPassTrialLiveData.getValue() != null) {
            if (AndroidAppViewModel.isPassTrialLiveData.getValue() == true) {
                navigateWhenTrialPassed()
            } else {
                navigateByGuideFlag()
            }
        } else {
            AndroidAppViewModel.isPassTrialLiveData.observe(this, observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            AndroidAppViewModel.isPassTrialLiveData.removeObserver(
                observer
            )
        }
    }

    private fun setShortEdgesCutout(activity: Activity) {
        val window = activity.window
        val layoutParams = window.attributes
        // Below Android P the window attributes stay unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
    }

    private fun navigateWhenTrialPassed() {
        // Follows the same KEY_SHOW_GUIDE routing as navigateByGuideFlag.
        if (KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true)) {
            startActivity(
                Intent(
                    this@AppEnterActivity,
                    AgreementActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    this@AppEnterActivity,
                    HomeSplashActivity::class.java
                )
            )
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        finish()
    }
}
