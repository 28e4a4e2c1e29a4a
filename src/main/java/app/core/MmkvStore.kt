/*
 * Process-wide key-value helper over the default MMKV instance. Every write goes through put,
 * which stores strings as they are, numbers, booleans and chars as their toString text, other
 * objects as Gson JSON, and null as removal. Every typed read decodes the stored text and parses
 * it, returning the default when the key is missing or the text does not parse.
 */
package app.core

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * MMKV 键值存储。值一律以文本保存，读取时按调用的类型解析；对象以 Gson JSON 保存。
 */
object MmkvStore {
    private val gson = Gson()

    /** 退出登录、注销账号时清除的用户数据 */
    private val userKeys = arrayOf(
        "userId", "userTokenId", "loginPhone", "isLogin", "isVip", "vipStartDate", "vipExpireDate",
        "review_status", "isReview", "isCertified", "certName", "questionsState", "order_count",
        "jjlxr_phone", "idCardFrontOssUrl", "idCardBackOssUrl"
    )

    /**
     * Looked up on each access rather than cached, so MMKV must be initialized before the first
     * read or write.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    fun put(key: String, value: Any?) {
        when (value) {
            // Null removes the key, so a later getString returns its default.
            null -> mmkv.removeValueForKey(key)
            is String -> mmkv.encode(key, value)
            is Number, is Boolean, is Char -> mmkv.encode(key, value.toString())
            else -> mmkv.encode(key, gson.toJson(value))
        }
    }

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun putDouble(key: String, value: Double) = put(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun putBool(key: String, value: Boolean) = put(key, value)

    /** 空值不写入，保留原值 */
    @JvmStatic
    fun putNonEmpty(key: String, value: String?) {
        // Both null and "" are ignored here, unlike put, where null deletes the key.
        if (!value.isNullOrEmpty()) put(key, value)
    }

    @JvmStatic
    fun get(key: String): Any? = mmkv.decodeString(key, null)

    @JvmStatic
    fun getString(key: String, default: String): String = mmkv.decodeString(key, null) ?: default

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = get(key)?.toString()?.toIntOrNull() ?: default

    @JvmStatic
    fun decodeInt(key: String): Int = getInt(key)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long = get(key)?.toString()?.toLongOrNull() ?: default

    @JvmStatic
    fun getDouble(key: String, default: Double): Double = get(key)?.toString()?.toDoubleOrNull() ?: default

    /**
     * Strict parsing accepts only exactly "true" or "false"; "TRUE" or "1" give the default.
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = get(key)?.toString()?.toBooleanStrictOrNull() ?: default

    @JvmStatic
    fun decodeBool(key: String, default: Boolean): Boolean = getBoolean(key, default)

    /** 按默认值的类型读取 */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T? = when (default) {
        is Int -> getInt(key, default) as T
        is Long -> getLong(key, default) as T
        is Double -> getDouble(key, default) as T
        is Boolean -> getBoolean(key, default) as T
        is String -> getString(key, default) as T
        else -> default
    }

    @JvmStatic
    fun remove(key: String) = mmkv.removeValueForKey(key)

    @JvmStatic
    fun clearAll() = mmkv.clearAll()

    /**
     * Removes only the listed user keys; values outside the list, such as deviceId, stay.
     */
    @JvmStatic
    fun clearUserData() = userKeys.forEach { remove(it) }

    @JvmStatic
    fun getDeviceId(): String = getString("deviceId", "")

    @JvmStatic
    fun getToken(): String = getString("userTokenId", "")

    @JvmStatic
    fun getLoginPhone(): String = getString("loginPhone", "")
}
