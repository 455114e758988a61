package com.gallalor.feed.bean

/**
 * The page's saveMediaFileToAlbum request.
 */
class SaveMediaBean {
    /**
     * Both default to null; check url and fileName before use.
     */
    var url: String? = null
    var fileName: String? = null
}
