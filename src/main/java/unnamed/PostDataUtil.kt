package unnamed

import com.gallalor.common.AppConstants
import com.gallalor.common.app.App
import com.gallalor.http.HttpConfig
import java.security.MessageDigest
import java.util.TreeMap
import java.util.UUID

object PostDataUtil {

    /**
     * The form of a request: [params] plus the common fields app_id, channel, uid (unless given)
     * and a nonce, then the signature: the slot "1" algorithm's digest (hex) of the sorted
     * "key=value&..." text, under the slot's sign field name.
     */
    @JvmStatic
    fun makePostData(params: MutableMap<String, String>): MutableMap<String, String> {
        // When slot "1" is not set, the defaults below apply: the nonce field "n", the sign field
        // "f" and AppConstants.ALGORITHM.
        val sign = HttpConfig.getInstance().getRequest("1")
        // TreeMap keeps the keys sorted, so the signed text has a stable order for the server to
        // rebuild.
        val data = TreeMap(params)
        data["app_id"] = HttpConfig.authToken
        data["channel"] = App.instance?.umengChannel ?: ""
        // A uid passed in by the caller wins over the stored one.
        data.getOrPut("uid") { UserManager.getInstance().userId }
        data[sign?.nonceParam ?: "n"] = UUID.randomUUID().toString().replace("-", "")
        // The text covers every field, including the nonce, but not the sign field, which is added
        // after it.
        val text = data.entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance(sign?.algorithm ?: AppConstants.ALGORITHM).digest(text.toByteArray())
        // Each byte becomes two lowercase hex digits: 10 gives "0a" and -1 gives "ff".
        data[sign?.signParam ?: "f"] = digest.joinToString("") { "%02x".format(it) }
        return data
    }
}
