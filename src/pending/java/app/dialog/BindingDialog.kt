package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding

class BindingDialog<VB : ViewBinding>(
    private val bindingClass: Class<VB>
) {
    @JvmField var gravity: DialogGravity = DialogGravity.CENTER
    /**
     * cancelable and dimAmount are fixed, so every dialog can be cancelled and dims the screen
     * behind it to 0.7.
     */
    val cancelable: Boolean = true
    var canceledOnTouchOutside: Boolean = true
    @JvmField var onBindingReady: ((VB, AlertDialog) -> Any?)? = null
    @JvmField var transparentBackground: Boolean = false // 设置全透明背景
    val dimAmount: Float = 0.7f // 0完全透明，1最深黑
    /**
     * 显示一个对话框，并且在对话框显示后立即返回该对话框对象。
     *
     * @param context 用于创建对话框的上下文。
     *
     * @return 返回创建并显示的 [AlertDialog] 实例。
     */
    fun show(context: Context): AlertDialog {
        // 1) 取 inflate（兼容两种签名）
        val inflateMethod = try {
            // The one-argument static inflate is tried first; if the binding class has neither
            // signature, the second getMethod throws NoSuchMethodException out of show().
            bindingClass.getMethod("inflate", LayoutInflater::class.java)
        } catch (_: NoSuchMethodException) {
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        }

        // 2) 反射 inflate -> binding
        val binding: ViewBinding = when (inflateMethod.parameterTypes.size) {
            1 -> inflateMethod.invoke(null, LayoutInflater.from(context)) as ViewBinding
            // With a null parent and attachToParent false the root stays detached, ready for
            // setView.
            3 -> inflateMethod.invoke(null, LayoutInflater.from(context), null, false) as ViewBinding
            else -> error("Unsupported ViewBinding inflate signature: $inflateMethod")
        }

        // 3) 创建 + 配置弹窗
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Runs before show(), so the callback can fill views and add listeners before the dialog
        // appears.
        onBindingReady?.invoke(binding as VB, dialog)
        dialog.show()

        // 4) 调整窗口大小 + 透明背景
        dialog.window?.let { window ->
            when (gravity) {
                // CENTER keeps the AlertDialog's own gravity and size.
                DialogGravity.CENTER -> {}
                DialogGravity.TOP -> {
                    window.setGravity(Gravity.TOP)
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                DialogGravity.BOTTOM -> {
                    window.setGravity(Gravity.BOTTOM)
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            if(transparentBackground){
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A transparent background also forces full width and content height, overriding
                // the CENTER default; zero decor padding lets the content reach the window edges.
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.decorView.setPadding(0, 0, 0, 0)
            }
        }
        dialog.window?.setDimAmount(dimAmount)
        return dialog
    }
}
