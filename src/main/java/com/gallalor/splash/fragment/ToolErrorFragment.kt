/*
 * Error page fragment. initView shows the text stored through the companion's setErrorMessage, or
 * a fallback that carries UserManager's error code when that text is null or empty. clickBtn sets
 * loading, waits a random time, then reports a failed refresh and clears loading. The message
 * lives in the companion, so every instance shares it, and it must be set before initView reads
 * it.
 */
package com.gallalor.splash.fragment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.gallalor.common.helper.ToastHelper
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.splash.databinding.FragmentErrorPageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils
import unnamed.UserManager
import kotlin.random.Random

class ToolErrorFragment: BaseDbFragment<BaseViewModel, FragmentErrorPageBinding>() {

    companion object {
        private var errorMessage: String? = ""

        fun setErrorMessage(msg: String?) {
            errorMessage = msg
        }
    }

    val loading = MutableLiveData(false)

    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(mActivity)
        mDatabind.setFragment(this)

        mDatabind.tvErrorMessage.text =
            if (errorMessage.isNullOrEmpty()) {
                "稍等片刻，请刷新重试，错误码：${UserManager.getInstance().getErrorCode()}"
            } else {
                errorMessage ?: ""
            }
    }

    fun clickBtn() {
        loading.value = true
        lifecycleScope.launch {
            // The wait is nextLong() % 5000 + 1000 ms, so a remainder of 1200 gives 2200 ms.
            delay(Random(System.currentTimeMillis()).nextLong() % 5000 + 1000)
            // If the fragment is no longer usable after the wait, the toast and the loading reset
            // are skipped.
            if (isFragmentUnavailable()) {
                return@launch
            }
            ToastHelper.show("刷新失败，稍后重试")
            loading.value = false
        }
    }
}
