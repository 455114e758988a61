/*
 * Shows a list of drawable resource IDs as images and, on a tap, reports the tapped entry to the
 * handler passed to the constructor.
 */
package com.gallalor.joke.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.library.tool.R
import unnamed.ValueHandler

class DrawingAdapter(private var click: ValueHandler<Int, Unit>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_drawing) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        bindItem(holder, item)
    }

    /**
     * Each item is itself a drawable resource ID, set directly on ivMsg. The position is looked up
     * from the item's value when the tap happens, not fixed when the row is bound.
     */
    protected fun bindItem(holder: BaseViewHolder, item: Int) {

        holder.getView<ImageView>(R.id.ivMsg).setImageResource(item)
        holder.getView<ImageView>(R.id.ivMsg).setOnClickListener {
            // The callback gets the tapped entry's position in the data (0, 1 or 2).
            click.invoke(getItemPosition(item))
        }

    }


}
