/*
 * Drives the verification form across three panels, shown one at a time by goToStep.
 * pendingRequest names the image slot being filled and must be set before launchPicker, because
 * label, slotView, saveBitmap and resetImage all read it. A picked image is decoded by
 * decodeBitmap, checked by saveBitmap, then shown by setBitmap and uploaded by setUri. The
 * resulting addresses land in frontUrl, backUrl and certificateUrl. The listener and callback
 * objects each receive this activity and a per-view index.
 */
package com.brivenor.zbqstcps.feature

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.processing.OssUploadRunnable
import androidx.lifecycle.ViewModelProvider
import app.click.ErrorResultConsumer
import app.click.SelfInfoClickListener
import app.click.SelfInfoResultCallback
import app.click.IdCardVerifyConsumer
import app.core.MmkvStore
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.FeatureActivitySelfInfo2Binding
import com.brivenor.zbqstcps.model.RecognizeRequest
import com.brivenor.zbqstcps.net.RequestClient
import com.brivenor.zbqstcps.ui.order.vm.OrderDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * 骑手认证资料，三步：1 姓名与身份证号；2 身份证正面、反面与配送专用电动车照片（每张先过身份证识别接口，
 * 通过后上传 OSS）；3 提交审核。点击见 SelfInfoClickListener，选图与权限结果见 SelfInfoResultCallback。
 */
class SelfInfoActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: FeatureActivitySelfInfo2Binding
    lateinit var loadingDialog: AlertDialog
    lateinit var ossClient: OSS
    val viewModel by lazy { ViewModelProvider(this)[OrderDetailViewModel::class.java] }

    /**
     * Bound to the main looper, so work posted from the upload thread runs on the UI thread, where
     * views can be touched.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** 认证页带来的审核状态（extra newtype）：1 审核中时第三步只关闭页面 */
    var reviewState = 0

    /** 正在选的图片：101 身份证正面，102 身份证反面，103 配送专用电动车照片 */
    var pendingRequest = 0

    // 上传成功后的 OSS 地址
    var frontUrl = ""
    var backUrl = ""
    var certificateUrl = ""

    /**
     * An image counts as uploaded only once its address is non-empty; resetImage empties it again.
     */
    val frontUploaded get() = frontUrl.isNotEmpty()
    val backUploaded get() = backUrl.isNotEmpty()
    val vehicleUploaded get() = certificateUrl.isNotEmpty()
    val isAlive get() = !isFinishing && !isDestroyed

    /**
     * Any value other than 101 or 102, including 0 before a slot is picked, reads as the vehicle
     * photo.
     */
    val label
        get() = when (pendingRequest) {
            101 -> "身份证正面"
            102 -> "身份证反面"
            else -> "配送专用电动车照片"
        }

    /**
     * Both launchers are registered while the activity is constructed, as the Activity Result API
     * requires registration before the activity starts. Results go to SelfInfoResultCallback
     * instances with index 0 and index 2.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), SelfInfoResultCallback(this, 0)::onActivityResult)
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), SelfInfoResultCallback(this, 2)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeatureActivitySelfInfo2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to 0 when the extra is missing.
        reviewState = intent.getIntExtra("newtype", 0)
        // Not cancelable, so it stays up until code dismisses it; launchPicker and saveBitmap both
        // show it.
        loadingDialog = AlertDialog.Builder(this).setMessage("请稍候...").setCancelable(false).create()
        // 地址取设置 ossEndpoint，与 AliyunManager 相同（桶在路径里）
        ossClient = OSSClient(
            this,
            MmkvStore.getString("ossEndpoint", "https://oss-cn-shanghai.aliyuncs.com"),
            OSSPlainTextAKSKCredentialProvider(
                MmkvStore.getString("ossAccessKeyId", "none"),
                MmkvStore.getString("ossAccessKeySecret", "none")
            ),
            ClientConfiguration().apply { isPathStyleAccessEnable = true }
        )
        // All seven views share one listener class, and the second argument tells each instance
        // which view it serves.
        binding.imageBack.setOnClickListener(SelfInfoClickListener(this, 0))
        binding.textNext.setOnClickListener(SelfInfoClickListener(this, 1))
        binding.textNext2.setOnClickListener(SelfInfoClickListener(this, 2))
        binding.textNext3.setOnClickListener(SelfInfoClickListener(this, 3))
        binding.imageZm.setOnClickListener(SelfInfoClickListener(this, 4))
        binding.imageFm.setOnClickListener(SelfInfoClickListener(this, 5))
        binding.imageZs1.setOnClickListener(SelfInfoClickListener(this, 6))
        goToStep(1)
    }

    /** 只显示第 step 步 */
    fun goToStep(step: Int) {
        binding.line1.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.line2.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.line3.visibility = if (step == 3) View.VISIBLE else View.GONE
    }

    /** 先申请相机与相册权限（结果到 SelfInfoResultCallback 2，通过后打开相册） */
    fun launchPicker() {
        loadingDialog.show()
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES))
    }

    /**
     * Returns null when the resolver cannot open the URI or the data does not decode as an image;
     * use closes the stream either way.
     */
    fun decodeBitmap(uri: Uri): Bitmap? =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /** 选中的图片交身份证识别接口校验，结果到 IdCardVerifyConsumer / ErrorResultConsumer */
    fun saveBitmap(bitmap: Bitmap, uri: Uri) {
        val out = ByteArrayOutputStream()
        // Re-encodes the image as JPEG at quality 80 in memory. NO_WRAP then makes the Base64 text
        // a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        // The back side (102) sends typeid 3; the front (101) and the vehicle photo (103) both
        // send 2.
        val typeId = if (pendingRequest == 102) 3 else 2
        loadingDialog.show()
        // The request runs on the io scheduler, and its result or error is delivered on the main
        // thread, where the consumers can update views.
        RequestClient.serviceApi
            .recognize(RecognizeRequest(typeId, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IdCardVerifyConsumer(this, bitmap, uri), ErrorResultConsumer(this))
    }

    /** 校验通过：图片显示在对应位置 */
    fun setBitmap(bitmap: Bitmap) {
        slotView().setImageBitmap(bitmap)
    }

    /** 校验通过：在后台线程把文件上传 OSS，结果经 handler 回到 DispatchRunnable 13 / 14 */
    fun setUri(uri: Uri) {
        // Each call starts a new thread with a fresh object key, image/ plus a random UUID plus
        // .jpg, so two uploads do not share a key.
        Thread(OssUploadRunnable(6, this, uri, "image/" + UUID.randomUUID() + ".jpg")).start()
    }

    fun logPrefix() = "[$label] "

    /** 当前这张图作废：地址清空，图片恢复占位 */
    fun resetImage() {
        // Values outside 101 to 103 leave both the addresses and the images untouched.
        when (pendingRequest) {
            101 -> frontUrl = ""
            102 -> backUrl = ""
            103 -> certificateUrl = ""
        }
        if (pendingRequest in 101..103) slotView().setImageResource(R.mipmap.ic_goods_photo_default)
    }

    private fun slotView() = when (pendingRequest) {
        101 -> binding.imageZm
        102 -> binding.imageFm
        else -> binding.imageZs1
    }
}
