package com.gallalor.splash.activity

import android.os.Bundle
import android.view.KeyEvent
import com.gallalor.mvvm.base.BaseDbActivity
import com.gallalor.splash.R
import com.gallalor.splash.databinding.ActivityToolMainBinding
import com.gallalor.splash.dialog.ExitToRetainDialog
import com.gallalor.splash.viewmodel.MainViewModel
import unnamed.FragmentProvider
import unnamed.ResourceUtils

@Suppress("DEPRECATION")
class ToolMainActivity : BaseDbActivity<MainViewModel, ActivityToolMainBinding>() {


    override fun layoutId(): Int {
        return R.layout.activity_tool_main
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        ResourceUtils.transparentStatusBar(this@ToolMainActivity)
        try {
            // The module is loaded by reflection and needs a no-arg constructor that implements
            // FragmentProvider; a missing class or a failing cast leaves the container empty.
            val cls = Class.forName("com.gallalor.tool.${'\u092c'}")
            val module = cls.newInstance() as FragmentProvider

            val toolFragment = module.createFragment()
            replaceFragment(toolFragment, R.id.fragmentContainer)
        } catch (throwable: Throwable) {
            // Tool module unavailable; the container stays empty
        }
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handled on key up, so each back press opens one confirm dialog; the activity
            // finishes only when the user confirms.
            if (event.action == KeyEvent.ACTION_UP) {
                ExitToRetainDialog(
                    this@ToolMainActivity,
                    "确定退出当前APP吗？"
                ) { finish() }.show()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }


}
