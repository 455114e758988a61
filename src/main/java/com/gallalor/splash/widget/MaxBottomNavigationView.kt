/*
 * Bottom navigation bar that accepts more menu items than the stock limit. It does this in two
 * steps. First, it overrides getMaxItemCount. Second, before the first measure pass, it uses
 * reflection to swap the menu view's private per-child width buffer for one sized to
 * MAX_ITEM_COUNT.
 */
package com.gallalor.splash.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 *
 * @Description:  全局 修改 底部bar  最多 item 数量
 */
class MaxBottomNavigationView : BottomNavigationView {
    /**
     * Both getMaxItemCount and the replacement width buffer read this value, so they stay in step.
     */
    companion object {
        //修改这里 确定最大 大小
        private const val MAX_ITEM_COUNT = 10
    }

    /**
     * Flag that makes fixInit run once per instance, on the first onMeasure.
     */
    private var isInit: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )
    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(
        context, attrs, defStyle, defStyleRes
    )

    override fun getMaxItemCount(): Int {
        return MAX_ITEM_COUNT
    }

    /**
     * Gets NavigationBarView's private menuView field, then replaces that view's tempChildWidths
     * array with one slot for each of up to MAX_ITEM_COUNT items. runCatching swallows any
     * reflection failure, such as a renamed field, and the stock buffer then stays in place.
     */
    private fun fixInit() {
        runCatching {
            NavigationBarView::class.java.getDeclaredField("menuView").run {
                isAccessible = true
                // If the menu view has not been created yet, the method leaves without changing
                // anything.
                val menuView = get(this@MaxBottomNavigationView) ?: return@runCatching
                BottomNavigationMenuView::class.java.getDeclaredField("tempChildWidths").run {
                    isAccessible = true
                    set(menuView, IntArray(MAX_ITEM_COUNT))
                }
            }

        }
    }

    /**
     * The buffer is swapped before super.onMeasure because the menu view works out its item widths
     * while measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isInit) {
            isInit = true
            fixInit()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
