/*
 * Holds the logout page's UI state as LiveData and asks UserRepository to clear the user,
 * publishing whatever the callback returns through clearUserResult.
 */
package com.gallalor.tool.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback
import unnamed.UserRepository

class LogOutViewModel: BaseViewModel() {
    val agreementChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val pageLoaded: MutableLiveData<Boolean> = MutableLiveData()
    var clearUserResult: MutableLiveData<Any> = MutableLiveData()
        private set

    /**
     * 清除用户
     */
    fun requestClearUser() {
        // A new repository is made on each call, and value is assigned directly, so the callback
        // has to run on the main thread.
        UserRepository().clearUser(ResultCallback {
            clearUserResult.value = it
        })
    }
}
