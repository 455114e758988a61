/*
 * Turns a caller-supplied agreement sentence into TextView text in which every occurrence of
 * 《用户协议》 and 《隐私政策》 becomes a tappable link, tinted #FCD38E and shown without underline.
 * setAgreementText builds the spannable text and hands each marker to linkText, which attaches a
 * span at each match. Tapping a link opens WebViewActivity with a channel-tagged agreement URL, a
 * title, task "Login" and isShowClose false. The tap does nothing if the activity is already
 * finishing or destroyed.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.gallalor.common.utils.UrlUtil
import com.gallalor.common.webview.WebViewActivity

/**
 *  @Description: 用户协议页面帮助类
 */
object AgreementLinkHelper {

    /**
     * @param target 子字符串
     * @param builder 字符串
     * @param span 匹配的子字符串设置监听
     * @description 添加点击事件
     */
    private fun linkText(target: String, builder: SpannableStringBuilder, span: ClickableSpan) {
        // Scans left to right from offset now. Example: in "a《用户协议》b《用户协议》", the first match is at
        // 1 and now becomes 7. The second match is at 8 and now becomes 14, which equals the
        // length, so the loop stops.
        var index: Int
        val content = builder.toString()
        var now = 0
        do {
            index = content.indexOf(target, now, false)
            // now is advanced before the -1 check; its value does not matter on a miss because the
            // loop condition also tests index.
            now = index + target.length
            if (index != -1) {
                val endIndex = index + target.length
                // Each match gets its own wrapper object because Android moves a span that is set
                // again rather than adding a copy, so reusing span would link only the last match.
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        span.onClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        span.updateDrawState(ds)
                    }
                }, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        } while (now < content.length && index != -1)
    }

    /**
     * Starting an activity from a destroyed or finishing activity is avoided by returning early in
     * both open methods.
     */
    private fun isActivityUnusable(activity: Activity): Boolean {
        return activity.isDestroyed || activity.isFinishing
    }

    private fun openUserAgreement(activity: Activity) {
        if (isActivityUnusable(activity)) {
            return
        }
        // The query's type value is the only difference from the privacy-policy URL;
        // UrlUtil.addChannelParams then appends channel parameters before the URL goes into the
        // intent.
        val flavorUrl = "http://cdn.agreement.example/static/qidongxieyi/index.html#/?type=1"
        val url = UrlUtil.addChannelParams(flavorUrl)
        val intent = Intent(activity, WebViewActivity::class.java)
        val bundle = Bundle()
        // The URL and display options travel to WebViewActivity as bundle extras under the string
        // keys "Url", "Title", "Task" and "isShowClose".
        bundle.putString("Url", url)
        bundle.putString("Title", "用户协议")
        bundle.putString("Task", "Login")
        bundle.putBoolean("isShowClose", false)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    private fun openPrivacyPolicy(activity: Activity) {
        if (isActivityUnusable(activity)) {
            return
        }
        val flavorUrl = "http://cdn.agreement.example/static/qidongxieyi/index.html#/?type=3"
        val url = UrlUtil.addChannelParams(flavorUrl)
        val intent = Intent(activity, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Url", url)
        bundle.putString("Title", "隐私政策")
        bundle.putString("Task", "Login")
        bundle.putBoolean("isShowClose", false)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * @param textView 要添加文字的TV
     * @param userAgreementContent 协议字段
     * @description 设置用户协议和隐私政策的可点击文字
     */
    fun setAgreementText(mActivity: Activity, textView: TextView, userAgreementContent: String) {
        // Spans can only be attached to a mutable spannable, so the plain string is copied into a
        // builder first.
        val content = SpannableStringBuilder()
        // 添加文字
        content.append(userAgreementContent)

        // Both spans share the same look and differ only in which page they open.
        val userSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openUserAgreement(mActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FCD38E")
                ds.isUnderlineText = false
            }
        }

        val privacySpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openPrivacyPolicy(mActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FCD38E")
                ds.isUnderlineText = false
            }
        }
        // Both searches run over the same builder; text without a marker simply gets no span.
        linkText("《用户协议》", content, userSpan)
        linkText("《隐私政策》", content, privacySpan)

        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpan objects.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = content
    }
}
