/*
 * Shows the user's withdrawal records. onCreate binds the layout, wires the back button, attaches
 * an adapter over mLists and requests the list once. When the answer arrives, the list is refilled
 * in place and either the recycler or the empty view is shown.
 */
package com.brivenor.zbqstcps.feature.wallet

import adapter.WithdrawItemListener
import adapter.WithdrawRecordAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback3.ResultCallback
import app.toast.ToastUtils
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.WithdrawRecordBinding
import com.brivenor.zbqstcps.model.WithdrawRecordBean
import com.brivenor.zbqstcps.model.WithdrawRecordListBean
import com.brivenor.zbqstcps.net.ReviewFactory
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class WithdrawRecordActivity : AppCompatActivity() {

    lateinit var binding: WithdrawRecordBinding

    /**
     * The adapter keeps this very list, so it is cleared and refilled rather than replaced.
     */
    private val mLists = ArrayList<WithdrawRecordBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_record)

        binding.tbHead.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {}

            override fun onRightClick(titleBar: TitleBar) {}

        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = WithdrawRecordAdapter(this, mLists, object : WithdrawItemListener {
            // Row clicks are ignored.
            override fun onItemClick(position: Int, withdrawRecordBean: WithdrawRecordBean) {}
        })

        ReviewFactory(this).getWithdrawRecordList(object : ResultCallback {
            override fun onFinish(obj: Any?) {
                mLists.clear()
                (obj as WithdrawRecordListBean?)?.list?.let { mLists.addAll(it) }
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.recyclerView.visibility = if (mLists.isEmpty()) View.GONE else View.VISIBLE
                binding.llEmpty.visibility = if (mLists.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(s: String) {
                // On error, the list and both visibilities stay as they were.
                ToastUtils.show(s)
            }
        })
    }
}
