/*
 * Splash screen that shows the app icon and name. initView fills both from AppInfoUtil, and later
 * SplashView calls can replace them. Calls that arrive before initView are handed to
 * lifecycleScope and held until the lifecycle reaches STARTED. Every binding write sits in
 * runCatching, so a failure is dropped instead of thrown. Progress and description calls are
 * accepted and do nothing.
 */
package com.gallalor.splash.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gallalor.common.utils.AppInfoUtil
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.splash.databinding.FeedHomeSplashActivityBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils
import unnamed.SplashView

class FeedSplashFragment : BaseDbFragment<BaseViewModel, FeedHomeSplashActivityBinding>(), SplashView {
    
    /**
     * Stays false until initView runs, and tells the setters whether to write now or defer.
     */
    private var isViewReady = false
    
    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(mActivity)

        // From here on, setAppIcon and setAppName write straight to the binding.
        isViewReady = true

        mDatabind.ivAppIcon.setImageDrawable(AppInfoUtil.getAppIcon(mActivity))
        mDatabind.tvAppName.text = AppInfoUtil.getAppName(mActivity)
    }


    override fun setAppIcon(icon: Drawable){
        if (isViewReady) {
            runCatching {
                mDatabind.ivAppIcon.setImageDrawable(icon) 
            }
        } else {
            // launchWhenStarted suspends until the lifecycle is at least STARTED, then sets the
            // icon.
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mDatabind.ivAppIcon.setImageDrawable(icon)
                }
            }
        }
    }

    override fun setAppName(name: String) {
        if (isViewReady) {
            runCatching {
                mDatabind.tvAppName.text = name
            }
        } else {
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mDatabind.tvAppName.text = name
                }
            }
        }
    }

    override fun setProgress(progress: Int) {
    }

    override fun setDescription(desc: String) {
    }
}
