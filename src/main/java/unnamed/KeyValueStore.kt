package unnamed

import com.tencent.mmkv.MMKV

/**
 * App-wide key-value store over MMKV; App.onCreate initialises MMKV before the first read.
 */
object KeyValueStore {

    /**
     * Looked up on every access, so the object itself holds no MMKV state.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // A stored null also comes back as the default, so the result is never null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    @JvmStatic
    fun remove(key: String) {
        // Removing a key that is absent does nothing.
        mmkv.removeValueForKey(key)
    }

    /**
     * Writes are kept at once; this flushes them to disk before the process may end.
     */
    @JvmStatic
    fun commit() {
        // Writes are visible to reads at once; sync only matters for getting them onto disk.
        mmkv.sync()
    }
}
