/*
 * initView does all the layout work here and relies on mBinding already holding the child layout.
 * A subclass that overrides initView without calling super gets no header, and headBinding can
 * only be used after that call.
 */
package com.fentetix.common.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.fentetix.common.databinding.ActivityBaseHeadBinding

/**
 * 带标题栏的基础 Activity：子布局放进 activity_base_head 的内容区，返回图标关闭页面。
 */
abstract class AhfwBaseHeadActivity<VB : ViewBinding, VM : ViewModel>(
    vbInflate: (LayoutInflater) -> VB,
    vmClass: Class<VM>
) : AhfwBaseActivity<VB, VM>(vbInflate, vmClass) {

    lateinit var headBinding: ActivityBaseHeadBinding

    override fun beforeCreateView(): Boolean = true

    override fun initView() {
        headBinding = ActivityBaseHeadBinding.inflate(layoutInflater)
        headBinding.flContent.addView(mBinding.root)
        setContentView(headBinding.root)
        headBinding.ivBack.setOnClickListener { finish() }
    }

    /**
     * This is a String overload beside Activity.setTitle. It throws if called before initView has
     * set headBinding.
     */
    fun setTitle(title: String) {
        headBinding.tvTitle.text = title
    }
}
