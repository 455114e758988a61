/*
 * Adds no state or behavior beyond what BaseViewModel supplies.
 */
package com.gallalor.feed.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FeedWebViewModel: BaseViewModel() {
}
