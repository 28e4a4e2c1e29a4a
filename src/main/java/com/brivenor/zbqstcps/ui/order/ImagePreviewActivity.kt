/*
 * Shows a pager of images that starts at a requested position, with a current/total indicator and
 * a close button. If the intent carries no images, the screen closes at once.
 */
package com.brivenor.zbqstcps.ui.order

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.order2.ImagePreviewPageListener
import app.ui.dispatch.ClickWrapperListener
import com.brivenor.zbqstcps.databinding.ActivityImagePreviewBinding
import ui.MultiPageAdapter

class ImagePreviewActivity : AppCompatActivity()
{
	companion object
	{
		const val defaultPosition = 0
	}

	lateinit var mBinding: ActivityImagePreviewBinding
	lateinit var images: Array<String>
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		mBinding = ActivityImagePreviewBinding.inflate(layoutInflater)
		setContentView(mBinding.root)
		// A missing extra becomes an empty array, and the check below then calls finish.
		images = intent.getStringArrayExtra("images") ?: emptyArray()
		val position = intent.getIntExtra("position", defaultPosition)
		if (images.isEmpty())
		{
			finish()
			return
		}
		val adapter = MultiPageAdapter(this, this, 1)
		mBinding.viewPager.setAdapter(adapter)
		mBinding.viewPager.setCurrentItem(position)
		// The indicator is one-based: position 2 with five images shows "3/5".
		mBinding.tvIndicator.text = "${position + 1}/" + images.size
		mBinding.viewPager.registerOnPageChangeCallback(ImagePreviewPageListener(this))
		mBinding.ivClose.setOnClickListener(ClickWrapperListener(20, this))
	}
}
