/*
 * Binds setting Items into tool_item_setting rows. The right-hand text is chosen from keywords in
 * the title, and the divider under the last row is hidden.
 */
package com.common.setting.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.common.utils.CacheUtil
import com.gallalor.library.tool.R
import unnamed.MineInfo.Item

class ToolSettingAdapter : BaseQuickAdapter<Item,
        BaseViewHolder>(R.layout.tool_item_setting) {
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(R.id.tvUserTitle, item.title)
        val tvMore = R.id.tv_more
        // Reset on every bind because holders are recycled; without it, a row reused from the red
        // "注销" case would stay red.
        holder.setTextColor(tvMore, Color.parseColor("#2B2B2B"))
        if (item.title.contains("缓存")) {
            holder.setText(tvMore, "${CacheUtil.getTotalCacheSize(holder.itemView.context)}MB")
        } else if (item.title.contains("注销")) {
            holder.setText(tvMore, "注销后无法恢复")
            holder.setTextColor(tvMore, Color.parseColor("#FF0000"))
        } else {
            holder.setText(tvMore, "")
        }
        //如果是最后一条不显示分割线
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line,true )
        }

    }
}
