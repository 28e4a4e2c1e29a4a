/*
 * Holds low-level helpers for formatting part of an object array as collection text, packing and
 * unpacking 32- and 64-bit values in big- and little-endian order, nulling an array range, and
 * loading cookies into the WebView CookieManager. The byte helpers do no bounds checks, so an
 * offset without 4 or 8 bytes of room makes the array access throw.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

object CookieByteUtils {
    fun toCollectionString(os: Array<Any?>, offset: Int, size: Int, self: Collection<*>): String {
        // The initial capacity allows about three characters per element; StringBuilder grows past
        // that when needed.
        val sb = StringBuilder(2 + size * 3)
        sb.append("[")
        for (i in 0 until size) {
            if (i > 0) {
                sb.append(", ")
            }
            val e: Any? = os[offset + i]
            // An element that is the collection itself is printed as text rather than by calling
            // its own toString.
            if (e === self) {
                sb.append("(this Collection)")
            } else {
                sb.append(e)
            }
        }
        sb.append("]")
        return sb.toString()
    }

    fun readIntBigEndian(offset: Int, os: ByteArray): Int {
        // Masking each byte with 0xff stops sign extension from filling the higher bits, so bytes
        // 01 02 03 04 read as 0x01020304.
        return os[offset].toInt() and 0xff shl 24 or
                (os[offset + 1].toInt() and 0xff shl 16) or
                (os[offset + 2].toInt() and 0xff shl 8) or
                (os[offset + 3].toInt() and 0xff)
    }

    fun writeIntBigEndian(v: Int, offset: Int, os: ByteArray) {
        os[offset] = (v ushr 24).toByte()
        os[offset + 1] = (v ushr 16).toByte()
        os[offset + 2] = (v ushr 8).toByte()
        os[offset + 3] = v.toByte()
    }

    fun writeIntLittleEndian(v: Int, offset: Int, os: ByteArray) {
        // The lowest byte goes first, so 0x01020304 is written as 04 03 02 01.
        os[offset] = v.toByte()
        os[offset + 1] = (v ushr 8).toByte()
        os[offset + 2] = (v ushr 16).toByte()
        os[offset + 3] = (v ushr 24).toByte()
    }

    fun readIntLittleEndian(offset: Int, os: ByteArray): Int {
        return os[offset].toInt() and 0xff or
                (os[offset + 1].toInt() and 0xff shl 8) or
                (os[offset + 2].toInt() and 0xff shl 16) or
                (os[offset + 3].toInt() and 0xff shl 24)
    }

    fun readLongLittleEndian(offset: Int, os: ByteArray): Long {
        // Masking with 0xffffffffL keeps a negative low word from sign-extending over the high
        // word.
        return (readIntLittleEndian(offset, os).toLong() and 0xffffffffL) or
                ((readIntLittleEndian(offset + 4, os).toLong() and 0xffffffffL) shl 32)
    }

    fun writeLongBigEndian(offset: Int, v: Long, os: ByteArray) {
        // The high 32 bits are written first, then the low 32 bits at offset + 4.
        writeIntBigEndian((v ushr 32).toInt(), offset, os)
        writeIntBigEndian((v and 0xffffffffL).toInt(), offset + 4, os)
    }

    fun writeLongLittleEndian(offset: Int, v: Long, os: ByteArray) {
        writeIntLittleEndian((v and 0xffffffffL).toInt(), offset, os)
        writeIntLittleEndian((v ushr 32).toInt(), offset + 4, os)
    }

    fun clearRange(os: Array<Any?>, i: Int, end: Int) {
        // end is exclusive, and when i is equal to end nothing is cleared.
        for (j in i until end) {
            os[j] = null
        }
    }

    fun setCookies(context: Context, map: HashMap<String, String>) {
        // An empty map returns before either cookie manager is touched.
        if (map.size == 0) {
            return
        }
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Keys are passed as cookie URLs, and entries with an empty key or value are skipped.
        for (key in map.keys) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(map[key])) {
                cookieManager.setCookie(key, map[key])
            }
        }
        // flush writes the cookies set above to persistent storage.
        cookieManager.flush()
    }

    var debugMode: Boolean = false

    var enabled = false
}
