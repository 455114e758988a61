/*
 * Shows each string in the data list as the text of one joke row; rows have no click handling
 * here.
 */
package com.gallalor.joke.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.library.tool.R

class LibraryJokeListAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.library_item_joke) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content, item)
    }


}
