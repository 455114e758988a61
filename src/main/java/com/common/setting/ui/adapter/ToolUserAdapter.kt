/*
 * Uses the same keyword-driven row binding as the setting list, on tool_item_user. It adds a red
 * dot shown when redDot has text, and an icon that ImageLoader loads into ivUserSetting.
 */
package com.common.setting.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.common.utils.CacheUtil
import com.gallalor.library.tool.R
import unnamed.ImageLoader
import unnamed.MineInfo.Item

class ToolUserAdapter : BaseQuickAdapter<Item,
        BaseViewHolder>(R.layout.tool_item_user){
    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setVisible(R.id.stv_red_dot,!(item.redDot.isNullOrBlank())  )

        holder.setText(R.id.tvUserTitle, item.title)
        // A blank icon removes the icon view from layout, yet ImageLoader.load below is still
        // called with it.
        holder.setGone(R.id.ivUserSetting,item.icon.isBlank()  )

        ImageLoader.load(context,item.icon,holder.getView(R.id.ivUserSetting))


        // Reset on each bind so a recycled row does not keep the red colour.
        holder.setTextColor(R.id.tv_more, Color.parseColor("#2B2B2B"));
        if (item.title.contains("缓存")){
            holder.setText(R.id.tv_more, "${CacheUtil.getTotalCacheSize(holder.itemView.context)}MB")
        }else if (item.title.contains("注销")){
            holder.setText(R.id.tv_more, "注销后无法恢复")
            holder.setTextColor(R.id.tv_more, Color.parseColor("#FF0000"));
        }else{
            holder.setText(R.id.tv_more,"")
        }
        //如果是最后一条不显示分割线
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line, false)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }
}
