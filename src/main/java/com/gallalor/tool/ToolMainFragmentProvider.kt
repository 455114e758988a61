/*
 * Provider that builds a new ToolMainFragment each time createFragment is called.
 */
package com.gallalor.tool

import androidx.fragment.app.Fragment

import com.gallalor.tool.ui.fragment.ToolMainFragment

import unnamed.FragmentProvider

class ब : FragmentProvider {
    override fun createFragment(): Fragment {
        return ToolMainFragment()
    }
}
