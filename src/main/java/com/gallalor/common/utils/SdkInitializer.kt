package com.gallalor.common.utils

import android.content.Context
import unnamed.UmengSdk

/**
 * Runs once the user has accepted the privacy agreement: the analytics SDK may now collect.
 */
object SdkInitializer {

    fun init(context: Context) {
        // Must not run before consent is given; the context is not read.
        UmengSdk.setAgreed(true)
    }
}
