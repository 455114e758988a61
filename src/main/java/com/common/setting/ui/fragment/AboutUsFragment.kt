/*
 * Shows an about screen. initView makes the status bar transparent, pads for it and lets the
 * avatar close the host activity. initData fills in the app name, icon, version and record number.
 * It then either binds the stored list into rclData through UserSettingBinder or hides that list.
 */
package com.common.setting.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.common.setting.tool.databinding.ToolFragmentAboutUsBinding
import com.common.setting.uitls.AppInfoUtil
import com.gallalor.common.utils.SystemInfoUtil
import com.common.setting.uitls.UserSettingBinder
import com.gallalor.common.app.App
import com.gallalor.common.model.AppConfigModel
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MineInfo.Item
import unnamed.ResourceUtils
import unnamed.ViewUtils

/** The about page; its list is kept in the arguments, so a page the system re-creates shows it too. */
class AboutUsFragment() : BaseDbFragment<BaseViewModel, ToolFragmentAboutUsBinding>() {

    constructor(aboutList: List<Item>) : this() {
        // Copied into an ArrayList because putSerializable needs a Serializable value, and a List
        // interface does not promise one.
        arguments = Bundle().apply { putSerializable("aboutList", ArrayList(aboutList)) }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val aboutList get() = requireArguments().getSerializable("aboutList") as List<Item>
    override fun layoutId(): Int = R.layout.tool_fragment_about_us

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Failures here are swallowed, leaving the title or icon as it was.
        runCatching {
            mDatabind.titleText.text = AppInfoUtil.getAppName(App.instance)
        }
        runCatching {
            mDatabind.backIcon.setImageDrawable(AppInfoUtil.getAppIcon(App.instance))
        }

        // A version name of 1.2.3 shows as v1.2.3.
        mDatabind.contentText.text = "v${SystemInfoUtil.getVersionName(App.instance)}"
        mDatabind.versionText.text =
            "${AppConfigModel.mAppConfigBean.app_record_number}"

        if (aboutList.isNotEmpty()) {
            mDatabind.rclData.visibility = View.VISIBLE
            UserSettingBinder.bindUserSettings(
                this,
                mActivity,
                mDatabind.rclData,
                aboutList
            )
        } else {
            mDatabind.rclData.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.avatarImage.setOnClickListener {
            FinishAction().close()
        }

        setupStatusBar()
    }

    private fun setupStatusBar() {
        ResourceUtils.transparentStatusBar(mActivity)
        // Gives flStatusBar the status bar's height so content starts below the now transparent
        // bar.
        ViewUtils.setHeight(
            mDatabind.flStatusBar,
            ResourceUtils.getStatusBarHeight(activity)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * inner so it can reach mActivity; close finishes the whole activity, not only this fragment.
     */
    inner class FinishAction {
        fun close() {
            mActivity.finish()
        }
    }
}
