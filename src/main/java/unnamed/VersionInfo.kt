package unnamed

/**
 * The latest version (Index/appUpdate); the field names are the server's JSON names.
 */
class VersionInfo {
    /**
     * A server value above the app's own code means a newer version exists.
     */
    var versionCode: Int = 0
    var versionName: String? = null
    var content: String? = null
    var downloadUrl: String? = null
}
