/*
 * Turns a click into one of several screens, chosen by the integer type fixed when the listener is
 * built. Types 1 to 4 write a mode into the fragment's ocrState and then call
 * checkCameraPermission, so the mode is already stored when the permission check runs. Types 5 to
 * 7 open PdfViewActivity through the fragment's pdfLauncher with a title and a file name. Types 0
 * and 8 to 11 start a tool activity with request code 10, and any other type falls back to the
 * decibel meter.
 */
package home

import android.content.Intent
import android.view.View
import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity
import com.brivenor.zbqstcps.feature.FlashActivity
import com.brivenor.zbqstcps.feature.LevelActivity
import com.brivenor.zbqstcps.feature.PdfViewActivity
import com.brivenor.zbqstcps.feature.ProtractorCameraActivity
import com.brivenor.zbqstcps.feature.ProtractorCameraActivity2

class ActionClickListener(private val fragment: CameraUtilsFragment,private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                fragment.ocrState = 1
                fragment.checkCameraPermission()
            }
            2 -> {
                // The mapping is not one to one: type 2 stores ocrState 3 and type 3 stores
                // ocrState 2, so the button type cannot be used as the state value.
                fragment.ocrState = 3
                fragment.checkCameraPermission()
            }
            3 -> {
                fragment.ocrState = 2
                fragment.checkCameraPermission()
            }
            4 -> {
                fragment.ocrState = 4
                fragment.checkCameraPermission()
            }
            5 -> {
                // The three PDF cases differ only in their extras; file_name is the title_name
                // text with ".pdf" added.
                val intent = Intent(fragment.requireContext(), PdfViewActivity::class.java)
                intent.putExtra("title_name", "平台服务协议")
                intent.putExtra("file_name", "平台服务协议.pdf")
                fragment.pdfLauncher.launch(intent)
            }
            6 -> {
                val intent = Intent(fragment.requireContext(), PdfViewActivity::class.java)
                intent.putExtra("title_name", "收费明细标准")
                intent.putExtra("file_name", "收费明细标准.pdf")
                fragment.pdfLauncher.launch(intent)
            }

            7 -> {
                val intent = Intent(fragment.requireContext(), PdfViewActivity::class.java)
                intent.putExtra("title_name", "货品禁运清单及说明")
                intent.putExtra("file_name", "货品禁运清单及说明.pdf")
                fragment.pdfLauncher.launch(intent)
            }


            0 -> {
                // 跳转到水平仪
                fragment.startActivityForResult(
                    Intent(fragment.context!!, LevelActivity::class.java), 10
                )
            }
            8 -> {
                fragment.startActivityForResult(
                    Intent(fragment.context!!, AcDecibelMeterActivity::class.java), 10
                )
            }

            9 -> {
                fragment.startActivityForResult(
                    Intent(fragment.context!!, ProtractorCameraActivity::class.java), 10
                )
            }
            10 -> {
                fragment.startActivityForResult(
                    Intent(fragment.context!!, ProtractorCameraActivity2::class.java), 10
                )
            }

            11 -> {
                fragment.startActivityForResult(
                    Intent(fragment.context!!, FlashActivity::class.java), 10
                )
            }
            else -> {
                // Any unlisted type, for example 12 or -1, opens the same decibel meter as type 8.
                fragment.startActivityForResult(
                    Intent(fragment.context!!, AcDecibelMeterActivity::class.java), 10
                )
            }
        }
    }
}
