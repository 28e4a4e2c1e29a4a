/*
 * Shows the wallet's balance detail list and links out to customer service, a QQ chat and the
 * withdrawal screen. In onCreate the activity registers itself as MineWalletViewModel's callback
 * target, and each onResume asks the view model to fetch the list. The view model answers through
 * the ViewModelAction methods implemented here. On success the rows are copied into mLists, the
 * shared adapter list, and redrawn; otherwise the empty placeholder replaces the list.
 */
package com.brivenor.zbqstcps.feature.wallet

import adapter.BalanceExpandAdapter
import adapter.BalanceItemListener
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.bar.TitleBar
import com.brivenor.zbqstcps.databinding.ActivityMineWalletBinding
import com.fentetix.common.ui.WebBrowerActivity
import com.brivenor.zbqstcps.model.BalanceExpandBean
import app.deviceid.ReportClient
import com.hjq.bar.OnTitleBarListener
import app.toast.ToastUtils

class MineWalletActivity : AppCompatActivity(), MineWalletViewModel.ViewModelAction {

    /**
     * Assigned at the start of onCreate; any access before that throws because the property is
     * lateinit.
     */
    lateinit var binding: ActivityMineWalletBinding

    lateinit var mViewModel: MineWalletViewModel

    /**
     * Backing list handed to the adapter; each successful load clears and refills it rather than
     * replacing it.
     */
    private val mLists  = ArrayList<BalanceExpandBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this).get(MineWalletViewModel::class.java)
        // Must run before onResume triggers a load, because the view model calls back through a
        // nullable reference and silently drops results while it is unset.
        mViewModel.setViewModelAction(this)
        // Exposes this activity and the view model to the layout's data-binding expressions;
        // lifecycleOwner lets bound LiveData refresh the views.
        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this

        binding.tbHead.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {}

            override fun onRightClick(titleBar: TitleBar) {}

        })

        initRecyclerView()

        // ReportClient builds the feedback page address from this context and the value 15. When
        // the address comes back empty the tap does nothing; otherwise WebBrowerActivity opens
        // with "url" and "title" extras.
        binding.tvLxkf.setOnClickListener {
            val rc = ReportClient(this, 15)
            val feedbackUrl = rc.buildFeedbackUrl()
            if (feedbackUrl.isNotEmpty()) {
                val intent = Intent(this, WebBrowerActivity::class.java)
                intent.putExtra("url", feedbackUrl)
                intent.putExtra("title", "联系客服")
                startActivity(intent)
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Created once over the still-empty mLists; later loads refill that list and notify the
        // adapter. Item taps are ignored.
        val changeAdapter = BalanceExpandAdapter(
            this, mLists,
            object : BalanceItemListener {
                override fun onItemClick(position: Int, balanceExpandBean: BalanceExpandBean) {}
            })
        binding.recyclerView.adapter = changeAdapter
    }

    /**
     * Reloads on every resume, so returning from the withdrawal or record screens shows fresh
     * rows.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.balanceExpandList(this)
    }

    /**
     * A null list and an empty list both take the placeholder branch. Example: three beans make
     * the list visible, hide llBalanceEmpty, and leave mLists holding exactly those three.
     */
    override fun loadBalanceExpandListSuccess(list: List<BalanceExpandBean>?) {
        if (!list.isNullOrEmpty()) {
            runOnUiThread {
                binding.recyclerView.visibility = View.VISIBLE
                binding.llBalanceEmpty.visibility = View.GONE
            }
            mLists.clear()

            mLists.addAll(list)

            Log.e("TAG", "#######明细########")
            Log.e("TAG", Gson().toJson(list))
            // The cast holds because initRecyclerView installed a BalanceExpandAdapter in
            // onCreate.
            val adapter = binding.recyclerView.adapter as BalanceExpandAdapter
            adapter.items = mLists
            adapter.notifyDataSetChanged()
        } else {
            runOnUiThread {
                binding.recyclerView.visibility = View.GONE
                binding.llBalanceEmpty.visibility = View.VISIBLE
            }
        }

        Log.e("TAG", "#######明细########")
        Log.e("TAG", Gson().toJson(mViewModel.oBalanceExpandResp.value))

    }

    /**
     * Opens a QQ chat through the mqqwpa scheme only when the QQ package is found. A failure to
     * start the activity shows a toast instead of crashing.
     */
    fun onClickJumpQQ(view: View) {
        // 检查QQ是否安装
        if (isQQInstalled()) {
            // 跳转到QQ聊天页面（替换为你的QQ号）
            try {
                val qqNumber: String = "123456789" // 修改为你的QQ号
                val uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qqNumber")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show("无法打开QQ，请确保QQ应用正常")
            }
        } else {
            ToastUtils.show("未安装QQ，请先安装QQ应用")
        }
    }

    /**
     * 检查手机是否安装了QQ
     */
    private fun isQQInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package; that exception
            // alone maps to false.
            packageManager.getPackageInfo("com.tencent.mobileqq", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The view model's message is not shown; the user sees a fixed toast.
     */
    override fun loadBalanceExpandListError(msg: String) {
        Toast.makeText(this, "加载余额明细发生错误！", Toast.LENGTH_SHORT).show()
    }

    fun onClickWithdraw(@Suppress("UnusedParameter") view: View) {
        startActivity(Intent(this, WalletWithdrawActivity::class.java))
    }

}
