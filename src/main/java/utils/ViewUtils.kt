/*
 * Collects static view helpers for visibility, dp-to-pixel conversion, toasts, Glide image loading
 * and detaching a view from its parent. Java callers reach them through @JvmStatic, and Kotlin
 * callers through the extension functions at the end, which only forward to them. The abstract
 * getCode and getMsg pair is left for subclasses.
 */
package utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.toast.ToastUtils

abstract class ViewUtils {
    abstract fun getCode(): Int
    abstract fun getMsg(): String

    companion object {
        @JvmStatic
        fun hide(view: View){
            view.visibility= View.GONE
        }
        @JvmStatic
        fun show(view: View){
            view.visibility=View.VISIBLE
        }
        @JvmStatic
        fun dpToPx(context: Context, dp: Number): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
            // 27.5 + 0.5 = 28.
            return (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun showToast(text: String) {
           ToastUtils.show(text)
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, model: Any?, placeholderResId: Int, errorResId: Int) {
            val context = imageView.context

            // A resource id of zero or below skips that placeholder or error image, so 0 means
            // none.
            val request = Glide.with(context)
                .asDrawable() // 统一返回Drawable类型
                .load(model)

            // 设置占位符
            if (placeholderResId > 0) {
                request.placeholder(placeholderResId)
            }

            // 设置错误图
            if (errorResId > 0) {
                request.error(errorResId)
            }

            // 显示图片
            request.into(imageView)
        }

        @JvmStatic
        fun removeFromParent(view: View) {
            (view.parent as? ViewGroup)?.let {
                it.removeView(view)
            }
        }
    }
}

fun View.hide() = ViewUtils.hide(this)

fun View.show() = ViewUtils.show(this)

fun ImageView.load(model: Any?, placeholderResId: Int, errorResId: Int) =
    ViewUtils.loadImage(this, model, placeholderResId, errorResId)
