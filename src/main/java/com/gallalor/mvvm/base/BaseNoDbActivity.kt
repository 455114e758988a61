/*
 * Subclasses may override initContentView and viewModelClass. Both run inside onCreate before
 * initView, so initView can already use the layout and mViewModel.
 */
package com.gallalor.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallalor.common.app.ActivityTracker
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Sets the layout from [layoutId], creates the ViewModel named by the type argument, then calls
 * [initView] and [createObserver]. Every screen is kept in ActivityTracker while it lives.
 */
abstract class BaseNoDbActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.getInstance().pushActivity(this)
        initContentView()
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[viewModelClass() as Class<ViewModel>] as VM
        initView(savedInstanceState)
        createObserver()
    }

    internal open fun initContentView() {
        setContentView(layoutId())
    }

    /**
     * For a subclass of BaseDbActivity, the argument found here would be BaseDbActivity's type
     * variable rather than a class, which is why that class overrides this method.
     */
    internal open fun viewModelClass(): Class<*> = typeArgument<BaseViewModel>(BaseNoDbActivity::class.java, 0)

    override fun onDestroy() {
        ActivityTracker.getInstance().removeActivity(this)
        super.onDestroy()
    }

    fun replaceFragment(fragment: Fragment, containerId: Int) {
        // Unlike commit, this call does not throw once the activity's state is saved, but the
        // replacement can then be lost.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun isDestroyedOrFinishing(): Boolean = isFinishing || isDestroyed
}
