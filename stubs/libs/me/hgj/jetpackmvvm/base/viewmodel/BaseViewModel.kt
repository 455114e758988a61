// Stands in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry here serves: the base of the
// app's view models (the code uses no members of its own).
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
