/*
 * Raises the bottom navigation bar's item limit to MAX_ITEM_COUNT. getMaxItemCount reports the new
 * limit. On the first measure pass, fixInit uses reflection to swap the menu view's private
 * tempChildWidths array for one with a slot per possible item. fixApplied makes sure the swap runs
 * only once.
 */
package com.gallalor.tool.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import java.lang.reflect.Field

/**
 * 最多支持10个的BottomNavigationView
 */
class MaxBottomNavigationView : BottomNavigationView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Both fields are looked up by name. If a field is missing or menuView is null, the stock
     * array simply stays in place and the bar keeps working.
     */
    private fun fixInit() {
        try {
            val clazz: Class<*> = NavigationBarView::class.java
            val menuViewField: Field = clazz.getDeclaredField("menuView")
            menuViewField.setAccessible(true)
            val menuView: Any = menuViewField.get(this) ?: return
            val menuViewClazz: Class<*> = BottomNavigationMenuView::class.java
            val childWidthsField: Field = menuViewClazz.getDeclaredField("tempChildWidths")
            childWidthsField.setAccessible(true)
            val fixWidthList = IntArray(MAX_ITEM_COUNT)
            childWidthsField.set(menuView, fixWidthList)
        } catch (_: Throwable) {
            // reflection failures are ignored
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The swap runs here rather than in a constructor, so the menu view already exists before
        // its field is touched. Every later pass skips it.
        if (!fixApplied) {
            fixApplied = true
            fixInit()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private var fixApplied = false

    companion object {
        private const val MAX_ITEM_COUNT = 10
    }

    /**
     * Returns a constant, so it gives the same answer no matter when the superclass asks.
     */
    override fun getMaxItemCount(): Int {
        return MAX_ITEM_COUNT
    }
}
