/*
 * Fetches the mine-page data through SettingViewModel.requestMine. Its callback saves two strings
 * to KeyValueStore, fills the avatar, nickname and ID views, then passes the three item lists to
 * setupList. setupList binds dataList to a ToolMineAdapter on rclData and routes each tapped row
 * by its exact title, either to a SettingUtil action or, for any other title, to WebViewActivity
 * with the row's url. A null response gives empty strings and empty lists, so the page still
 * builds, with the "游客" nickname and no rows.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.setting.tool.databinding.FragmentToolMineBinding
import com.common.setting.ui.adapter.ToolMineAdapter
import com.common.setting.ui.viewmodel.SettingViewModel
import com.common.setting.uitls.SettingUtil
import com.gallalor.common.webview.WebViewActivity
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseDbFragment
import unnamed.ImageLoader
import unnamed.KeyValueStore
import unnamed.MineInfo
import unnamed.ResourceUtils
import unnamed.UserManager

class ToolMineFragment : BaseDbFragment<SettingViewModel, FragmentToolMineBinding>() {
    override fun initData() {
        super.initData()
        // The result is nullable, and every field read here falls back to an empty string or an
        // empty list.
        mViewModel.requestMine(callback = {
            KeyValueStore.putString("第三方SDK列表", it?.thirdPartySdk ?: "")
            KeyValueStore.putString("注销", it?.logoutText ?: "")
            ImageLoader.load(mActivity, it?.avatarUrl ?: "", mDatabind.ivAvatar)
            val nickname = it?.nickname
            mDatabind.tvNickname.text = if (!nickname.isNullOrBlank()) nickname else "游客"
            mDatabind.tvId.text = "ID：${UserManager.user.id}"

            setupList(
                this,
                mActivity,
                mDatabind.rclData,
                it?.dataList ?: listOf(),
                it?.aboutUsList ?: listOf(),
                it?.settingList ?: listOf(),
            )
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(mActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stores the logout URL from every item whose title contains "注销", scanning dataList, then
     * aboutUsList, then settingList, so the last match wins. Only dataList is displayed;
     * settingList goes to the settings page and aboutUsList to the about page.
     */
    fun setupList(
        fragment: Fragment,
        activity: AppCompatActivity,
        recyclerView: RecyclerView,
        dataList: List<MineInfo.Item>,
        aboutUsList: List<MineInfo.Item>,
        settingList: List<MineInfo.Item>,
    ) {
        dataList.forEach {
            if (it.title.contains("注销")) {
                KeyValueStore.putString("注销", it.url)
            }
        }
        aboutUsList.forEach {
            if (it.title.contains("注销")) {
                KeyValueStore.putString("注销", it.url)
            }
        }
        settingList.forEach {
            if (it.title.contains("注销")) {
                KeyValueStore.putString("注销", it.url)
            }
        }
        val adapter = ToolMineAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // toMutableList hands the adapter a new list, and the click handler below reads titles
        // from adapter.data rather than from dataList.
        adapter.setNewInstance(dataList.toMutableList())
        // Titles are matched exactly here, unlike the contains check above. Several titles share
        // an action, such as the three version titles or the two logout titles.
        adapter.setOnItemClickListener { _, view, position ->
            when (adapter.data[position].title) {
                "设置" -> {
                    SettingUtil.openSettings(activity, settingList)
                }

                "关于我们" -> {
                    SettingUtil.openAboutUs(activity, aboutUsList)
                }

                "版本更新" -> {
                    SettingUtil.getNewVersion(fragment)
                }

                "更新版本" -> {
                    SettingUtil.getNewVersion(fragment)
                }

                "注销账号" -> {
                    SettingUtil.openLogOutPage(activity)
                }

                "注销账户" -> {
                    SettingUtil.openLogOutPage(activity)
                }

                "版本检测" -> {
                    SettingUtil.getNewVersion(fragment)
                }

                "清除缓存" -> {
                    // The view passed is tv_more looked up inside the tapped row, not in the
                    // fragment layout.
                    SettingUtil.clearCache(activity, view.findViewById(R.id.tv_more))
                }

                "撤回隐私协议授权" -> {
                    SettingUtil.toUserAgreement(activity)
                }

                else -> {
                    WebViewActivity.start(
                        activity,
                        adapter.data[position].url,
                        adapter.data[position].title,
                        true
                    )
                }
            }
        }
    }
}
