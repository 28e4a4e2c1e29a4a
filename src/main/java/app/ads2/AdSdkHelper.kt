/*
 * Keeps an int kind as each instance's only state, plus two logging callbacks and a lazily built
 * shared instance. The modulus constructor does Montgomery-style arithmetic: it derives the
 * inverse of -modulus modulo 2^32, then walks the bits of modulus - 2 and calls shiftedProduct for
 * qualifying bit counts, storing the results in a local map.
 */
package app.ads2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.AppLog

/**
 * 多种回调实现的组合类，具体行为由 [kind] 区分。
 */
class AdSdkHelper {

    @JvmField
    val kind: Int

    constructor(modulus: Int) {
        kind = 13
        // 预先计算各段位对应的结果表（结果未被使用）
        val map = HashMap<Int, Int>()
        val exponent = modulus - 2
        val bitLength = 32 - Integer.numberOfLeadingZeros(exponent)
        val negModulus = -modulus
        // Newton steps x = (2 - n*x)*x: for an odd modulus the start value is right in its low 3
        // bits, and each step doubles that to 6, 12, 24 and 48, so four steps give the full 32-bit
        // inverse, with Int overflow wrapping modulo 2^32.
        var inverse = (2 - negModulus * negModulus) * negModulus
        inverse = (2 - negModulus * inverse) * inverse
        inverse = (2 - negModulus * inverse) * inverse
        inverse = (2 - negModulus * inverse) * inverse
        for (bit in 1 until bitLength) {
            val low = 1 shl (bit - 1)
            // Only counts of 64 or more are stored; modulus 101 (exponent 99, binary 1100011) only
            // yields counts 1 to 32 and parts 1, 3 and 35, so its map stays empty.
            if (low >= 64 && !map.containsKey(low)) {
                map[low] = shiftedProduct(modulus, inverse, low)
            }
            val mask = 1 shl bit
            if ((exponent and mask) != 0) {
                val part = (mask - 1) and exponent
                if (part >= 64 && !map.containsKey(part)) {
                    map[part] = shiftedProduct(modulus, inverse, part)
                }
            }
        }
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    constructor(kind: Int, owner: Any?) {
        this.kind = kind
    }

    constructor(ctx: Context) {
        kind = 27
    }

    fun onError(message: String?) {
        AppLog.log("InitConfig", "error:" + message)
    }

    fun onSuccess() {
        AppLog.log("InitConfig", "getFuncConfig_succ")
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AdSdkHelper? = null

        @JvmStatic
        fun getInstance(): AdSdkHelper {
            if (instance == null) {
                synchronized(AdSdkHelper::class.java) {
                    if (instance == null) {
                        // Double-checked under the class lock, with the volatile read skipping the
                        // lock once set; the shared object has kind 0.
                        val created = AdSdkHelper(0, 0.toByte())
                        Handler(Looper.getMainLooper())
                        instance = created
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun shiftedProduct(modulus: Int, inverse: Int, bits: Int): Int {
            var remaining = bits
            var result = 1
            while (remaining >= 32) {
                // Adding the multiple of modulus that clears the low 32 bits and then shifting
                // them out multiplies result by 2^-32 modulo modulus; bits 70 means two such
                // rounds, then a 6-bit step.
                result = (((0xffffffffL and (inverse * result).toLong()) * modulus + result) ushr 32).toInt()
                remaining -= 32
            }
            if (remaining > 0) {
                // -1 ushr -remaining shifts by 32 - remaining and masks the low remaining bits
                // (0x1F for 5), so this last step divides by 2^remaining the same way.
                return (((0xffffffffL and ((inverse * result) and (-1 ushr -remaining)).toLong()) * modulus + result)
                    ushr remaining).toInt()
            }
            return result
        }
    }
}
