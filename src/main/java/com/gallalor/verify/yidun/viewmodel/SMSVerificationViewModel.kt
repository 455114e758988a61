package com.gallalor.verify.yidun.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallalor.common.helper.ToastHelper
import com.gallalor.verify.VerifyUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Sends the SMS code and binds the phone with it through the app's server; each answer comes out
 * as a Boolean, and a failure shows the server's message.
 */
class SMSVerificationViewModel : BaseViewModel() {

    private val codeSent = MutableLiveData<Boolean>()
    private val bindResult = MutableLiveData<Boolean>()

    fun codeSent(): LiveData<Boolean> = codeSent

    fun bindResult(): LiveData<Boolean> = bindResult

    fun sendCode(phone: String) {
        // postValue is used because the callback may run off the main thread. Observers get the
        // latest value on the main thread.
        VerifyUtils.sendVerifyCode(phone) { (success, msg) ->
            if (!success && msg.isNotEmpty()) ToastHelper.show(msg)
            // A failure with an empty message shows no toast, but false is still posted.
            codeSent.postValue(success)
        }
    }

    fun bindPhone(phone: String, code: String) {
        VerifyUtils.verifyCode(phone, code) { (success, msg) ->
            if (!success && msg.isNotEmpty()) ToastHelper.show(msg)
            bindResult.postValue(success)
        }
    }
}
