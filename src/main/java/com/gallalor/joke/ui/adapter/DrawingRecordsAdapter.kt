/*
 * Lists saved drawing records, showing each record's title and its image loaded from photoPath. A
 * tap on a row's delete button passes that record to deleteCallback; the adapter itself does not
 * remove it from its data.
 */
package com.gallalor.joke.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.library.tool.R
import unnamed.ValueHandler
import unnamed.DrawingRecord
import unnamed.ImageLoader

class DrawingRecordsAdapter(private val deleteCallback: ValueHandler<DrawingRecord, Unit>) :
    BaseQuickAdapter<DrawingRecord, BaseViewHolder>(R.layout.tool_item_drawing_records) {

    override fun convert(holder: BaseViewHolder, item: DrawingRecord) {

        holder.setText(R.id.tvTitle, item.title)
        // The listener is replaced on every bind, so a recycled row reports the record it was last
        // bound to.
        holder.getView<View>(R.id.btnDel).setOnClickListener {
            deleteCallback.invoke(item)

        }

        ImageLoader.loadImage(
            context,
            item.photoPath,
            holder.getView<ImageView>(R.id.ivMsg),
            6f,
            6f,
            6f,
            6f
        )
    }


}
