/*
 * The constructor supplies the binding inflater and the view-model class. mBinding and viewModel
 * are lateinit, so neither may be read before onCreateView runs. Subclasses fill in initView and
 * initData, which run only after the view exists.
 */
package com.fentetix.common.base

import ads.AdRegistry
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * 通用基础 Fragment：统一处理 ViewBinding、ViewModel 创建；视图创建后依次调用 initView、initData。
 */
abstract class AhfwBaseFragment<VB : ViewBinding, VM : ViewModel>(
    private val vbInflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM>
) : Fragment() {

    val TAG: String = javaClass.simpleName

    lateinit var mBinding: VB
    lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = vbInflate(inflater, container, false)
        // The model is scoped to this fragment, so it outlives a destroyed and recreated view of
        // the same fragment instance.
        viewModel = ViewModelProvider(this).get(vmClass)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /** 展示插屏 */
    fun showInteractionAd(adType: String) {
        // This does nothing while the fragment has no activity.
        activity?.let { AdRegistry.showInteractionDefault(it, adType) }
    }
}
