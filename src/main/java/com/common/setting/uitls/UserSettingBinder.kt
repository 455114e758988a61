/*
 * Binds a RecyclerView to a list of MineInfo items and routes taps on them. Before binding, it
 * scans all three lists and stores the url of any item whose title contains "注销" under that same
 * key. Each match overwrites the last, so the final match in settingList, then aboutUsList, then
 * dataList order wins. Taps are matched by exact title to SettingUtil actions, and any other title
 * opens the item's url in a web view.
 */
package com.common.setting.uitls

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.setting.ui.adapter.ToolUserAdapter
import com.gallalor.common.webview.WebViewActivity
import com.gallalor.library.tool.R
import unnamed.KeyValueStore
import unnamed.MineInfo

object UserSettingBinder {
    fun bindUserSettings(
        fragment: Fragment,
        activity: AppCompatActivity,
        recyclerView: RecyclerView,
        dataList: List<MineInfo.Item>,
        aboutUsList: List<MineInfo.Item> = emptyList(),
        settingList: List<MineInfo.Item> = emptyList(),
    ) {

        //找到注销账号的键
        dataList.forEach {
            if (it.title.contains("注销")) {
                KeyValueStore.putString("注销",it.url)
            }
        }
        aboutUsList.forEach {
            if (it.title.contains("注销")) {
                KeyValueStore.putString("注销",it.url)
            }
        }
        settingList.forEach {
            if (it.title.contains("注销")) {
                KeyValueStore.putString("注销",it.url)
            }
        }

        val userSettingAdapter = ToolUserAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = userSettingAdapter
        // dataList is cast, not copied, before it is handed to the adapter.
        userSettingAdapter.setNewInstance(dataList as MutableList<MineInfo.Item>)

        // The tapped row's view is passed on so the clear cache branch can update that row's
        // tv_more text.
        userSettingAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(userSettingAdapter, fragment, activity, aboutUsList,settingList, adapter, view, position)
        }
    }

    /**
     * 按标题处理列表项点击,其余项打开网页
     */
    private fun handleItemClick(
        userSettingAdapter: ToolUserAdapter,
        fragment: Fragment, activity: AppCompatActivity, aboutUsList: List<MineInfo.Item>,settingList: List<MineInfo.Item>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
            // The title is matched exactly, so two spellings each lead to the version check and
            // two lead to the log-out page. A title that only contains "注销" falls through to the
            // web view.
            when (userSettingAdapter.data[position].title) {
                "更新版本" -> {
                    //版本更新
                    SettingUtil.getNewVersion(fragment)

                }

                "注销账户" -> {
                    //注销账户(页面跳转)
                    SettingUtil.openLogOutPage(activity)
                }

                "设置" -> {
                    //设置(页面跳转)
                    SettingUtil.openSettings(activity,settingList)
                }

                "关于我们" -> {
                    //关于我们(页面跳转)
                    SettingUtil.openAboutUs(activity,aboutUsList)
                }

                "撤回隐私协议授权" -> {
                    //撤回隐私协议授权
                    SettingUtil.toUserAgreement(activity)
                }

                "清除缓存" -> {
                    //清理缓存
                    SettingUtil.clearCache(activity, view.findViewById<TextView>(R.id.tv_more))
                }

                "版本更新" -> {
                    //版本更新
                    SettingUtil.getNewVersion(fragment)
                }

                "注销账号" -> {
                    //注销
                    SettingUtil.openLogOutPage(activity)
                }

                else -> {
                    // Unmatched items open their url, with their title passed alongside.
                    WebViewActivity.start(
                        activity,
                        userSettingAdapter.data[position].url,
                        userSettingAdapter.data[position].title,
                        true
                    )
                }
            }

    }
}
