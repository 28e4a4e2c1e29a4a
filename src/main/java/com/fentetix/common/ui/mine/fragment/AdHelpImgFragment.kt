/*
 * A fragment that inflates a single-image layout and shows the drawable resource id passed to its
 * constructor.
 */
package com.fentetix.common.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.brivenor.zbqstcps.R

class AdHelpImgFragment(private val imageResId: Int = 0) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ui_fragment_ad_help_img, container, false)
        val imgView = view.findViewById<ImageView>(R.id.ad_help_img)!!
        // With the default id of 0, the ImageView is left with no image.
        imgView.setImageResource(imageResId)
        return view
    }
}
