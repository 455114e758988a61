/*
 * Shows a splash screen with the app's icon and name, a progress bar and a description text, and
 * implements SplashView so callers can update those views. initView fills the icon and name from
 * AppInfoUtil and marks the fragment ready. Each setter then writes straight to the binding, or,
 * if it is called earlier, defers the write until the lifecycle reaches STARTED.
 */
package com.gallalor.tool.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.setting.uitls.AppInfoUtil
import com.gallalor.library.tool.databinding.ToolFragmentDuanjuSplashBinding
import com.gallalor.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils
import unnamed.SplashView

class ToolSplashFragment: BaseDbFragment<BaseViewModel, ToolFragmentDuanjuSplashBinding>(), SplashView {
    // Set once initView has run; before that, view updates wait until the fragment is started
    private var isReady = false


    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(mActivity)
        isReady = true
        mDatabind.appIcon.setImageDrawable(AppInfoUtil.getAppIcon(mActivity))
        mDatabind.appName.text = AppInfoUtil.getAppName(mActivity)
    }

    override fun setProgress(progress: Int) {
        if (isReady) {
            // runCatching catches and discards any exception thrown by the view write, so an
            // update never passes an error back to the caller.
            runCatching {
                mDatabind.progressBar.progress = progress
            }
        } else {
            // Before initView has run, the write is queued on lifecycleScope and runs once the
            // fragment is started. If the lifecycle is destroyed first, the coroutine is cancelled
            // and the value is dropped.
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mDatabind.progressBar.progress = progress
                }
            }
        }

    }

    override fun setDescription(desc: String) {
        if (isReady) {
            runCatching {
                mDatabind.descText.text = desc
            }
        } else {
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mDatabind.descText.text = desc
                }
            }
        }

    }

    override fun setAppIcon(icon: Drawable) {
        if (isReady) {
            runCatching {
                mDatabind.appIcon.setImageDrawable(icon)
            }
        } else {
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mDatabind.appIcon.setImageDrawable(icon)
                }
            }
        }

    }

    override fun setAppName(name: String) {
        if (isReady) {
            runCatching {
                mDatabind.appName.text = name
            }
        } else {
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mDatabind.appName.text = name
                }
            }
        }

    }

    /**
     * Only delegates to the superclass and releases no state of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
