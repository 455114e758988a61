/*
 * Fetches the app configuration through a QdRequest and applies it to shared app state. loadData
 * logs an analytics event and starts the request with this model as the callback. onSuccess passes
 * the bean to resetAppConfigInfo, which stores it as JSON, copies credentials, user id, open id
 * and flags into KeyValueStore, AppConstants and UserManager, and then makes it the companion-held
 * mAppConfigBean that every instance shares. An encrypted payload carried in three bean fields is
 * decrypted and registered with HttpConfig. On failure, the last saved copy of those three values
 * is replayed before the listener is told.
 */
package com.gallalor.common.model

import android.text.TextUtils
import com.gallalor.common.AppConstants
import com.gallalor.common.app.App
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.bean.AppTencentBaiduBean
import com.gallalor.common.bean.AppTencentBaiduListBean
import com.gallalor.http.HttpConfig
import com.google.gson.Gson
import unnamed.Analytics
import unnamed.CipherUtil
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.QdRequest
import unnamed.ConfigListener
import unnamed.UserManager

class AppConfigModel(private val mListener: ConfigListener?) : QdRequest.Callback<AppConfigBean> {
    companion object {
        /**
         * Shared by every instance and starts with isValid false until resetAppConfigInfo replaces
         * it.
         */
        var mAppConfigBean: AppConfigBean = AppConfigBean().apply {
            isValid = false
        }

        @JvmStatic
        fun resetAppConfigInfo(bean: AppConfigBean) {
            // Any exception from serialising, storing or decrypting is swallowed, so the
            // credential and user steps below still run.
            try {
                val gson = Gson()
                val json = gson.toJson(bean)
                KeyValueStore.putString("KEY_APP_CONFIG_INFO", json)
                // The three encrypted values are persisted for later replay by onFailed only when
                // nhtyujm is set. update runs either way, and null fields become empty strings,
                // which makes update do nothing.
                if (bean.nhtyujm) {
                    save(bean)
                }
                val extraLabel = bean.poiuythm ?: ""
                val extraCode = bean.zxcvbgrew ?: ""
                val extraText = bean.mnbvhuiop ?: ""
                update(extraLabel, extraCode, extraText)
            } catch (ignore: Throwable) {
            }
            try {
                // An empty value leaves the previous AppConstants value in place rather than
                // clearing it.
                if (!TextUtils.isEmpty(bean.wx_appid)) {
                    AppConstants.wechatAppId = bean.wx_appid
                }
                if (!TextUtils.isEmpty(bean.wx_appsecret)) {
                    AppConstants.wechatAppSecret = bean.wx_appsecret
                }
            } catch (ignore: Throwable) {
            }
            //set uid
            val user_data = bean.user_data
            // The uid is written before resetSaveData, which reads it back from UserManager.
            if (user_data != null && !TextUtils.isEmpty(user_data.uid)) {
                val userId: String = user_data.uid ?: ""
                UserManager.getInstance().userId = userId
            }
            //保存openid
            if (null != user_data && !TextUtils.isEmpty(user_data.wxOpenId)) {
                KeyValueStore.putString("KEY_WX_OPEN_ID", user_data.wxOpenId ?: "")
            }
            // This is assigned before the business id and tool_switch checks, which read
            // mAppConfigBean.
            mAppConfigBean = bean
            if (!TextUtils.isEmpty(mAppConfigBean.yidun_oneclick_businessid)) {
                AppConstants.yidunBusinessId = mAppConfigBean.yidun_oneclick_businessid
            }
            // Any tool_switch value other than 0 or 1 leaves the stored flag unchanged.
            if (bean.tool_switch == 0) {
                KeyValueStore.putInt("KEY_TO_MAIN_ACTIVITY", 0)
            } else if (bean.tool_switch == 1) {
                KeyValueStore.putInt("KEY_TO_MAIN_ACTIVITY", 1)
            }
            Logger.logInfo("AppConfigModel", "YiDun verify phone key = " + mAppConfigBean.yidun_oneclick_businessid)
            //是否是老用户
            if (user_data != null) {
                val oldUser: Boolean = user_data.isOld
                KeyValueStore.putBoolean("KEY_IS_OLD_USER", oldUser)
                if (!TextUtils.isEmpty(user_data.gold)) {
                    KeyValueStore.putString("KEY_USER_GOLD", user_data.gold ?: "")
                }
                Logger.logInfo("AppConfigModel", "isOldUser = $oldUser")
            }

            //保存数据，按照uid
            resetSaveData()

            // This is set last, so the flag follows a fully applied config.
            mAppConfigBean.isNewConfig = true
        }

        /**
         * Stores the current uid as KEY_LAST_UID when the server marks the user as new (isNew ==
         * 1) and the saved value is empty or different. For example, lastUid "" with uid "42"
         * stores "42". With isNew 0, nothing is stored.
         */
        private fun resetSaveData() {
            val user_data = mAppConfigBean.user_data
            val lastUid: String = KeyValueStore.getString("KEY_LAST_UID", "")
            val uid: String = UserManager.getInstance().userId
            if (null != user_data && user_data.isNew == 1) {
                if (TextUtils.isEmpty(lastUid) || !TextUtils.equals(uid, lastUid)) {
                    //充新用户时候生成的
                    KeyValueStore.putString("KEY_LAST_UID", uid)
                }
            }
        }

        /**
         * All three values must be non-empty. Otherwise nothing is written and any earlier saved
         * set is kept.
         */
        private fun save(bean: AppConfigBean) {
            val key = bean.poiuythm
            val iv = bean.zxcvbgrew
            val base64 = bean.mnbvhuiop
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv) && !TextUtils.isEmpty(base64)) {
                KeyValueStore.putString("poiuythm", key ?: "")
                KeyValueStore.putString("zxcvbgrew", iv ?: "")
                KeyValueStore.putString("mnbvhuiop", base64 ?: "")
            }
        }

        /**
         * Decrypts base64 with iv and key through CipherUtil, parses the plaintext as
         * AppTencentBaiduListBean, and registers its two entries with HttpConfig under tags "2"
         * and "3". A missing entry makes putRequest clear that tag with null. Any empty argument
         * or an empty plaintext returns without touching HttpConfig.
         */
        private fun update(key: String, iv: String, base64: String) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv) && !TextUtils.isEmpty(base64)) {
                val str: String = CipherUtil.decrypt(base64, iv, key)
                if (TextUtils.isEmpty(str)) {
                    return
                }
                val gson = Gson()
                // Malformed plaintext can make fromJson throw. Both callers wrap update in a
                // try/catch.
                val bean: AppTencentBaiduListBean =
                    gson.fromJson(str, AppTencentBaiduListBean::class.java)
                val primary: AppTencentBaiduBean? = bean.qwertypoiu
                if (primary != null) {
                    HttpConfig.getInstance().addRequest(
                        primary.baidu_qweasdzxcrfv,
                        primary.tencent_poiulkjhmnb,
                        primary.tyuighjkbnm,
                        primary.poiuytrewqasdf,
                        primary.lkjhgfdsasdf,
                        primary.mnbvzxcasd, "2"
                    )
                } else {
                    HttpConfig.getInstance().putRequest(null, "2")
                }
                val secondary: AppTencentBaiduBean? = bean.asdfglkjh
                if (secondary != null) {
                    HttpConfig.getInstance().addRequest(
                        secondary.baidu_qweasdzxcrfv,
                        secondary.tencent_poiulkjhmnb,
                        secondary.tyuighjkbnm,
                        secondary.poiuytrewqasdf,
                        secondary.lkjhgfdsasdf,
                        secondary.mnbvzxcasd, "3"
                    )
                } else {
                    HttpConfig.getInstance().putRequest(null, "3")
                }
            }
        }

        /**
         * Only the stored JSON is cleared. mAppConfigBean and the saved encrypted values stay as
         * they are.
         */
        fun clearAppConfigInfo() {
            KeyValueStore.putString("KEY_APP_CONFIG_INFO", "")
        }
    }

    /**
     * Created on the first loadData call and reused by later calls on this instance.
     */
    private val mQdRequest: QdRequest by lazy {
        QdRequest()
    }


    fun loadData() {
        Analytics.getInstance()
            .logEvent(App.instance.getApplicationContext(), "count_app_config")
        mQdRequest.request(this)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        // Without a listener, the method returns before logging and before the saved fallback
        // values are applied.
        if (null == mListener) {
            return
        }
        // An errCode of -1 is not reported to analytics.
        if (errCode != -1) {
            Analytics.getInstance().logEvent(
                App.instance.getApplicationContext(),
                "count_app_config_fail",
                "$errCode $errMsg"
            )
        }

        //用上次的配置更新
        try {
            // These read the values written by save. The empty defaults make update a no-op before
            // any config has been saved.
            val key: String = KeyValueStore.getString("poiuythm", "")
            val iv: String = KeyValueStore.getString("zxcvbgrew", "")
            val base64: String = KeyValueStore.getString("mnbvhuiop", "")
            update(key, iv, base64)
        } catch (ignore: Throwable) {
        }

        // Both branches call onConfigFailed in the same way.
        when (errCode) {
            11003, 11005, 11006 -> {
                mListener.onConfigFailed(errCode, errMsg)
            }
            else -> {
                mListener.onConfigFailed(errCode, errMsg)
            }
        }
    }

    override fun onSuccess(data: AppConfigBean?, errCode: Int, errMsg: String) {
        // mAppConfigBean is non-null by type, so only a null data returns early, and in that case
        // the listener is not notified.
        if (null == data || null == mAppConfigBean) {
            return
        }


        //配置信息
        resetAppConfigInfo(data)

        // The success event is logged after the config is applied, and the listener is notified
        // last.
        Analytics.getInstance()
            .logEvent(App.instance.getApplicationContext(), "count_app_config_success")
        mListener?.onConfigLoaded(errCode, errMsg)
    }
}
