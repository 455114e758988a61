package com.gallalor.joke.ui.fragment

import android.os.Bundle
import android.view.View
import com.gallalor.joke.databinding.FragmentToolDrawingInfoBinding
import com.gallalor.joke.viewmodel.LibraryJokeListViewModel
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseDbFragment
import unnamed.ResourceUtils
import unnamed.ViewUtils

/**
 * position indexes imageList and titleList directly; a value outside 0..2 throws
 * IndexOutOfBoundsException when the view is built. It is kept in the arguments, so a fragment the
 * system re-creates shows the same drawing.
 */
class DrawingInfoFragment() : BaseDbFragment<LibraryJokeListViewModel, FragmentToolDrawingInfoBinding>() {

    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    private val position get() = requireArguments().getInt("position")

    /**
     * Both lists must keep the same length and order as the entries in DrawingFragment.
     */
    private val imageList = listOf(
        R.mipmap.icon_zhiwu_info,
        R.mipmap.icon_dongwu_info,
        R.mipmap.icon_fengjing_info
    )

    private val titleList = listOf(
        "植物画法",
        "动物画法",
        "风景画法"
    )

    /**
     * Closing finishes the whole host activity, not just this fragment.
     */
    private fun onCloseClick(view: View) {
        mActivity.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.btnClose.setOnClickListener { onCloseClick(it) }

        mDatabind.ivImage.setImageResource(imageList[position])
        mDatabind.tvTitle.text = titleList[position]
        // Padding by the status bar height keeps the title clear of the now transparent status
        // bar.
        ResourceUtils.transparentStatusBar(activity)
        ViewUtils.setPaddingTop(mDatabind.flStatusBar, ResourceUtils.getStatusBarHeight(activity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
