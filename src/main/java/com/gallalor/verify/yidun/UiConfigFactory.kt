/*
 * Builds the quick-login page configuration, placing the layout on bands one tenth of the screen
 * height in dp and adding a custom "other method" text button below the login button. Three shared
 * boxes link the pieces. The lifecycle callbacks fill in the current activity and the carrier
 * code. The built config is stored after build returns. The login listener reads all three later,
 * when the user has not agreed to the privacy terms. The boxes are created before both handlers so
 * that each handler holds the same instances.
 */
package com.gallalor.verify.yidun

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.gallalor.verify.R
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper
import kotlin.jvm.internal.Ref

object UiConfigFactory {

    /**
     * showCheckBox sets both the checkbox's visibility and its starting state: when false, the box
     * is hidden and the agreement starts as given; when true, it is shown and starts unchecked.
     * Clicks on the custom view reach the passed listener through its "other_btn" registration.
     */
    fun createUiConfig(
        context: Context,
        protocolUrl: String,
        privacyUrl: String,
        showCheckBox: Boolean,
        listener: LoginUiHelper.CustomViewListener
    ): UnifyUiConfig {
        // 屏幕宽(dp)
        val screenWidthDp = getScreenWidth(context)
        // 屏幕高(dp)
        val screenHeightDp = getScreenHeight(context)
        // This is integer division. A screen 800 dp tall gives 80, so the phone number sits at
        // 240, the slogan at 292, the login button at 355 and the custom button's top margin at
        // 420 dp.
        val screenHeightRatio = screenHeightDp / 10

        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(dpToPx(15f, context), dpToPx(5f, context), dpToPx(15f, context), 0)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // 设置文字
        val customView = TextView(context)
        customView.text = "其他方式登录"
        customView.alpha = 0.75f
        customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        customView.setTextColor(Color.parseColor("#FCD38E"))
        customView.setBackgroundResource(R.drawable.exb_verify_activity_cancel_btn_bg)
        // Width and height match the login button's 312 by 48. They are converted to pixels here
        // because layout params take pixel sizes.
        customView.layoutParams = lp.apply {
            width = dpToPx(312f, context)
            height = dpToPx(48f, context)
            // The ratio formula uses 100 here against 35 for the login button, so this button
            // starts 65 dp further down.
            setMargins(0, dpToPx((screenHeightRatio * 4 + 100).toFloat(), context), 0, 0)
        }.also { it.addRule(RelativeLayout.CENTER_HORIZONTAL) }
        customView.gravity = Gravity.CENTER

        // 运营商
        val activityRef = Ref.ObjectRef<Activity>()
        val configRef = Ref.ObjectRef<UnifyUiConfig>()
        // This is the carrier code the listener reads, set to 0, 1 or 2 in the callbacks'
        // onCreate. It starts at 1, so a page that matches neither branch there keeps this value.
        val operatorType = Ref.IntRef()
        operatorType.element = 1
        // Only the built config is kept in configRef; the listener reads it when the privacy dialog is
        // shown, not during building.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(0)
            .setStatusBarDarkColor(false)
            .setHideNavigation(false)
            .setNavigationHeight(44)
            .setNavTitleSize(19)
            .setNavigationTitle(" ")
            .setNavigationIconDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.exb_verify_activity_back_icon
                )
            )
            .setNavigationIconGravity(Gravity.START)
            .setNavigationTitleColor(Color.parseColor("#FFFFFF"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(14)
            .setHideLogo(false)//是否隐藏Logo
            .setLogoIconDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.exb_verify_activity_slogan_icon
                )
            )//Logo的图片
            .setLogoWidth(200)
            .setLogoHeight(114)
            .setLogoXOffset(24)
            .setLogoTopYOffset(47)
            // 号码栏样式
            .setMaskNumberColor(Color.parseColor("#FFFFFF")) // 手机号字体颜色
            .setMaskNumberSize(32) // 手机号字体大小
            .setMaskNumberTypeface(Typeface.createFromAsset(context.assets, "font/oswald_bold.ttf"))
            .setMaskNumberTopYOffset(screenHeightRatio * 3)
            // slogan样式
            .setSloganSize(12)//slogan字体大小
            .setSloganColor(Color.parseColor("#57ffffff"))//slogan字体颜色
            .setSloganTopYOffset(screenHeightRatio * 3 + 52)
            // 登录按钮
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnTextColor(Color.parseColor("#4A3004")) // 字体颜色
            .setLoginBtnBackgroundDrawable(AppCompatResources.getDrawable(context,R.drawable.exb_verify_activity_login_btn_bg))//按钮背景图
            .setLoginBtnWidth(312).setLoginBtnHeight(48)
            .setLoginBtnTextSize(16)
            .setLoginBtnTopYOffset(screenHeightRatio * 4 + 35)
            // 协议文本
            .setPrivacyTextStart("登录即代表您同意")// 协议前文字
            // 协议文字
            .setProtocolText("《用户协议》")
            .setProtocolLink(protocolUrl)
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link(privacyUrl)
            .setPrivacyTextEnd("")// 协议后文字
            .setProtocolConnect("和")// 协议中间衔接符号
            .setUserProtocolConnect(" ")// 协议与用户协议之间的衔接符号
            .setPrivacyTextColor(Color.parseColor("#73ffffff"))//协议文本颜色
            .setPrivacyProtocolColor(Color.parseColor("#FFFFFF"))//协议名称颜色
            .setPrivacySize(12)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)//协议整体控件的左侧间距
            .setPrivacyMarginRight(30)//协议整体控件的右侧间距
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setHidePrivacySmh(false)
            // 协议勾选框样式
            .setHidePrivacyCheckBox(!showCheckBox)// 是否隐藏复选框
            .setPrivacyState(!showCheckBox)// 协议默认勾选状态
            .setPrivacyCheckBoxWidth(16)
            .setPrivacyCheckBoxHeight(16)
            .setCheckBoxGravity(Gravity.TOP)
            .setCheckedImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.exb_verify_activity_hy_gx_pre)
            )
            .setUnCheckedImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.exb_verify_activity_hy_gx_nor)
            )
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            // 弹窗模式
            .setDialogMode(false, screenWidthDp, screenHeightDp, 0, 0, false)
            //协议页弹窗模式
            .setProtocolDialogMode(false)
            // 背景图片
            .setBackgroundImageDrawable(AppCompatResources.getDrawable(context,R.drawable.exb_verify_activity_bg))
            .setProtocolBackgroundImage("yidun_dialog_bg")
            // 动画
            .setActivityTranslateAnimation("verify_activity_fade_in", "")
            // 生命周期
            .setActivityLifecycleCallbacks(UiConfigLifecycleCallbacks(operatorType, activityRef))
            .setPrivacyDialogAuto(true)
            // 隐私弹窗字体设置
            .setPrivacyDialogProtocolColor(Color.parseColor("#FCD38E"))
            .setPrivacyDialogTextColor(Color.parseColor("#FFFFFF"))
            .setPrivacyDialogTextSize(14.0F)
            .setLoginListener(UiConfigLoginListener(activityRef, context, operatorType, configRef))
            // 注册自定义View
            .addCustomView(
                customView,
                "other_btn",
                0,
                listener
            )
            .build(context).also { configRef.element = it }
    }

}
