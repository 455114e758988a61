/*
 * Runs the account-cancellation screen: a web page shows the terms, and the logout controls appear
 * once that page finishes loading. Checking the agreement box enables the button, which opens the
 * warning dialog. Confirming the warning asks the view model to clear the user, and its
 * clearUserResult then shows the success dialog, whose confirmation wipes local state and ends the
 * process. The WebView listener and the click handlers write to the LiveData fields pageLoaded and
 * agreementChecked, and the observers turn those values into view changes.
 */
package com.gallalor.tool.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.view.isVisible
import com.gallalor.common.app.ActivityTracker
import com.gallalor.common.model.AppConfigModel
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.tool.R
import com.gallalor.tool.databinding.ToolFragmentLogOutBinding
import com.gallalor.tool.ui.dialog.LogOutSuccessDialog
import com.gallalor.tool.ui.dialog.LogOutTipsDialog
import com.gallalor.tool.ui.viewmodel.LogOutViewModel
import kotlin.system.exitProcess
import unnamed.KeyValueStore
import unnamed.ResourceUtils
import unnamed.UserManager
import unnamed.WebLoadingListener

class ToolLogOutFragment : BaseDbFragment<LogOutViewModel,ToolFragmentLogOutBinding>(), WebLoadingListener {

    override fun createObserver() {
        super.createObserver()
        // Any emitted value leads to the success dialog, whatever it contains. Nothing is shown
        // while the fragment has no activity.
        mViewModel.clearUserResult.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                val dialog = LogOutSuccessDialog(activity) {
                    // Settings are written and committed before the process is killed, since
                    // nothing after a successful killProcess runs.
                    KeyValueStore.putBoolean("KEY_SHOW_GUIDE", true)
                    AppConfigModel.mAppConfigBean.isNewConfig = false
                    KeyValueStore.commit()
                    UserManager.getInstance().clear()
                    ActivityTracker.getInstance().finishAll()
                    // 先结束本进程，再退出虚拟机，两步均忽略异常
                    runCatching {
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                    runCatching {
                        exitProcess(0)
                    }
                }
                dialog.show()
            }
        }

        mViewModel.pageLoaded.observe(viewLifecycleOwner) {
            if (isFragmentUnavailable()) return@observe
            // Only onPageFinished in this class sets pageLoaded to true, so these controls appear
            // once the terms page has finished loading.
            mDatabind.btnLogOut.isVisible = it
            mDatabind.layoutAgree.isVisible = it
        }
        mViewModel.agreementChecked.observe(viewLifecycleOwner) {
            if (isFragmentUnavailable()) return@observe
            // The enabled state and both backgrounds follow one flag, so the button is clickable
            // only while the box shows as checked.
            mDatabind.btnLogOut.setBackgroundResource(if (it) R.drawable.shape_log_out_bg_btn else R.drawable.shape_bg_btn_e0e0e0)
            mDatabind.btnLogOut.isEnabled = it
            mDatabind.cbAgree.setBackgroundResource(if (it) R.drawable.ic_log_out_select else R.drawable.ic_log_out_normal)
        }
    }

    override fun initData() {
        super.initData()
        // The page URL is read from KeyValueStore under the key 注销.
        mDatabind.webView.loadUrl(KeyValueStore.getString("注销",""))
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A new ProxyClick is made on each click. It holds no state and acts on this fragment's
        // view model.
        mDatabind.btnLogOut.setOnClickListener { ProxyClick().showLogOutTips() }

        mDatabind.cbAgree.setOnClickListener { ProxyClick().toggleAgreement() }

        activity?.run {
            window.statusBarColor = Color.parseColor("#171720")
            ResourceUtils.transparentStatusBar(this)
        }

        mDatabind.tvTitle.text = "注销提醒"

        mDatabind.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onPageFinished(webView: WebView, url: String) {
        mViewModel.pageLoaded.value = true
    }

    inner class ProxyClick {
        fun toggleAgreement() {
            // A null or false value becomes true and true becomes false, so the first tap checks
            // the box even if the LiveData was never set.
            mViewModel.agreementChecked.value = mViewModel.agreementChecked.value != true
        }

        fun showLogOutTips() {
            activity?.also {
                LogOutTipsDialog(it) {
                    // The clearing request is made only after the warning is confirmed. Its result
                    // comes back through clearUserResult.
                    mViewModel.requestClearUser()
                }.show()
            }
        }
    }

    /**
     * The start, progress, error and resource callbacks do nothing, so a failed load leaves
     * pageLoaded unchanged unless onPageFinished still fires.
     */
    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
    }

    override fun onProgressChanged(webView: WebView, progress: Int) {
    }

    override fun onReceivedError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        webResourceError: WebResourceError
    ) {
    }

    override fun onReceivedHttpError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        webResourceResponse: WebResourceResponse
    ) {
    }

    override fun onLoadResource(webView: WebView, url: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
