/*
 * Wraps two network requests behind callbacks, a version check sending the installed version code
 * and a fixed "3", and a user info fetch; each call builds a new ApiRequest.
 */
package com.common.setting.ui.viewmodel

import com.gallalor.common.utils.SystemInfoUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequest
import unnamed.ValueHandler
import unnamed.MineInfo
import unnamed.ResultCallback
import unnamed.VersionInfo

class SettingViewModel : BaseViewModel() {

    /**
     * The callback gets the result as is, including null, and the caller decides what null means.
     */
    fun requestNewVersion(callback: ValueHandler<VersionInfo?,Unit>) {
        ApiRequest().checkVersion(
            SystemInfoUtil.getVersionCode().toString(),
            "3",
            ResultCallback { versionInfo ->
                callback.invoke(versionInfo)
            })
    }

    fun requestMine(callback: ValueHandler<MineInfo,Unit>) {
        ApiRequest().fetchMine(ResultCallback {
            callback.invoke(it)
        })
    }
}
