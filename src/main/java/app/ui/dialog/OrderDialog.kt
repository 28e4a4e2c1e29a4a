/*
 * Builds a centered dialog whose content depends on dialogType: TYPE_UPLOAD_PHOTO inflates the
 * upload-photo layout, and any other value inflates the cancel-order layout. Both branches set the
 * content view, allow dismissal by tapping outside, make the window background transparent and
 * size the width to the screen width minus dp_40. Each branch routes its cancel button to a
 * ClickWrapperListener with its own code, 19 or 17, plus this dialog. showPhoto only works on the
 * upload-photo type.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.dispatch.ClickWrapperListener
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.DialogCancelOrderBinding
import com.brivenor.zbqstcps.databinding.DialogUploadPhotoBinding
import utils.ViewUtils

class OrderDialog(
    context: Context,
    dialogType: Int
) : Dialog(context, R.style.DialogStyleCancelOrder) {

    companion object {
        const val TYPE_UPLOAD_PHOTO = 1
    }

    /**
     * The content view is set while this property initializes, so the layout is in place as soon
     * as the constructor returns.
     */
    val binding: ViewBinding = when (dialogType) {
        TYPE_UPLOAD_PHOTO -> DialogUploadPhotoBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
            setCanceledOnTouchOutside(true)
            window?.let { w ->
                w.setBackgroundDrawableResource(android.R.color.transparent)
                // The attributes are edited and then assigned back, so the window applies the new
                // width and gravity.
                val attrs = w.attributes
                // For example, on a 1080 px wide screen with dp_40 resolving to 120 px, the dialog
                // is 960 px wide.
                attrs.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.dp_40)
                attrs.gravity = Gravity.CENTER
                w.attributes = attrs
            }
            it.btnCancel.setOnClickListener(ClickWrapperListener(19, this))
        }
        else -> DialogCancelOrderBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
            setCanceledOnTouchOutside(true)
            window?.let { w ->
                w.setBackgroundDrawableResource(android.R.color.transparent)
                val attrs = w.attributes
                attrs.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.dp_40)
                attrs.gravity = Gravity.CENTER
                w.attributes = attrs
            }
            it.btnCancel.setOnClickListener(ClickWrapperListener(17, this))
        }
    }

    /** 显示照片模式：加载图片、隐藏拍照按钮 */
    fun showPhoto(imageUrl: String) {
        // This cast throws ClassCastException if the dialog was built with any type other than
        // TYPE_UPLOAD_PHOTO.
        val b = binding as DialogUploadPhotoBinding
        ViewUtils.loadImage(b.ivPhoto, imageUrl, 0, 0)
        b.ivPhoto.visibility = android.view.View.VISIBLE
        b.btnTakePhoto.visibility = android.view.View.GONE
    }
}
