package com.brivenor.zbqstcps.feature

import ads.AdRegistry
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import callback.ConfiguratorTask
import callback.ViewerCallback
import com.github.barteksc.pdfviewer.PDFView
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.UiActivityPdfViewBinding
import reader.PdfConfigurator
import source.PdfSource

/**
 * pdf阅读页面
 */
class PdfViewActivity : AppCompatActivity() {

    lateinit var pdfView: PDFView
    lateinit var binding: UiActivityPdfViewBinding

    override fun onBackPressed() {
       val intent=Intent()
        // The caller reads "showBackAd" from this result. Only the system back path sets it; the
        // toolbar back listener finishes with no result.
        intent.putExtra("showBackAd",true)
        setResult(Activity.RESULT_OK,intent)
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiActivityPdfViewBinding.inflate(layoutInflater)
        // 标题栏颜色
        val immersionBar = ImmersionBar.with(this)
        immersionBar.k(true)
        immersionBar.a(R.color.white)
        immersionBar.f()
        setContentView(binding.root)
        if (intent != null) {
            val titleName = intent.getStringExtra("title_name")
            val assetsName =intent.getStringExtra("file_name")
            // Both extras are required. If either is missing, the viewer is never configured,
            // pdfView stays unassigned and no ad is shown.
            if (titleName != null && assetsName != null) {
                //标题
                binding.tbHead.tvTitle.text = titleName
                //加载PDF
                val pdfView = binding.pdfView
                val gestureHandler = pdfView.g
                this.pdfView = pdfView
                // The file name comes straight from the "file_name" extra.
                val configurator = PdfConfigurator(pdfView, PdfSource(assetsName, 9))
                configurator.listener = ViewerCallback(16, this)
                // 应用阅读器配置
                pdfView.s()
                PDFView.a(pdfView)
                PDFView.d(pdfView)
                PDFView.e(pdfView)
                PDFView.f(pdfView)
                PDFView.g(pdfView, configurator.listener as ViewerCallback)
                PDFView.h(pdfView)
                PDFView.i(pdfView)
                //双击
                gestureHandler.doubleTapEnabled = true
                // Enabling the flag is paired with registering the handler on the detector, so
                // double taps reach it.
                gestureHandler.gestureDetector.setOnDoubleTapListener(gestureHandler)
                PDFView.j(pdfView)
                pdfView.setSwipeVertical(true)
                PDFView.k(pdfView)
                pdfView.E = true
                PDFView.b(pdfView)
                PDFView.c(pdfView)
                // Posting defers the configurator task until after onCreate returns, on the UI
                // thread, once the calls above have run.
                pdfView.post(ConfiguratorTask(28, configurator))
                //阅读页插屏广告
                AdRegistry.showInteractionDefault(this@PdfViewActivity, "detailOpenInsert")

            }
        }


        //返回键监听
        binding.tbHead.setOnBackListener { this@PdfViewActivity.finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // pdfView is assigned only when both extras were present, so this check avoids
        // UninitializedPropertyAccessException when the activity closes without a document.
        if (::pdfView.isInitialized) {
            pdfView.s()
        }
    }
}
