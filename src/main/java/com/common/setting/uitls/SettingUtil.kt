/*
 * Runs the actions behind the settings list: a version check that ends in a toast or an update
 * dialog, a privacy withdrawal dialog that leads to the system app details screen, cache clearing,
 * and launching the settings, log-out and about pages inside a BaseReplaceFragmentActivity. One
 * SettingViewModel, created on first use and kept by this object, serves every version check.
 */
package com.common.setting.uitls

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolSettingFragment
import com.common.setting.ui.viewmodel.SettingViewModel
import com.gallalor.common.utils.CacheUtil
import com.gallalor.common.utils.ClickUtil
import com.gallalor.common.helper.ToastHelper
import com.gallalor.common.utils.SystemInfoUtil
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import com.gallalor.tool.ui.dialog.WithdrawPrivacyDialog
import com.gallalor.tool.ui.fragment.ToolLogOutFragment
import com.lxj.xpopup.XPopup
import unnamed.MineInfo

object SettingUtil {
    private val settingViewModel: SettingViewModel by lazy { SettingViewModel() }
    fun getNewVersion(fragment: Fragment) {
        // A null result and a version code not above the installed one both show the same "already
        // latest" toast; a higher code opens the update dialog.
        settingViewModel.requestNewVersion { versionInfo ->
            if (versionInfo == null) {
                ToastHelper.show("当前已是最新版本")
            }
            versionInfo?.apply {
                if (versionCode <= SystemInfoUtil.getVersionCode()) {
                    ToastHelper.show("当前已是最新版本")
                } else {
                    UpdateDialogHelper().show(fragment, versionInfo)
                }
            }
        }

    }

    fun toUserAgreement(activity: Activity) {
        // Nothing opens when ClickUtil.checkClickEnabled rejects the key "toUserAgreement" with
        // 400.
        if (!ClickUtil.checkClickEnabled("toUserAgreement", 400)) {
            return
        }
        XPopup.Builder(activity)
            .asCustom(
                WithdrawPrivacyDialog(activity) {
                    // When the dialog invokes its callback, the system details screen for this
                    // app's own package is opened.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(intent)
                }
            )
            .show()
    }

    fun openSettings(activity: AppCompatActivity,list:List<MineInfo.Item>){
        BaseReplaceFragmentActivity.launch(ToolSettingFragment(list), activity)
    }

    fun openLogOutPage(activity: AppCompatActivity) {
        BaseReplaceFragmentActivity.launch(ToolLogOutFragment(), activity)
    }

    fun clearCache(activity: AppCompatActivity, textView: TextView?) {
        // If clearing throws, the exception is printed and swallowed, and both the toast and the
        // label update are skipped.
        try {
            CacheUtil.clearAllCache(activity)
            ToastHelper.show("清除成功")
            // The size is recomputed after clearing and shown with "MB" appended; a null textView
            // leaves only the toast.
            textView?.text = "${CacheUtil.getTotalCacheSize(activity)}MB"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The empty default lets callers open About Us with no items.
     */
    fun openAboutUs(activity: AppCompatActivity,list: List<MineInfo.Item> = emptyList()) {
        BaseReplaceFragmentActivity.launch(AboutUsFragment(list), activity)
    }
}
