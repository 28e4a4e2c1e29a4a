package display

import android.content.res.Resources

/**
 * Unit conversion by the screen's density.
 */
object DisplayUtils {
    /** 182dp at density 2.75 gives 501px (rounded to nearest). */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
