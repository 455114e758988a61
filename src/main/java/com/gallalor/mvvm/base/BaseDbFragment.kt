package com.gallalor.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A fragment whose view is a data binding (from [layoutId], else from the binding class named by
 * the type argument); once the view exists it calls [initView], [createObserver] and [initData].
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AppCompatActivity fails here with ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = if (layoutId() != 0) {
            // Not attached, because the fragment manager adds the returned view itself.
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            val cls = typeArgument<DB>(BaseDbFragment::class.java, 1)
            @Suppress("UNCHECKED_CAST")
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as DB
        }
        // Uses the view's owner, not the fragment's: observers stop when the view is destroyed,
        // even while the fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment and created after the view, so initView sees both mDatabind and
        // mViewModel.
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(BaseDbFragment::class.java, 0)]
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * True once the fragment has left its activity or the activity is closing, when a late
     * callback must no longer touch the view.
     */
    fun isFragmentUnavailable(): Boolean {
        val activity = activity
        return !isAdded || isDetached || view == null || activity == null || activity.isFinishing || activity.isDestroyed
    }
}
