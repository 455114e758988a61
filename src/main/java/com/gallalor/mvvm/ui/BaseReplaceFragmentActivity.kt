package com.gallalor.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallalor.mvvm.R
import com.gallalor.mvvm.base.BaseDbActivity
import com.gallalor.mvvm.databinding.ActivityReplaceFragmentBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A screen that shows one given fragment.
 */
class BaseReplaceFragmentActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {

    /**
     * A layout id is given, so BaseDbActivity uses DataBindingUtil rather than reflection.
     */
    override fun layoutId(): Int = R.layout.activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // After a re-creation the fragment manager brings the fragment back by itself.
        val fragment = pendingFragment ?: return
        // Cleared at once so the same instance is never added a second time.
        pendingFragment = null
        replaceFragment(fragment, R.id.content)
    }

    companion object {
        /**
         * A fragment can't travel in an intent, so it waits here for the screen that shows it.
         */
        private var pendingFragment: Fragment? = null

        @JvmStatic
        fun launch(fragment: Fragment, activity: Activity) {
            // Holds only one fragment: a second launch before the screen starts replaces the
            // first.
            pendingFragment = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java))
        }
    }
}
