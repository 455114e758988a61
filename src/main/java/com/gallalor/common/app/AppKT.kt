/*
 * Makes the application its own ViewModelStoreOwner, so one AppViewModel lives as long as the
 * process and can be read statically from the companion object. onCreate first creates the store,
 * then gets the view model from a provider built on this owner and a shared factory.
 */
package com.gallalor.common.app

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.gallalor.common.event.AppViewModel

class AppKT : App(), ViewModelStoreOwner {

    private lateinit var appViewModelStore: ViewModelStore
    private var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Creates the AndroidViewModelFactory on the first call and returns the same instance on later
     * calls.
     */
    private fun getAppViewModelFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return viewModelFactory as ViewModelProvider.Factory
    }

    private fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppViewModelFactory())
    }

    companion object {
        /**
         * This is set only in onCreate. Reading it earlier throws an uninitialized-property
         * exception.
         */
        lateinit var appViewModel: AppViewModel
    }
    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        // The store must be created before the provider call, because the provider reads
        // viewModelStore and would throw while appViewModelStore is unset.
        appViewModelStore = ViewModelStore()
        appViewModel =
            getAppViewModelProvider().get(
                AppViewModel::class.java)
    }


}
