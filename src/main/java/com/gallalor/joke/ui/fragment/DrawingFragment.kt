/*
 * Shows three drawing images in a vertical RecyclerView. When DrawingAdapter reports a position,
 * it opens DrawingInfoFragment for that position inside BaseReplaceFragmentActivity. The adapter
 * is created lazily, so whichever of initView or initData touches it first builds the one shared
 * instance.
 */
package com.gallalor.joke.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.joke.databinding.DrawingFragmentBinding
import com.gallalor.joke.ui.adapter.DrawingAdapter
import com.gallalor.joke.viewmodel.LibraryJokeListViewModel
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.ResourceUtils
import unnamed.ViewUtils

class DrawingFragment : BaseDbFragment<LibraryJokeListViewModel, DrawingFragmentBinding>() {

    private val drawingAdapter by lazy {
        DrawingAdapter { position ->
            BaseReplaceFragmentActivity.launch(DrawingInfoFragment(position), mActivity)
        }
    }

    private fun setupRecyclerView() {
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mDatabind.recyclerView.adapter = drawingAdapter
    }

    override fun initData() {
        // Keep this at three entries to match the three-entry imageList and titleList in
        // DrawingInfoFragment, which indexes both by the position it receives; a position above 2
        // would throw there.
        val imageList = listOf(
            R.mipmap.icon_zhiwu,
            R.mipmap.icon_mao,
            R.mipmap.icon_fengjing
        )
        drawingAdapter.setList(imageList)
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        ResourceUtils.transparentStatusBar(activity)
        // Pads flStatusBar by the status bar height so the top of the layout sits below the status
        // bar made transparent on the line above.
        ViewUtils.setPaddingTop(mDatabind.flStatusBar, ResourceUtils.getStatusBarHeight(activity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
