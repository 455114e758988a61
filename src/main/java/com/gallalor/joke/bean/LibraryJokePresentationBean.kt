/*
 * Groups three lists of title and content pairs: expand, knowledge and origin.
 */
package com.gallalor.joke.bean

data class LibraryJokePresentationBean(
    val expand: List<Item>,
    val knowledge: List<Item>,
    val origin: List<Item>
) {

    data class Item(
        val content: String,
        val title: String
    )
}
