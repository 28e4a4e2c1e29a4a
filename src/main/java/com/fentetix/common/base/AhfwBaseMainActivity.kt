/*
 * Gives main-screen activities empty initView and initData, so subclasses implement neither unless
 * they need to.
 */
package com.fentetix.common.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * 应用主页面的基类；AhfwApplication 与 LoginActivity 据此识别主页面
 */
abstract class AhfwBaseMainActivity<VB : ViewBinding, VM : ViewModel>(
    vbInflate: (LayoutInflater) -> VB,
    vmClass: Class<VM>
) : AhfwBaseActivity<VB, VM>(vbInflate, vmClass) {

    override fun initView() {
    }

    override fun initData() {
    }
}
