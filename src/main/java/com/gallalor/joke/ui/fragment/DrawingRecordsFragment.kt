/*
 * Shows three record images in a vertical RecyclerView. When DrawingAdapter reports a position, it
 * opens AddDrawingRecordsFragment with that position inside BaseReplaceFragmentActivity. It
 * follows DrawingFragment's structure and differs only in the images and the fragment it launches.
 */
package com.gallalor.joke.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.joke.databinding.DrawingRecordsFragmentBinding
import com.gallalor.joke.ui.adapter.DrawingAdapter
import com.gallalor.joke.viewmodel.LibraryJokeListViewModel
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.ResourceUtils
import unnamed.ViewUtils

class DrawingRecordsFragment : BaseDbFragment<LibraryJokeListViewModel, DrawingRecordsFragmentBinding>() {

    private val drawingAdapter by lazy {
        // The lambda passes the position it gets from DrawingAdapter unchanged to
        // AddDrawingRecordsFragment; initData supplies the three entries that position refers to.
        DrawingAdapter { position ->
            BaseReplaceFragmentActivity.launch(AddDrawingRecordsFragment(position), mActivity)
        }
    }

    private fun setupRecyclerView() {
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mDatabind.recyclerView.adapter = drawingAdapter
    }

    override fun initData() {
        val imageList = listOf(
            R.mipmap.icon_sjbh,
            R.mipmap.ic_smsl,
            R.mipmap.icon_sxsj
        )
        drawingAdapter.setList(imageList)
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // Makes the status bar transparent, then pads flStatusBar by the status bar height so the
        // content is not drawn beneath it.
        ResourceUtils.transparentStatusBar(activity)
        ViewUtils.setPaddingTop(mDatabind.flStatusBar, ResourceUtils.getStatusBarHeight(activity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
