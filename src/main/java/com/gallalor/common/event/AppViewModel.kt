/*
 * Declares an empty app-level view model on the BaseViewModel base.
 */
package com.gallalor.common.event

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AppViewModel: BaseViewModel()
