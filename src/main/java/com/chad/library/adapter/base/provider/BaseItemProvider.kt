/*
 * Base for one row type in a multi-type list: createViewHolder inflates the layout from
 * getLayoutId, then convert or convertPayloads bind each item. The attach, detach, position and
 * click hooks do nothing unless overridden.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView

abstract class BaseItemProvider<T> {
    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * NONE skips locking, so the list should first be read from one thread only; it is built only
     * on that first read.
     */
    private val clickViewIdsLazy = lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }
    private val longClickViewIdsLazy = lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    val clickViewIds: ArrayList<Int> by clickViewIdsLazy

    val longClickViewIds: ArrayList<Int> by longClickViewIdsLazy

    /**
     * viewType is ignored, so each provider always yields holders of the single layout from
     * getLayoutId.
     */
    open fun createViewHolder(parent: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int): BaseViewHolder {
        val view = parent.getItemView(getLayoutId())
        return BaseViewHolder(view)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any?>) {

    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onViewAttached(holder: BaseViewHolder) {

    }

    open fun onViewDetached(holder: BaseViewHolder) {

    }

    open fun onPositionChanged(viewHolder: BaseViewHolder, position: Int) {

    }

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }
}
