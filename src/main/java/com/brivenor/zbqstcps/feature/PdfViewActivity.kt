/*
 * Displays a PDF bundled in the app's assets under a title, both named by the launching intent's
 * "file_name" and "title_name" extras, and shows an interstitial ad when both extras are present.
 * A system back press returns RESULT_OK with "showBackAd" set to true. The toolbar back button
 * only finishes, with no result. The PDF view reference is kept so that onDestroy can release it,
 * but only when loading actually began.
 */
package com.brivenor.zbqstcps.feature

import ads.AdRegistry
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.UiActivityPdfViewBinding

/**
 * pdf阅读页面
 */
class PdfViewActivity : AppCompatActivity() {

    /**
     * This is assigned only when both extras are non-null, so it can stay uninitialized; onDestroy
     * checks isInitialized before using it.
     */
    lateinit var pdfView: PDFView
    lateinit var binding: UiActivityPdfViewBinding

    override fun onBackPressed() {
       val intent=Intent()
        intent.putExtra("showBackAd",true)
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive the extra.
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityPdfViewBinding.inflate(layoutInflater)
        // 标题栏颜色
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
        setContentView(binding.root)
        if (intent != null) {
            val titleName = intent.getStringExtra("title_name")
            val assetsName =intent.getStringExtra("file_name")
            if (titleName != null && assetsName != null) {
                //标题
                binding.tbHead.tvTitle.text = titleName
                //加载PDF
                val pdfView = binding.pdfView
                this.pdfView = pdfView
                // The PDF loads from the named asset and scrolls vertically with double-tap zoom.
                // Once it renders, fitToWidth(0) scales it to the width of page 0.
                pdfView.fromAsset(assetsName)
                    .onRender { pdfView.fitToWidth(0) }
                    //双击
                    .enableDoubletap(true)
                    .swipeHorizontal(false)
                    .load()
                //阅读页插屏广告
                AdRegistry.showInteractionDefault(this@PdfViewActivity, "detailOpenInsert")

            }
        }


        //返回键监听
        binding.tbHead.setOnBackListener { this@PdfViewActivity.finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::pdfView.isInitialized) {
            pdfView.recycle()
        }
    }
}
