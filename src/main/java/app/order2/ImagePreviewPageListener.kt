/*
 * Keeps the page indicator of ImagePreviewActivity in step with its ViewPager2 by writing the
 * selected page number over the image count, so the third of five images shows "3/5".
 */
package app.order2

import androidx.viewpager2.widget.ViewPager2
import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity

/**
 * 处理图片页码变化的自定义监听器
 * 当用户滑动图片时，更新页码指示器显示当前图片位置
 */
class ImagePreviewPageListener(private val activity: ImagePreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // 当页面选中时，更新页码显示（position + 1 因为从0开始计数）
        activity.mBinding.tvIndicator.text = "${position + 1}/${activity.images.size}"
    }
}
