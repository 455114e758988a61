/*
 * Hosts the error screen: it makes the status bar transparent and puts a new ToolErrorFragment in
 * the content container. Callers set the text through ToolErrorFragment.setErrorMessage before
 * they start this activity.
 */
package com.gallalor.splash.activity

import android.os.Bundle
import com.gallalor.mvvm.base.BaseDbActivity
import com.gallalor.splash.R
import com.gallalor.splash.databinding.ActivityToolErrorBinding
import com.gallalor.splash.fragment.ToolErrorFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils

class ToolErrorActivity : BaseDbActivity<BaseViewModel, ActivityToolErrorBinding>() {


    override fun layoutId(): Int {
        return R.layout.activity_tool_error
    }


    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(this)
        val errorFragment: ToolErrorFragment = ToolErrorFragment()
        replaceFragment(errorFragment, R.id.contentFragment)
    }
}
