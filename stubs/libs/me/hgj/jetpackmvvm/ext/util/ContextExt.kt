// Stands in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry here serves: a context's
// layout inflater.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
