/*
 * Computes hex fingerprints of the app's signing certificates for MD5, SHA1 or SHA256.
 * getSignatureHashes reads the package's signatures, hashes each one through hashSignature, and
 * stores the list in signatureCache. The cache is keyed only by algorithm name, so later calls
 * with the same name return the stored list without querying the package manager. The cache is a
 * plain HashMap shared by every caller.
 */
package app.core

import android.content.pm.Signature
import android.util.Log

import com.fentetix.common.base.AhfwBaseActivity

import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

object AppSignatures {
    private val signatureCache: HashMap<String, ArrayList<String>> = hashMapOf()
    fun getSignatureHashes(ahfwBaseActivity: AhfwBaseActivity<*, *>, signatureType: String): java.util.ArrayList<String>?{
        val packageName: String = ahfwBaseActivity.getPackageName() ?: return null
        // On a cache hit the caller gets the same list object that earlier callers received.
        val signatureList: java.util.ArrayList<String>? = signatureCache[signatureType]
        if (signatureList != null) {
            return signatureList
        }
        val list: java.util.ArrayList<String> = arrayListOf<String>()
        var signatures: Array<Signature>? = null
        try {
            signatures = ahfwBaseActivity.getPackageManager().getPackageInfo(packageName, 64).signatures
        } catch (e: Exception) {
            Log.e("AppSign", e.toString())
        }
        // If the package lookup failed, signatures is null and the !! throws inside this try. An
        // empty list is then returned and cached for that algorithm. An unrecognised algorithm
        // name stores "error!" for each signature.
        try {
            for (signature in signatures!!) {
                val hash = when (signatureType) { // 匹配到了哪一种哈希算法
                    "MD5" -> hashSignature(signature, "MD5")
                    "SHA1" -> hashSignature(signature, "SHA1")
                    "SHA256" -> hashSignature(signature, "SHA256")
                    else -> "error!"
                }
                list.add(hash)
            }
        } catch (e2: Exception) {
            Log.e("AppSign", e2.toString())
        }
        signatureCache[signatureType] = list
        return list
    }
    fun hashSignature(signature: Signature, algName: String): String {
        val signatureBytes: ByteArray = signature.toByteArray() // 将签名转化为字节数组流
        return try {
            val digest: MessageDigest? = MessageDigest.getInstance(algName) // 根据我们的算法，返回对应的消息摘要
            if (digest == null) {
                "error!"
            } else {
                val digestBytes: ByteArray = digest.digest(signatureBytes) // 获得应用程序签名的哈希值
                val str: StringBuilder = StringBuilder()
                for (byte in digestBytes) { // 字节到十六进制的格式转换
                    // Or-ing with 256 forces three hex digits, so substring(1, 3) keeps a leading
                    // zero: byte 0x0A gives 266, then "10a", then "0A".
                    val hex = Integer.toHexString(((byte.toInt()) and 255) or 256)
                    str.append(hex.substring(1, 3).uppercase(Locale.getDefault()))
                    str.append(":")
                }
                // Drops the trailing colon, giving text such as "0A:FF:3C".
                val sub: String = str.substring(0, str.length - 1)
                sub
            }
        } catch (e: Exception) {
            Log.e("AppSign", e.toString())
            "error!"
        }
    }
}
