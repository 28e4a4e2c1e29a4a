package com.brivenor.zbqstcps.feature

import ads.AdRegistry
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityQiShouRzBinding
import app.click.QiShouRzClickListener
import app.core.MmkvStore
import app.state.RiderStateHolder

/**
 * 认证
 */
class QiShouRzActivity : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }

    @JvmField
    var reviewStatus = 0
    private lateinit var binding: ActivityQiShouRzBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQiShouRzBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdRegistry.showInteractionDefault(this, "detailOpenInsert")
        //返回
        binding.ivBack.setOnClickListener { this@QiShouRzActivity.finish() }
        // 设置状态栏沉浸式效果
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // 认证资料（SelfInfoActivity）与培训考试（ExamSet1Activity）
        binding.relat1.setOnClickListener(QiShouRzClickListener(this, 1))
        binding.ivKsType.setOnClickListener(QiShouRzClickListener(this, 2))
        updateStatusImages()
    }

    override fun onResume() {
        super.onResume()
        // The status is re-read on every resume, so changes made in the certification or exam
        // screens show after returning. On first start this runs after the call in onCreate.
        updateStatusImages() // 更新界面状态
    }

    fun updateStatusImages() {
        //获取审核状态
        reviewStatus= MmkvStore.getInt("review_status")
        binding.ivRzType.setImageResource(
            when (reviewStatus) {
                0 -> R.mipmap.tcptss_img22
                1 -> R.mipmap.tcptss_img23
                2 -> R.mipmap.tc20
                else -> R.mipmap.tcptss_img22
            }
        )
        // The exam state is read fresh each time, so the button image follows its current value.
        val hasResult = RiderStateHolder.isExamPassed()
        if (!hasResult) {
            binding.ivKsType.setImageResource(R.mipmap.tcptss_img25)
        } else {
            binding.ivKsType.setImageResource(R.mipmap.tc21)
        }
    }
}
