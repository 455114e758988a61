package com.gallalor.mvvm.base

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * An activity whose layout is a data binding: from [layoutId] when a subclass gives one, else
 * inflated by the binding class named by the type argument.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {

    lateinit var mDatabind: DB

    /**
     * 0 means no resource, so the binding then comes from DB's static inflate(LayoutInflater).
     */
    override fun layoutId(): Int = 0

    override fun initContentView() {
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.setContentView(this, layoutId())
        } else {
            // Index 1 is DB, and it must be a concrete binding class.
            val cls = typeArgument<DB>(BaseDbActivity::class.java, 1)
            @Suppress("UNCHECKED_CAST")
            (cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DB).also {
                setContentView(it.root)
            }
        }
        // LiveData read by the layout follows this activity's lifecycle.
        mDatabind.lifecycleOwner = this
    }

    override fun viewModelClass(): Class<*> = typeArgument<VM>(BaseDbActivity::class.java, 0)
}
