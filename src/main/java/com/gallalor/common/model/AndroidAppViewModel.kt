/*
 * Asks the server whether the app has passed review and publishes the answer through LiveData,
 * also saving it to KeyValueStore. checkAppState builds the request URL and fetches it on the IO
 * dispatcher through obtainJsonData. When the fetch yields nothing, it falls back to the last
 * cached response. It parses the text into AppEnterBean with Gson and posts the bean plus two
 * flags. The cache in AppConfigCacheManager is rewritten only after a successful parse.
 */
package com.gallalor.common.model

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.gallalor.common.bean.AppEnterBean
import com.gallalor.common.app.App
import com.gallalor.common.utils.AppConfigCacheManager
import com.gallalor.common.ApiConfig
import com.gallalor.http.HttpConfig
import com.google.gson.Gson

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.StreamUtils
import unnamed.UserManager

object AndroidAppViewModel {
    private val mainScope: CoroutineScope by lazy { MainScope() }
    const val KEY_IS_PASS_TRIAL = "KEY_IS_PASS_TRIAL"

    val appEnterBean = MutableLiveData<AppEnterBean>()
    val isPassTrialLiveData = MutableLiveData<Boolean>()
    val isTTLiveData = MutableLiveData<Boolean>()
    /**
     * Returns the response body as text, or an empty string on any exception, which checkAppState
     * treats as a failed request.
     */
    private suspend fun obtainJsonData(urlString: String): String {
        var result = ""
        try {
            val url = URL(urlString)
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 3000 // 3秒超时
            val inStream: InputStream = conn.inputStream
            StreamUtils.readString(inStream)?.let { result = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun checkAppState() {
        // Any earlier result, true or false, ends the call here, so a new request is made only
        // while this LiveData is still empty.
        isPassTrialLiveData.value?.let {
            return
        }
        var stsServer =
            ApiConfig.getBaseUrl() + "Index/appIsOverReview?app_id=" + HttpConfig.authToken + "&channel=" + App.instance.getUmengChannel()
        val uid = UserManager.getInstance().userId
        if (!TextUtils.isEmpty(uid)) {
            stsServer += "&uid=$uid"
        }
        mainScope.launch {
            var isPassTrial = false
            var isTT = false
            withContext(Dispatchers.IO) {
                var cache = obtainJsonData(stsServer)
                // 请求失败时使用缓存的配置
                if (TextUtils.isEmpty(cache)) {
                    cache = AppConfigCacheManager.getReviewStatus().orEmpty()
                }
                Logger.logDebug("Exb_Debug", "$cache")
                try {
                    val result = Gson().fromJson(
                        cache,
                        AppEnterBean::class.java
                    )
                    isPassTrial = result.data
                    // A missing is_tt field counts as true, whereas any parse failure below sets
                    // the flag to false.
                    isTT = result.list.is_tt ?: true
                    appEnterBean.postValue(result)
                    AppConfigCacheManager.setReviewStatus(
                        cache
                    )
                } catch (e: Throwable) {
                    // Also reached when the text is empty, since Gson then returns null and
                    // reading data from it throws.
                    isPassTrial = false
                    isTT = false
                }
                // Saved and posted even after a failure, so a bad response records false;
                // postValue is needed because this block runs off the main thread.
                KeyValueStore.putBoolean(KEY_IS_PASS_TRIAL, isPassTrial)
                isPassTrialLiveData.postValue(isPassTrial)
                isTTLiveData.postValue(isTT)
            }
        }
    }
}
