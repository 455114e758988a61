package com.gallalor.joke.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the drawing pages; they keep no state of their own.
 */
class LibraryJokeListViewModel : BaseViewModel()
