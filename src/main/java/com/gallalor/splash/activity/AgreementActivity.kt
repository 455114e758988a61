/*
 * Shows a splash screen with the user agreement dialog, and after consent starts the app's
 * services, loads the app config and moves on to HomeSplashActivity. initView places a
 * FeedSplashFragment or ToolSplashFragment and, once resumed, opens UserAgreementDialog; rejecting
 * it opens UserReAgreementDialog, and rejecting that one closes the activity. Agreeing in either
 * dialog runs initAppServices, which either loads the config at once or sets waitingForOaid and
 * leaves the load to onOaidEvent. The ConfigListener callbacks then finish the flow: success goes
 * home, code 11060 opens ToolErrorActivity, and other failures retry before going home.
 * isStateSaved, kept up by the lifecycle overrides, stops dialogs from opening after the state has
 * been saved.
 */
package com.gallalor.splash.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.gallalor.common.app.App
import com.gallalor.common.event.OaidEvent
import com.gallalor.common.model.AndroidAppViewModel
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.utils.AppInfoUtil
import com.gallalor.common.utils.ClickUtil
import com.gallalor.common.utils.SdkInitializer
import com.gallalor.mvvm.base.BaseNoDbActivity
import com.gallalor.splash.R
import com.gallalor.splash.dialog.UserAgreementDialog
import com.gallalor.splash.dialog.UserReAgreementDialog
import com.gallalor.splash.fragment.FeedSplashFragment
import com.gallalor.splash.fragment.ToolErrorFragment
import com.gallalor.splash.fragment.ToolSplashFragment
import com.gallalor.splash.viewmodel.AgreementViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.ConfigListener
import unnamed.DialogSubmitListener
import unnamed.MainHandler
import unnamed.SplashView

class AgreementActivity : BaseNoDbActivity<AgreementViewModel>(), ConfigListener {
    private var appConfigModel: AppConfigModel? = null
    private var agreementDialog: UserAgreementDialog? = null
    private var reAgreementDialog: UserReAgreementDialog? = null
    /**
     * True between onSaveInstanceState and the next onResume or onRestoreInstanceState; both
     * dialog methods return early while it is set.
     */
    private var isStateSaved = false
    private var splashFragment: SplashView? = null

    //oaid过慢预防兜底
    private var waitingForOaid = false
    /**
     * Counts config failures other than code 11060, so the first load plus three retries are made:
     * the fourth such failure makes retryCount 4, which is above 3, and goes home.
     */
    private var retryCount = 0

    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏字色和背景色
        initStatusBar()
        //隐藏虚拟按键
        hideSystemUi()
        // A failure while building or placing the splash fragment is swallowed, so the agreement
        // dialog below is still scheduled.
        runCatching {
            val fragment =
                if (AndroidAppViewModel.isPassTrialLiveData.getValue() == true) FeedSplashFragment() else ToolSplashFragment()
            splashFragment = fragment
            // The inner runCatching keeps a failing setter from skipping replaceFragment.
            runCatching {
                val text: String =
                    getString(R.string.feed_start_page_loading_text, 0)
                splashFragment?.setDescription(text)
                splashFragment?.setAppName(AppInfoUtil.getAppName(App.instance))
                AppInfoUtil.getAppIcon(App.instance)
                    ?.let { splashFragment?.setAppIcon(it) }
                splashFragment?.setProgress(0)
            }
            replaceFragment(
                fragment,
                R.id.splash_content
            )
        }
        // Suspends until the activity is resumed, so the dialog is not requested while it is
        // paused.
        lifecycleScope.launchWhenResumed {
            requestAgreementDialog()
        }
        Analytics.getInstance().logEvent(App.instance.getApplicationContext(), "count_xieyi")
    }

    override fun layoutId(): Int {
        return R.layout.activity_agree
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so the no-title and
        // fullscreen settings come ahead of super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //oaid数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onOaidEvent(event: OaidEvent?) {
        Log.e("ExbAgreementActivity", "收到oaid回调---")
        // Because the subscription is sticky, an event posted before registration is delivered
        // when onCreate registers, while this flag is still false, so it is ignored there; an
        // event arriving while the flag is set starts the config load.
        if (waitingForOaid) {
            loadAppConfig()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isStateSaved = false
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
    }

    //获取appConfig失败回调
    override fun onConfigFailed(code: Int, errMsg: String) {
        // Code 11060 ends the flow on ToolErrorActivity, handing the message to ToolErrorFragment,
        // with no retry.
        if (code == 11060) {
            //显示错误页面
            ToolErrorFragment.setErrorMessage(errMsg)
            startActivity(
                Intent(
                    this@AgreementActivity,
                    ToolErrorActivity::class.java
                )
            )
            finish()
            return
        }
        //其他失败情形，重试3次，失败直接去首页
        retryCount++
        if (retryCount > 3) {
            goToHomeIfAlive()
        } else {
            loadAppConfig()
        }
    }


    //获取appConfig成功回调
    override fun onConfigLoaded(code: Int, msg: String) {
        // Every successful load goes straight home; code and msg are not used.
        goToHomeIfAlive()
    }

    private fun loadAppConfig() {
        // The load is delayed by 200 through MainHandler and skipped if the activity is destroyed
        // or finishing by then; each call builds a new AppConfigModel that replaces the previous
        // one.
        MainHandler.postDelayed(runnable@{
            if (isDestroyedOrFinishing()) return@runnable
            appConfigModel = AppConfigModel(this@AgreementActivity)
            appConfigModel?.loadData()
        }, 200)
    }

    //弹出用户协议对话框
    private fun showAgreementDialog() {
        if (isStateSaved || isFinishing || isDestroyed) return
        if (!ClickUtil.checkClickEnabled("showAgreementDialog", 200)) return
        // An already showing dialog is reused rather than stacked; the listener below is set again
        // either way.
        if (agreementDialog == null || !agreementDialog!!.isShow) {
            agreementDialog =
                UserAgreementDialog.show(this, App.instance?.isSpecialChannel() == true)
        }
        agreementDialog?.setDialogSubmitListener(object : DialogSubmitListener {
            override fun onReject() {
                showReAgreementDialog()
            }

            override fun onAgree() {
                //初始化app运行依赖的服务和类
                lifecycleScope.launch {
                    // The 100 ms delay runs in lifecycleScope, so it is cancelled if the activity
                    // is destroyed first.
                    delay(100)
                    initAppServices()
                }
            }
        })
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).navigationBarColor("#ffffff").navigationBarColorTransform("#ffffff").init()
    }

    private fun hideSystemUi() {
        // Below Jelly Bean nothing changes; Jelly Bean to KitKat only hide the status bar, and
        // Lollipop and up also hide navigation in sticky immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    //初始化启动app需要的各种类和服务
    private fun initAppServices() {
        App.instance.initMainProcess()
        SdkInitializer.init(App.instance.applicationContext)
        //等oaid,再去获取appConfig
        if (!App.instance.isOaidDone() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Below Android P the wait is skipped even when OAID is not done.
            waitingForOaid = true
        } else {
            loadAppConfig()
        }
    }

    private fun goToHomeIfAlive() {
        // Guards against a late or repeated navigation, since the success callback and the retry
        // limit both lead here; runOnUiThread runs at once on the main thread and otherwise posts
        // to it.
        if (isDestroyedOrFinishing() || isFinishing) return
        runOnUiThread {
            startActivity(
                Intent(
                    this@AgreementActivity,
                    HomeSplashActivity::class.java
                )
            )
            finish()
            // The fade animation is set right after finish so it applies to this transition.
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            Analytics.getInstance().logEvent(
                App.instance.getApplicationContext(),
                "count_xieyi_to_home"
            )
        }
    }

    private fun requestAgreementDialog() {
        showAgreementDialog()
    }

    //弹出重新用户协议对话框
    private fun showReAgreementDialog() {
        // Same guards as showAgreementDialog, with its own ClickUtil key.
        if (isStateSaved || isFinishing || isDestroyed) return
        if (!ClickUtil.checkClickEnabled("showReAgreementDialog", 200)) return
        if (reAgreementDialog == null || !reAgreementDialog!!.isShow) {
            reAgreementDialog =
                UserReAgreementDialog.show(this, App.instance?.isSpecialChannel() == true)
        }
        reAgreementDialog?.setDialogSubmitListener(object : DialogSubmitListener {
            override fun onReject() {
                // Rejecting a second time closes the activity without loading anything.
                finish()
            }

            override fun onAgree() {
                lifecycleScope.launch {
                    delay(100)
                    initAppServices()
                }
            }
        })
    }
}
