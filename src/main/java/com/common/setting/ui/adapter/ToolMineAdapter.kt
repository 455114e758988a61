/*
 * Shows each Item as a tool_item_mine_user row: Glide loads item.icon into itemIv with default
 * request options, and the title goes into content.
 */
package com.common.setting.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.library.tool.R
import unnamed.MineInfo.Item

class ToolMineAdapter : BaseQuickAdapter<Item,
        BaseViewHolder>(R.layout.tool_item_mine_user){
    override fun convert(holder: BaseViewHolder, item: Item) {
        Glide.with(context).load(item.icon).apply(RequestOptions()).into(holder.getView(R.id.itemIv))
        holder.setText(R.id.content,item.title)

    }
}
