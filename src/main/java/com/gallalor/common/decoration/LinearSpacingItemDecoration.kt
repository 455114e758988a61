package com.gallalor.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.common.R

/**
 * 与Recyclerview配合使用,设置间距和分割线
 * 暂时仅支持方向相同的item
 */
class LinearSpacingItemDecoration : RecyclerView.ItemDecoration {
    //间距 单位px
    private var spacing = 0
    /**
     * Never changed, so the HORIZONTAL branches below are the ones taken.
     */
    private var orientation = LinearLayoutManager.HORIZONTAL
    private var includeEdge = false
    private var dividerInset = 0
    private var paint: Paint? = null

    /**
     * create LinearSpacingItemDecoration with no divider. just set the item spacing
     *
     * @param pxSpacing    spacing. unit px;
     * @param includedEdge set the item  included in edge;
     */
    @Deprecated(message = "时间精力问题,先合并成一个构造方法")
    constructor(pxSpacing: Int, includedEdge: Boolean) {
        spacing = pxSpacing
        includeEdge = includedEdge
    }

    /**
     * create LinearSpacingItemDecoration with divider. just set the item spacing
     *
     * @param context      context
     * @param pxSpacing    spacing. unit px;
     * @param includedEdge set the item  included in edge;
     */
    @Deprecated(message = "时间精力问题,先合并成一个构造方法")
    constructor(context: Context, pxSpacing: Int, includedEdge: Boolean) {
        // The divider color is read from resources once, when the decoration is built; a later
        // theme change does not update it.
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.resources.getColor(R.color.color_block_view_dividerline)
        }
        //前后各inset一个单位
        dividerInset = 1
        spacing = pxSpacing
        includeEdge = includedEdge
    }

    /**
     * A null context throws at the !! below, even though the parameter type accepts null.
     */
    constructor(
        context: Context?,
        pxSpacing: Int = 0,
        dividerInset: Int = 0,
        includedEdge: Boolean = false,
        color: Int = R.color.color_block_view_dividerline
    ) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // color is a resource id, not a color value; it is resolved here through the context.
            this.color = context!!.resources.getColor(color)
        }
        this.dividerInset = dividerInset
        spacing = pxSpacing
        includeEdge = includedEdge
    }

    companion object {}

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager == null) {
            return
        }
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // Layout position is used, so spacing follows the on-screen order, which can differ
            // from the adapter index during pending updates.
            val pos = parent.getChildLayoutPosition(view)
            // With no adapter, totalCount is null, the end checks are never true, and the last
            // item gets spacing too.
            val totalCount = parent.adapter?.itemCount
            if (!includeEdge) {
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) { //水平方向
                    if (orientation == LinearLayoutManager.VERTICAL) { //纵向space,
                        //非末位item spacing right
                        //末位
                        val end = totalCount?.minus(1) == pos
                        outRect.right = if (end) 0 else spacing
                    } else if (orientation == LinearLayoutManager.HORIZONTAL) { //横向space
                        //非首个的left边才 left spacing
                        val notFirst = pos != 0
                        // Every item but the first gets a left gap, so each pair is spaced once.
                        outRect.left = if (notFirst) spacing else 0
                    }
                } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL) { //纵向滚动
                    if (orientation == LinearLayoutManager.VERTICAL) { //纵向space
                        //末位
                        val end = totalCount?.minus(1) == pos
                        outRect.bottom = if (end) 0 else spacing
                    } else if (orientation == LinearLayoutManager.HORIZONTAL) { //横向space
                        //非首个的 Top边才 top spacing
                        val notFirst = pos != 0
                        // Same rule as the horizontal case: a top gap for every item but the first.
                        outRect.top = if (notFirst) spacing else 0
                    }
                }
            } else {
                // With edges included, every item, the first and last too, gets the gap on the
                // same side.
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) { //水平方向
                    if (orientation == LinearLayoutManager.VERTICAL) { //纵向
                        outRect.right = spacing
                    } else if (orientation == LinearLayoutManager.HORIZONTAL) { //横向
                        outRect.left = spacing
                    }
                } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL) { //纵向滚动
                    if (orientation == LinearLayoutManager.VERTICAL) { //纵向space
                        outRect.bottom = spacing
                    } else if (orientation == LinearLayoutManager.HORIZONTAL) { //横向space
                        outRect.top = spacing
                    }
                }
            }
        } else {
            // Other layout managers get the default zero offsets.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    /**
     * Dividers are drawn under the items, filling the offsets set in getItemOffsets, so a zero
     * offset draws nothing.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 填充分割线的颜色; the constructor without a context sets no paint and draws no divider.
        if (parent.layoutManager == null || paint == null) {
            return
        }
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager =
                parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                drawHorizontal(c, parent)
            } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent)
            }
        } else {
            super.onDraw(c, parent, state)
        }
    }

    /**
     * Draw vertical dividers, covering a full width of the content view.
     *
     * @param c The canvas to draw onto
     * @param parent The RecyclerView this ItemDecoration is drawing into
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val bottomDecorationHeight =
                layoutManager?.getBottomDecorationHeight(child)
            val topDecorationHeight = layoutManager?.getTopDecorationHeight(child)
            val leftDecorationWidth = layoutManager?.getLeftDecorationWidth(child)
            if (orientation == LinearLayoutManager.VERTICAL) { //分隔线在item下方
                //left,top,right,bottom
                val rect = Rect(
                    leftDecorationWidth!! + dividerInset,
                    child.bottom,
                    child.width + leftDecorationWidth - dividerInset,
                    child.bottom + bottomDecorationHeight!!
                )
                c.drawRect(rect, paint)
            } else if (orientation == LinearLayoutManager.HORIZONTAL) { //分隔线在item上方
                val rect = Rect(
                    leftDecorationWidth!! + dividerInset,
                    child.top - topDecorationHeight!!,
                    child.width + leftDecorationWidth - dividerInset,
                    child.top
                )
                c.drawRect(rect, paint)
            }
        }
    }

    /**
     * Draw horizontal dividers, covering a full height of the content view.
     *
     * @param c The canvas to draw onto
     * @param parent The RecyclerView this ItemDecoration is drawing into
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val rightDecorationWidth = layoutManager?.getRightDecorationWidth(child)
            val topDecorationHeight = layoutManager?.getTopDecorationHeight(child)
            val leftDecorationWidth = layoutManager?.getLeftDecorationWidth(child)
            if (orientation == LinearLayoutManager.VERTICAL) {
                //left,top,right,bottom
                val rect = Rect(
                    child.right,
                    topDecorationHeight!! + dividerInset,
                    child.right + rightDecorationWidth!!,
                    child.height + topDecorationHeight - dividerInset
                )
                c.drawRect(rect, paint)
            } else if (orientation == LinearLayoutManager.HORIZONTAL) { //水平方向
                val rect = Rect(
                    child.left - leftDecorationWidth!!,
                    topDecorationHeight!! + dividerInset,
                    child.left,
                    child.height + topDecorationHeight - dividerInset
                )
                c.drawRect(rect, paint)
            }
        }
    }
}
