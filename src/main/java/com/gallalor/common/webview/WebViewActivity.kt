/*
 * Hosts one web page inside a JLWebView that is created in code and placed into a layout
 * container. initView reads the launch extras first, then builds the web view, header and status
 * bar from them. A JavaScript bridge named "android" lets the page open another URL in a new
 * instance of this activity, close the activity, or step back. The back button, system back and
 * the bridge's back call all try web history first and otherwise finish, which posts a close
 * event. Loading callbacks drive the progress bar, and lifecycle calls are forwarded to the web
 * view.
 */
package com.gallalor.common.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gallalor.common.R
import com.gallalor.common.event.CloseWebPageEvent
import com.gallalor.mvvm.base.BaseNoDbActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.JsCallback
import unnamed.Logger
import unnamed.WebLoadingListener

class WebViewActivity : BaseNoDbActivity<BaseViewModel>(),WebLoadingListener {

    companion object {
        /**
         * A null context returns without launching. No isShow extra is set here, so
         * readIntentExtras defaults it to true and the header shows unless the URL contains the
         * marker checked there.
         */
        fun start(context: Context?, url: String?, title: String?, isShowClose: Boolean) {
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("Url", url)
            intent.putExtra("Title", title)
            intent.putExtra("isShowClose", isShowClose)
            context.startActivity(intent)
        }
    }

    //是否需要显示头部
    private var isShow:Boolean = false
    private var headerLayout: RelativeLayout? = null
    private var webViewLayout: RelativeLayout? = null
    private var webView: JLWebView? = null
    private var context: Context? = null
    /**
     * This default is overwritten in readIntentExtras, and becomes null when no Title extra was
     * passed.
     */
    private var title: String? ="查看详情"
    private var task:String? = ""
    private var viewTime = 0
    /**
     * Filled from the Url extra, with "&amp;" entities turned back into "&" before loading.
     */
    private var url = ""
    private var isShowClose:Boolean = false
    private var hasGot:Boolean = false
    //传递过来的位置
    private var position = 0

    private var progressBar: ProgressBar? = null

    override fun onUrlLoading(webView: WebView, url: String) {

    }

    private fun initStatusBar(){
        ImmersionBar.with(this)
            .statusBarColor(R.color.mainColor)
            .fitsSystemWindows(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor("#ffffff")
            .navigationBarColorTransform("#ffffff")
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    private fun initWebView() {
        webViewLayout = findViewById(R.id.fl_web_view_layout)
        headerLayout = findViewById(R.id.header_lay)
        // isShow picks both the header visibility and the status bar style, so readIntentExtras
        // must already have run, as initView ensures.
        if (isShow){
            initStatusBar()
            headerLayout?.setVisibility(View.VISIBLE)
        }else{
            initStatusBarDark()
            headerLayout?.setVisibility(View.GONE)
        }
        progressBar = findViewById<ProgressBar>(R.id.id_progress)
        val titleTv = findViewById<TextView>(R.id.title)
        // Created in code rather than inflated from the layout, which is why it is added to
        // webViewLayout at the end of this method.
        webView = JLWebView(this, this)

        //添加交互接口
        val jsInteraction = JsInteraction()
        // Receives a URL from the page and opens it in a new WebViewActivity, posting to the UI
        // thread because the call arrives from the bridge. Title, Task and isShowClose are carried
        // over, but isShow is not, so the new page falls back to its default.
        jsInteraction.pageNavigator = {
            runOnUiThread(Runnable {
                val intent = Intent(this@WebViewActivity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", it)
                bundle.putString("Title", title)
                bundle.putString("Task", task)
                bundle.putBoolean("isShowClose", isShowClose)
                intent.putExtras(bundle)
                startActivity(intent)
                //无动画
                overridePendingTransition(0,0)
            })
        }
        // Each callback launches on lifecycleScope so that finish and history navigation run on
        // the main thread. Both onClose variants ignore any arguments.
        jsInteraction.pager = (object : JsCallback {
            override fun onClose() {
                //直接关闭WebView页面
                lifecycleScope.launch {
                    finish()
                }
            }

            override fun onClose(vararg args: String) {
                lifecycleScope.launch {
                    finish()
                }
            }

            // Steps back one page in web history when there is one, otherwise closes the activity.
            override fun onBackPager() {
                lifecycleScope.launch {
                    if(!goBackIfPossible()){
                        finish()
                    }
                }
            }
        })
        webView?.addJavascriptInterface(jsInteraction, "android")
        titleTv.text = title

        webView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView?.loadUrl(url)
        webView?.webLoadingListener = this
        Logger.logDebug("Exb-WebViewActivity", "loadUrl = $url")
        // Clearing the container first means it only ever holds this one web view.
        webViewLayout?.removeAllViews()
        webViewLayout?.addView(webView)
    }

    override fun layoutId() = R.layout.activity_wb_layout

    override fun initView(savedInstanceState: Bundle?) {
        context = this
        // Must run before initWebView, which reads isShow, title and url from the fields set here.
        readIntentExtras()
        initWebView()

        val btnBack = findViewById<ImageView>(R.id.btn_back)
        val ivClose = findViewById<ImageView>(R.id.closeIv)

        btnBack.visibility = View.VISIBLE

        // isShowClose defaults to true when the extra is missing, so the close icon shows unless a
        // caller sets it to false.
        ivClose.visibility = if (isShowClose) View.VISIBLE else View.GONE
        //处理返回事件
        btnBack.setOnClickListener {
           if(!goBackIfPossible()){
               finish()
           }
        }

        ivClose.setOnClickListener { finish() }
    }

    private fun readIntentExtras() {
        // Any exception while reading extras is only printed; the fields not yet assigned keep
        // their defaults.
        try {
            val intent = intent ?: return
            title = intent.getStringExtra("Title")
            task = intent.getStringExtra("Task")
            viewTime = intent.getIntExtra("ViewTime", 0)
            hasGot = intent.getBooleanExtra("HasGot", false)
            // For example, "a?x=1&amp;y=2" becomes "a?x=1&y=2"; a missing Url extra becomes an
            // empty string.
            url = (intent.getStringExtra("Url") ?: "").replace("&amp;", "&")
            isShow = intent.getBooleanExtra("isShow",true)
            isShowClose = intent.getBooleanExtra("isShowClose",true)
            //接受传递过来的 Position 信息
            position = intent.getIntExtra("position", 0)

            Logger.logDebug("Exb-WebViewActivity", "接收首页的 Title  = $title mPosition = $position mType = $task")
            Logger.logDebug("Exb-WebViewActivity", "接收首页的 Url  = $url")
            Analytics.getInstance().logEvent(this, "count_into_webview")

            // A URL containing this marker hides the header even when the isShow extra asked for
            // it.
            if (!TextUtils.isEmpty(url) && url.contains("youhui.launcher.")){
                isShow = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun initStatusBarDark(){
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .fitsSystemWindows(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor("#ffffff")
            .navigationBarColorTransform("#ffffff")
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * Returns true only when the web view exists and has history to go back to, after moving back
     * one step. A null web view gives false.
     */
    private fun goBackIfPossible() : Boolean{
        webView?.let {
            if (it.canGoBack()){
                it.goBack()
                return true
            }
        }
        return false
    }

    /**
     * 重写 activity 的 finish 方法
     */
    override fun finish() { // 发送关闭事件
        // Every close path goes through here, including the bridge callbacks and the close icon,
        // so the event is posted before the activity finishes.
        EventBus.getDefault().post(CloseWebPageEvent("Exb-WebViewActivity")) // 关闭界面
        super.finish()
    }

    /**
     * Passes a file chooser result to the web view. On RESULT_OK with data, the data URI is
     * wrapped in a one-element array; on cancel or when there is no data string, null is passed
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var results: Array<Uri?>? = null
        if (null != webView) {
            if (resultCode == RESULT_OK && data != null) {
                val dataString = data.dataString
                results = dataString?.let { arrayOf<Uri?>(Uri.parse(it)) }
            }
            webView?.onFileChosen(results)
        }

    }

    override fun onBackPressed() {
        if(!goBackIfPossible()){
            this@WebViewActivity.finish()
        }
    }

    /**
     * The web view is destroyed, detached from its container and cleared, so later callbacks that
     * use webView?. do nothing.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView?.destroy()
            webViewLayout?.removeView(webView)
            webView = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause and resume so the page's activity follows the activity lifecycle.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Below 100 the bar shows the progress value; at 100 it is hidden. onPageStarted makes it
     * visible again for the next load.
     */
    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        if (progressBar == null) {
            return
        }
        if (newProgress < 100) {
            progressBar?.progress = newProgress
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {

    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {

    }

    override fun onReceivedHttpError(webView: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {

    }
}
