package unnamed

/**
 * Told how the app config request (AppConfigModel) ended.
 */
interface ConfigListener {
    /**
     * The codes and messages are whatever the config request ended with.
     */
    fun onConfigFailed(code: Int, errMsg: String)

    fun onConfigLoaded(code: Int, msg: String)
}
