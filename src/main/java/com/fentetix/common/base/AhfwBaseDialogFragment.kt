/*
 * Base dialog fragment that holds its ViewBinding only between onCreateView and onDestroyView.
 * Once the view exists it calls initView and then initListener, and it stretches the dialog window
 * to full width on each start. show and dismiss are routed to state-loss-tolerant variants.
 * showAllowingStateLoss sets DialogFragment's private flags by reflection before adding the
 * fragment in a transaction.
 */
package com.fentetix.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * 通用基础 DialogFragment：统一处理 ViewBinding 生命周期与常见初始化。
 */
abstract class AhfwBaseDialogFragment<VB : ViewBinding>(
    private val vbInflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException outside the view lifecycle, because _binding is null before
     * onCreateView and after onDestroyView.
     */
    val mBinding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = vbInflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Full width with content height. The safe calls do nothing when there is no dialog or
            // window.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (_: Exception) { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the view can be collected while the fragment instance lives on.
        _binding = null
    }

    override fun dismiss() {
        // The state-loss variant lets dismissal run after onSaveInstanceState without throwing.
        dismissAllowingStateLoss()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        if (fragmentManager.isDestroyed || isAdded) return // 已销毁或已添加都直接忽略
        showAllowingStateLoss(fragmentManager, tag)
    }

    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 复位内部标志
        try {
            // mDismissed and mShownByMe are reset so the fragment counts as shown. If a field is
            // missing, the exception is ignored and the commit still happens.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
        } catch (_: ReflectiveOperationException) { }
        try {
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(this, true)
        } catch (_: ReflectiveOperationException) { }

        manager.beginTransaction().run {
            if (!isAdded) add(this@AhfwBaseDialogFragment, tag) // 只有未添加才 add
            // commitAllowingStateLoss lets the dialog show after state is saved, but this
            // transaction can be lost if the state is later restored.
            commitAllowingStateLoss()
        }
    }

    /** 子类可在此初始化 UI 组件。 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 子类可在此注册交互监听。 */
    abstract fun initListener()

}
