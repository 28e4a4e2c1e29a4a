/*
 * Shows one image: onCreate reads the "imageUrl" argument, using an empty string when the
 * arguments or the key are missing, and onCreateView inflates the layout and passes that URL to
 * ViewUtils.loadImage.
 */
package app.order2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brivenor.zbqstcps.databinding.FragmentImagePreviewBinding
import utils.ViewUtils

class ImagePreviewFragment : Fragment() {

    lateinit var mBinding: FragmentImagePreviewBinding
    var imageUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString("imageUrl") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreate runs before onCreateView, so imageUrl is already set when the image is loaded
        // here.
        mBinding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        
        // 加载图片
        ViewUtils.loadImage(mBinding.ivImage, imageUrl, 0, 0)
        
        return mBinding.root
    }
}
