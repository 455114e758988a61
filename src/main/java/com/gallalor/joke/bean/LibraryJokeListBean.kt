/*
 * Wraps a list of Xiaohuadq entries in the xiaohuadq property.
 */
package com.gallalor.joke.bean

data class LibraryJokeListBean(
    val xiaohuadq:List<Xiaohuadq>
)
