/*
 * Checks the in-app browser: once opened from the agreement dialog's link, with its title,
 * progress bar and back through WebView history, and once opened through WebViewActivity.start
 * with its close button.
 */
package com.gallalor.common.webview

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.gallalor.common.R
import com.gallalor.splash.activity.AgreementActivity
import com.gallalor.testing.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun agreementLinkOpensBrowserWithTitleProgressAndHistoryBack() {
        AppRun.reach<AgreementActivity>()
        val text = AppRun.dialog().findViewById<TextView>(com.gallalor.splash.R.id.agreement_text)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).first().onClick(text)
        val browser = AppRun.next() as WebViewActivity
        val web = browser.findViewById<View>(R.id.fl_web_view_layout).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("type=1"))
        // The title is the only text the page shows, so the list holds exactly that one entry.
        assertEquals(listOf("用户协议"), AppRun.texts(browser.window.decorView))
        assertEquals(View.VISIBLE, browser.findViewById<View>(R.id.btn_back).visibility)
        // this link asks for no close button
        assertEquals(View.GONE, browser.findViewById<View>(R.id.closeIv).visibility)

        val progress = browser.findViewById<ProgressBar>(R.id.id_progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40, progress.progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // At 100 the bar is hidden rather than left full.
        assertEquals(View.GONE, progress.visibility)

        // Two history entries make canGoBack true, so the first back goes back one page and keeps
        // the browser open; the second back finds no earlier page and finishes it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/next.html")
        browser.findViewById<View>(R.id.btn_back).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(!browser.isFinishing)
        browser.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun closeButtonClosesTheBrowser() {
        // as the settings list opens a row's link
        WebViewActivity.start(AppRun.reach<AgreementActivity>(), "http://127.0.0.1/a.html", "关于我们", true)
        val browser = AppRun.next()
        // Opened with true as the last argument, the browser shows its close button, and clicking
        // it finishes the page.
        browser.findViewById<View>(R.id.closeIv).performClick()
        assertTrue(browser.isFinishing)
    }
}
