/*
 * Loads the image whose Uri arrives in the IMAGE_URI extra, shrinks and JPEG-encodes it, and sends
 * it as Base64 through RequestFactory.recognize. onCreate reads a cached accessKey from MmkvStore.
 * If the key is empty, it requests a token with AccessKeyCallback code 22; otherwise it calls
 * recognize directly. recognize reads the bounds first and rejects images with a side under 15 px.
 * It then scales the longest side down to 4096 and lowers JPEG quality until the Base64 text fits
 * in 4 MB, showing the progress bar just before the request.
 */
package com.brivenor.zbqstcps.feature

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.callback.AccessKeyCallback
import app.core.MmkvStore
import app.util.SharedHelper
import ads.AdRegistry
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.databinding.ActivityOcrDetailsBinding
import com.brivenor.zbqstcps.net.RequestFactory
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

class OcrDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityOcrDetailsBinding
    var accessKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        AdRegistry.showInteractionDefault(this, "detailOpenInsert")
        accessKey = MmkvStore.getString("accessKey", "")
        // Comparing isEmpty() with true treats null as not empty, so a null key would reach
        // recognize as "".
        if (accessKey?.isEmpty() == true) {
            RequestFactory().getAccessToken(
                this,
                AccessKeyCallback(22, this)
            )
        } else {
            recognize(accessKey ?: "")
        }
    }

    fun recognize(accessKey: String) {
        // The cast throws if IMAGE_URI is missing; that happens outside the try block, so the
        // exception is not caught. The state extra defaults to 1.
        val imageUri = intent.getParcelableExtra<Uri>("IMAGE_URI") as Uri
        val state = intent.getIntExtra("state", 1)
        // The limit applies to the Base64 text, not to the JPEG. Base64 adds a third, so the JPEG
        // must stay under about 3 MB.
        val MAX_IMAGE_SIZE = 4 * 1024 * 1024 // 4M bytes
        val MIN_DIMENSION = 15 // 15 pixels minimum
        val MAX_DIMENSION = 4096 // 4096 pixels maximum

        var inputStream: java.io.InputStream? = null
        val bitmap = try {
            // 读取原始图片尺寸
            val options = android.graphics.BitmapFactory.Options().apply {
                // Only outWidth and outHeight are filled and no pixels are allocated. The stream
                // is then closed and reopened, because a consumed stream cannot be rewound.
                inJustDecodeBounds = true
            }

            inputStream = this.contentResolver.openInputStream(imageUri)
            android.graphics.BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()

            val originalWidth = options.outWidth
            val originalHeight = options.outHeight

            // 校验最短边
            val minDimension = min(originalWidth, originalHeight)
            if (minDimension < MIN_DIMENSION) {
                null
            } else {
                // 计算缩放比例（最长边不超过4096）
                val scaleRatio = if (max(
                        originalWidth,
                        originalHeight
                    ) > MAX_DIMENSION
                ) {
                    MAX_DIMENSION.toDouble() / max(originalWidth, originalHeight)
                } else {
                    1.0
                }

                val targetWidth = (originalWidth * scaleRatio).toInt()
                val targetHeight = (originalHeight * scaleRatio).toInt()

                // 读取并缩放图片
                val options2 = android.graphics.BitmapFactory.Options().apply {
                    inJustDecodeBounds = false
                    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which halves
                    // memory for the full-size decode that happens before scaling.
                    inPreferredConfig = android.graphics.Bitmap.Config.RGB_565
                }

                inputStream = this.contentResolver.openInputStream(imageUri)
                val originalBitmap =
                    android.graphics.BitmapFactory.decodeStream(inputStream, null, options2)

                if (originalBitmap == null) {
                    null
                } else {
                    val scaledBitmap = if (scaleRatio < 1.0) {
                        android.graphics.Bitmap.createScaledBitmap(
                            originalBitmap,
                            targetWidth,
                            targetHeight,
                            true
                        ).also {
                            // createScaledBitmap can return the source itself, so the original is
                            // recycled only when a new bitmap was made.
                            if (it != originalBitmap) {
                                originalBitmap.recycle()
                            }
                        }
                    } else {
                        originalBitmap
                    }

                    scaledBitmap
                }
            }
        } catch (e: Exception) {
            // Any decode or I/O exception yields null, and then nothing is sent and no message is
            // shown.
            null
        } finally {
            inputStream?.close()
        }



        if (bitmap != null) {
            // 转换为Base64编码的字符串（不含data:image/jpeg;base64,前缀）
            var imageBase64 = ""
            var quality = 95

            // 循环压缩直到Base64大小小于4M
            while (quality >= 60) {
                val outputStream = ByteArrayOutputStream()
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, outputStream)
                // NO_WRAP leaves out line breaks, so the measured size is the size of the payload
                // that is sent.
                imageBase64 =
                    Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)

                if (imageBase64.toByteArray().size <= MAX_IMAGE_SIZE) {
                    binding.progressBar.isVisible = true
                    RequestFactory().recognize(
                        accessKey,
                        state,
                        imageBase64,
                        SharedHelper(9, this, imageUri)
                    )
                    return
                }
                quality -= 5
            }

            // This is reached only when even quality 60 exceeds the limit. The user is told and no
            // request is sent.
            Toast.makeText(this, "图片压缩后仍超过4M限制", Toast.LENGTH_SHORT).show()
        }

    }
}
