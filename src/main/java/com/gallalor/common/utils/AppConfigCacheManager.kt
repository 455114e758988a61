/*
 * Keeps an AppConfigBean as JSON text in KeyValueStore and reads it back, and stores a raw
 * review-status string under a separate key. Saves run asynchronously while reads are synchronous,
 * so a read straight after a save may still return the older value.
 */
package com.gallalor.common.utils

import com.gallalor.common.bean.AppConfigBean
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.KeyValueStore

object AppConfigCacheManager {

    private val scope: CoroutineScope = MainScope()

    private val gson = Gson()

    fun getCachedAppConfig(): AppConfigBean? {
        return try {
            val json = KeyValueStore.getString("app_config_cache", "")
            // Any failure while reading or parsing is caught and returns null instead of throwing.
            gson.fromJson(json, AppConfigBean::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    fun getReviewStatus(): String {
        return KeyValueStore.getString("app_is_over_review", "")
    }

    fun setReviewStatus(cache: String) {
        KeyValueStore.putString("app_is_over_review", cache)
    }

    fun saveAppConfigCache(config: AppConfigBean) {
        // Returns at once; serialization and the write run on the IO dispatcher, and any error
        // there is dropped.
        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val json = gson.toJson(config)
                    KeyValueStore.putString("app_config_cache", json)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
