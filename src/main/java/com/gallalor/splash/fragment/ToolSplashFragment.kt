/*
 * Tool-styled splash screen with the same behaviour as the feed one. initView sets the icon and
 * name from AppInfoUtil. setAppIcon and setAppName write at once after that, and before it they
 * wait in lifecycleScope until STARTED. runCatching drops binding errors, and progress and
 * description updates are ignored.
 */
package com.gallalor.splash.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gallalor.common.utils.AppInfoUtil
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.splash.databinding.ToolHomeSplashActivityBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils
import unnamed.SplashView

class ToolSplashFragment : BaseDbFragment<BaseViewModel, ToolHomeSplashActivityBinding>(), SplashView {
    
    /**
     * Set only by initView, and chooses between writing now and deferring the write.
     */
    private var isViewReady = false
    
    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(mActivity)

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
            // Holds the icon write until the fragment has reached STARTED.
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
            // Holds the name write until STARTED, then sets it, with any error dropped.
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
