/*
 * Decides where the app goes on launch. initView either goes straight to navigation when the guide
 * flag is set, or shows a splash fragment picked by the trial flag and then loads the app config,
 * reusing it when it is already valid. The config callbacks lead to startHomeActivity, which is
 * guarded by homeStarted, may preload a WebView, and arms a 10-second fallback each time it
 * proceeds; it then runs navigateNext to choose the next screen. Failed config loads are routed by
 * code to an error screen, a delayed shutdown, a logout and reload, or repeated tries that end in
 * a cached config.
 */
package com.gallalor.splash.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallalor.common.app.ActivityTracker
import com.gallalor.common.app.App
import com.gallalor.common.model.AndroidAppViewModel
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.utils.AppConfigCacheManager
import com.gallalor.common.helper.ToastHelper
import com.gallalor.feed.ui.activity.FeedMainWebActivity
import com.gallalor.feed.ui.web.ExbWebViewPreloadHolder
import com.gallalor.mvvm.base.BaseNoDbActivity
import com.gallalor.splash.R
import com.gallalor.splash.fragment.FeedSplashFragment
import com.gallalor.splash.fragment.ToolErrorFragment
import com.gallalor.splash.fragment.ToolSplashFragment
import com.gallalor.splash.viewmodel.HomeSplashViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import unnamed.Analytics
import unnamed.ConfigListener
import unnamed.KeyValueStore
import unnamed.MainHandler
import unnamed.SplashView
import unnamed.UserManager

@Route(path = "/library_mvvm/HomeSplashActivity")
@SuppressLint("CustomSplashScreen")
class HomeSplashActivity : BaseNoDbActivity<HomeSplashViewModel>(), ConfigListener {
    /**
     * Created on first use, so it is only built on paths that load the config.
     */
    private val appConfigModel: AppConfigModel by lazy { AppConfigModel(this) }
    private var showGuide = false
    /**
     * Counts config failures of every code and is reset to 0 in initView; the generic branch gives
     * up after the third failure.
     */
    private var retryCount = 0
    /**
     * Set when the account is reported cancelled, so navigateNext does nothing while the delayed
     * shutdown is pending; a later successful config load clears it.
     */
    private var accountCancelled = false
    // Track if initial navigation to home activity has been started.
    private var homeStarted = false
    private var currentFragment: SplashView? = null

    private fun startHomeActivity() {
        // Repeated calls are ignored while a start is pending; the flag is cleared only after
        // enterHome has run navigateNext.
        if (homeStarted) return
        homeStarted = true

        // Runs at most once: whoever runs it replaces it with a no-op.
        var enterHome: () -> Unit = {
            navigateNext()
            homeStarted = false
        }

        // Fallback: enter home after 10 seconds if the activity is still alive
        lifecycleScope.launchWhenResumed {
            // The launchWhenResumed block only runs while the activity is resumed, so the fallback
            // can fire later than 10 seconds if the screen is paused.
            delay(10000L)
            if (!isDestroyed && !isFinishing) {
                enterHome()
                enterHome = {}
            }
        }

        // With the flag at 1, which is also the default when it is unset, nothing is preloaded and
        // navigation happens at once; the fallback then finds enterHome already replaced by a
        // no-op.
        if (KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1) {
            enterHome()
            enterHome = {}
            return
        }
        // Preload WebView content before jumping to main activity
        try {
            // The callback navigates once the preload reports back, and a null URL is passed as an
            // empty string. If preloadWebView throws, only the 10-second fallback is left to
            // navigate.
            ExbWebViewPreloadHolder.preloadWebView(
                AppConfigModel.mAppConfigBean.app_h5_url ?: "",
                App.instance,
            ) {
                enterHome()
                enterHome = {}
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun layoutId(): Int = R.layout.home_splash_activity

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBar()
        setFullScreenFlags()
        // The guide flag defaults to true, so a launch with nothing stored skips the splash
        // fragment, analytics and config load, and navigateNext then opens AgreementActivity.
        showGuide = KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true)
        retryCount = 0
        if (showGuide) {
            startHomeActivity()
            return
        } else {
            try{
                // The trial flag must be exactly true; null or false picks ToolSplashFragment.
                val fragment = if (AndroidAppViewModel.isPassTrialLiveData.value == true){
                    FeedSplashFragment()
                }else{
                    ToolSplashFragment()
                }
                currentFragment = fragment
                replaceFragment(fragment, R.id.splash_content)
            } catch (e: Throwable){
                // Splash fragment setup failures are ignored
            }
        }
        Analytics.getInstance().logEvent(App.instance.applicationContext, "count_splash")
        // A config already marked valid skips the load and is handled as a success with code 200.
        if(!AppConfigModel.mAppConfigBean.isValid) {
            appConfigModel.loadData()
        } else onConfigLoaded(200, "success")
    }

    private fun setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).navigationBarColor("#ffffff").navigationBarColorTransform("#ffffff").init()
    }

    @Suppress("DEPRECATION")
    private fun setFullScreenFlags() {
        // Both branches hide the status bar. From Lollipop the navigation bar is hidden too, and
        // sticky immersive mode only shows it briefly after a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    private fun navigateNext() {
        // Blocking on accountCancelled keeps a new screen from opening during the account-cancel
        // shutdown.
        if (isDestroyedOrFinishing() || accountCancelled) return
        // When the splash is not the task root, for example when it is launched over an existing
        // task, it just closes without animation and shows what lies beneath.
        if (!isTaskRoot) {
            finish()
            overridePendingTransition(0, 0)
            return
        }
        if (showGuide) {
            val intent = Intent(this@HomeSplashActivity, AgreementActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            return
        }
        // A collapse_switch of 1 sends the user to the error screen with its message. A missing
        // user_data falls through to normal routing, and a missing message becomes an empty text.
        if (AppConfigModel.mAppConfigBean.user_data?.collapse_switch == 1) {
            val collapseSwitchMsg: String =
                AppConfigModel.mAppConfigBean.user_data?.collapse_switch_msg ?: ""
            ToolErrorFragment.setErrorMessage(collapseSwitchMsg)
            startActivity(Intent(this@HomeSplashActivity, ToolErrorActivity::class.java))
            finish()
        } else {
            val isRoute2Main: Boolean = KeyValueStore
                .getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1
            if (isRoute2Main) {
                try {
                    // The lookup only tests whether the class is present; if it throws, the
                    // web-based tool screen opens instead.
                    Class.forName("com.gallalor.tool.${'\u092c'}")
                    startActivity(Intent(this@HomeSplashActivity, ToolMainActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                } catch (e: Throwable) {
                    startActivity(Intent(this@HomeSplashActivity, ToolMainWebActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                }
            } else {
                // Any flag value other than 1 routes to the feed web screen.
                startActivity(Intent(this@HomeSplashActivity, FeedMainWebActivity::class.java))
                finish()
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No-title and fullscreen are set before super.onCreate, because window features must be
        // requested before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Home and back keys are swallowed on the splash screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode != KeyEvent.KEYCODE_HOME && keyCode != KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
        } else true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onConfigFailed(code: Int, errMsg: String) {
        if (isDestroyedOrFinishing()) return
        // The count goes up before the code is checked, so the special codes also count toward the
        // retry limit.
        retryCount++

        when (code) {
            11060 -> {
                ToolErrorFragment.setErrorMessage(errMsg)
                startActivity(Intent(this@HomeSplashActivity, ToolErrorActivity::class.java))
                finish()
                return
            }

            11005 -> {
                // Blocks navigation, then after 2 seconds closes every tracked activity, unless
                // this one is already gone.
                accountCancelled = true
                ToastHelper.show("您已成功注销账号，感谢您的使用！")
                MainHandler.postDelayed({
                    if (isDestroyedOrFinishing()) return@postDelayed
                    ActivityTracker.getInstance().finishAll()
                }, 2000L)
            }

            11006 -> {
                ToastHelper.show(errMsg)
                MainHandler.postDelayed({
                    if (isDestroyedOrFinishing()) return@postDelayed
                    ActivityTracker.getInstance().finishAll()
                }, 2000L)
            }

            11003 -> {
                UserManager.getInstance().logout()
                // This reload still counts toward retryCount, because the count went up above.
                appConfigModel.loadData()
            }

            else -> {
                // Example: the first failure sets retryCount to 1 and reloads, the second sets 2
                // and reloads, and the third sets 3 and stops retrying.
                if (retryCount < 3) {
                    appConfigModel.loadData()
                } else {
                    // Falls back to the last saved config and marks it valid. With no cache the
                    // current config is left as it is, and navigation goes ahead either way.
                    val cachedConfig = AppConfigCacheManager.getCachedAppConfig()
                    if (cachedConfig != null) {
                        cachedConfig.isValid = true
                        AppConfigModel.mAppConfigBean = cachedConfig
                    }
                    startHomeActivity()
                }
            }
        }
    }

    override fun onConfigLoaded(code: Int, msg: String) {
        if (isDestroyedOrFinishing() || isFinishing) return
        // Clears any cancelled state so navigateNext may run again.
        accountCancelled = false
        startHomeActivity()
        // The config is cached after navigation starts, so it can serve as the fallback when a
        // later load keeps failing.
        AppConfigCacheManager.saveAppConfigCache(AppConfigModel.mAppConfigBean)
    }
}
