package unnamed

/**
 * Debug log line of the media savers.
 */
fun log(tag: String, msg: String) {
    Logger.logDebug(tag, msg)
}
