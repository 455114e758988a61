/*
 * Builds the fixed list of bottom-navigation tabs once, when the object is first used, and turns
 * each tab's icon pair into a selection-aware drawable. Each TabBean gets a menu id, a number, a
 * title, a fragment instance and normal and pressed mipmap ids. getTabDrawable returns null only
 * when both icons are -1. Otherwise, createStateDrawable maps the selected state to the pressed
 * icon and the unselected state to the normal one.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.common.setting.ui.fragment.ToolMineFragment
import com.gallalor.joke.ui.fragment.DrawingFragment
import com.gallalor.joke.ui.fragment.DrawingRecordsFragment
import com.gallalor.library.tool.R

/**
 * tab配置类，根据实际项目自行配置
 */

object TabConfig {

    val tabs: MutableList<TabBean>

    /**
     * Fragments are created here, in the object's initializer, so each tab keeps the same fragment
     * instance for as long as the object lives.
     */
    init {
        val home = TabBean(R.id.tool_navigation_main, 1)
        home.title = "绘画有语"
        home.fragment = DrawingFragment()
        home.normalIcon = R.mipmap.tabbar_icon_home_nor
        home.pressIcon = R.mipmap.tabbar_icon_home_pre

        val records = TabBean(R.id.tool_navigation_second, 2)
        records.title = "绘画小记"
        records.fragment = DrawingRecordsFragment()
        records.normalIcon = R.mipmap.tabbar_icon_music_nor
        records.pressIcon = R.mipmap.tabbar_icon_music_per

        val mine = TabBean(R.id.tool_navigation_four, 3)
        mine.title = "我的"
        mine.fragment = ToolMineFragment()
        mine.normalIcon = R.mipmap.tabbar_icon_mine_nor
        mine.pressIcon = R.mipmap.tabbar_icon_mine_pre
        /**
         * 列表依次可加其他tab
         */
        tabs = mutableListOf(home, records, mine)
    }

    fun getTabDrawable(context: Context, tabBean: TabBean): Drawable? {
        return if (tabBean.pressIcon == -1 && tabBean.normalIcon == -1) null else {
            createStateDrawable(context, tabBean.normalIcon, tabBean.pressIcon)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun createStateDrawable(context: Context, idNormal: Int, idPress: Int): Drawable {
        val bg = StateListDrawable()
        // -1 marks a missing icon; the state it would cover then gets no drawable, and with only
        // one icon set the other state shows nothing.
        if (idPress != -1) {
            bg.addState(
                intArrayOf(android.R.attr.state_selected),
                context.resources.getDrawable(idPress),
            )
        }
        if (idNormal != -1) {
            bg.addState(
                intArrayOf(-android.R.attr.state_selected),
                context.resources.getDrawable(idNormal),
            )
        }
        return bg
    }
}
