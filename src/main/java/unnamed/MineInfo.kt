package unnamed

/**
 * The personal-centre data (PersonalCenter/GetData); the field names are the server's JSON names.
 */
class MineInfo {
    var nickname: String? = null
    var avatarUrl: String? = null
    var logoutText: String? = null
    var thirdPartySdk: String? = null
    var dataList: List<Item>? = null
    var aboutUsList: List<Item>? = null
    var settingList: List<Item>? = null

    /**
     * The class is Serializable, so any field added here must be serializable too.
     */
    class Item : java.io.Serializable {
        var icon: String = ""
        var title: String = ""
        var redDot: String? = null
        var url: String = ""
    }
}
