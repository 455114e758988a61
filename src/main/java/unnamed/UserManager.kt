package unnamed

import com.gallalor.common.bean.userbean.UserInfo

/**
 * The signed-in user: the uid that the server's config hands out (AppConfigModel) and the token,
 * both kept in KeyValueStore so they survive a restart.
 */
class UserManager private constructor() {

    var userId: String
        get() = KeyValueStore.getString(KEY_UID, "")
        set(value) = KeyValueStore.putString(KEY_UID, value)

    /**
     * The getter never returns null; a null set is stored as "".
     */
    var token: String?
        get() = KeyValueStore.getString(KEY_TOKEN, "")
        set(value) = KeyValueStore.putString(KEY_TOKEN, value ?: "")

    /**
     * The code of the last failed server request, shown on the error page; 0 when none failed.
     */
    private var errorCode: Int = 0

    fun getErrorCode(): Int = errorCode

    fun setErrorCode(code: Int) {
        errorCode = code
    }

    /**
     * Names files the user saves; the uid stands for the user.
     */
    fun getUserName(): String = userId

    /**
     * Drops the session, so the next config request signs in afresh.
     */
    fun logout() {
        clear()
    }

    /**
     * Forgets the user entirely (after the account is deleted).
     */
    fun clear() {
        KeyValueStore.remove(KEY_UID)
        KeyValueStore.remove(KEY_TOKEN)
        errorCode = 0
    }

    companion object {
        private const val KEY_UID = "KEY_UID"
        private const val KEY_TOKEN = "KEY_TOKEN"
        private val instance = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = instance

        /**
         * The current user; its id is the uid (0 before the server gave one).
         */
        val user: UserInfo
            get() = UserInfo().apply { id = instance.userId.toLongOrNull() ?: 0 }
    }
}
