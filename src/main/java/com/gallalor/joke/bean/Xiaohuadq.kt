/*
 * One entry with its content, a hashId and a unixtime integer.
 */
package com.gallalor.joke.bean

data class Xiaohuadq(
    val content: String,
    val hashId: String,
    val unixtime: Int
)
