/*
 * Contract that turns any BaseQuickAdapter into an AdapterModule.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterDecorator {
    fun decorate(adapter: BaseQuickAdapter<*, *>): AdapterModule
}
