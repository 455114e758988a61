/*
 * Shows a settings list on its own page. The list is read from the fragment arguments and shown in
 * a ToolSettingAdapter when it is non-empty. Each tapped row is routed by its exact title to a
 * SettingUtil action, or else opened in WebViewActivity. initView makes the back button finish the
 * host activity and sizes a status-bar spacer, while initData fills or hides the list.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.setting.tool.databinding.ToolFragmentSettingBinding
import com.common.setting.ui.adapter.ToolSettingAdapter
import com.common.setting.uitls.SettingUtil
import com.gallalor.common.webview.WebViewActivity
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MineInfo
import unnamed.ResourceUtils
import unnamed.ViewUtils

/**
 * Settings page built from the list handed in through the constructor, kept in the arguments so a
 * page the system re-creates shows the same list.
 */
class ToolSettingFragment() :
    BaseDbFragment<BaseViewModel, ToolFragmentSettingBinding>() {

    /**
     * The ArrayList copy makes the list storable in the Bundle. If only the no-arg constructor is
     * used, the fragment has no arguments, and settingList then throws from requireArguments.
     */
    constructor(settingList: List<MineInfo.Item>) : this() {
        arguments = Bundle().apply { putSerializable("settingList", ArrayList(settingList)) }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val settingList get() = requireArguments().getSerializable("settingList") as List<MineInfo.Item>
    override fun layoutId(): Int {
        return R.layout.tool_fragment_setting
    }

    override fun initData() {
        super.initData()
        // An empty list hides rclSetting. setupRecyclerView sets it visible again in the other
        // case.
        if (settingList.isNotEmpty()) {
            setupRecyclerView()
        } else {
            // 如果没有设置项，则隐藏RecyclerView
            mDatabind.rclSetting.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置点击事件监听
        mDatabind.ivBack.setOnClickListener {
            FinishActionHandler().finishActivity()
        }
        setupStatusBar()
    }

    /**
     * The adapter is created on first use, in setupRecyclerView.
     */
    private val settingAdapter by lazy { ToolSettingAdapter() }

    /**
     * 初始化设置列表及点击事件
     */
    private fun setupRecyclerView() {
        mDatabind.rclSetting.visibility = View.VISIBLE
        mDatabind.rclSetting.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.rclSetting.adapter = settingAdapter
        settingAdapter.setList(settingList)

        // 设置点击事件
        settingAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }

    /**
     * 处理设置项点击
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is taken from settingAdapter.data by position. No version, settings or about-us
        // titles are matched here, so such rows open as web pages.
        when (settingAdapter.data[position].title) {
            "清除缓存" -> {
                SettingUtil.clearCache(mActivity, view.findViewById(R.id.tv_more))
            }

            "注销账号" -> {
                SettingUtil.openLogOutPage(mActivity)
            }
            "注销账户" -> {
                SettingUtil.openLogOutPage(mActivity)
            }

            "撤回隐私协议授权" -> {
                SettingUtil.toUserAgreement(mActivity)
            }

            else -> {
                WebViewActivity.start(
                    activity,
                    settingAdapter.data[position].url,
                    settingAdapter.data[position].title,
                    true
                )
            }
        }
    }

    // 完成Activity
    inner class FinishActionHandler {
        /**
         * Because the class is inner, it reads the fragment's mActivity at call time.
         */
        fun finishActivity() {
            mActivity.finish()
        }
    }

    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        ResourceUtils.transparentStatusBar(mActivity)
        val statusBarHeight = ResourceUtils.getStatusBarHeight(activity)
        // The spacer takes the status bar's height, so the content below starts under the now
        // transparent status bar.
        ViewUtils.setHeight(mDatabind.flStatusBar, statusBarHeight)
    }
}
