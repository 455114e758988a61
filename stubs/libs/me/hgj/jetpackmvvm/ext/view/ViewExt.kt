// Stands in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry here serves: showing and
// hiding a view (invisible keeps its space).
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
