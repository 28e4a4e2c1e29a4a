/*
 * Displays a web page in an embedded AgentWeb view with a title bar and a close button. start()
 * puts the url and title into the intent. initView reads them back, sets the title and loads the
 * url into an AgentWeb attached to the container. onDestroy clears the WebView cache and forwards
 * destruction to AgentWeb's lifecycle.
 */
package com.fentetix.common.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.AppLog
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityWebBrowerBinding
import com.brivenor.zbqstcps.R
import com.just.agentweb.AgentWeb

class WebBrowerActivity :
    AhfwBaseActivity<UiActivityWebBrowerBinding, AhfwViewModel>(
        UiActivityWebBrowerBinding::inflate,
        AhfwViewModel::class.java
    ) {
    private lateinit var mAgentWeb: AgentWeb

    override fun initData() {
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        AppLog.debug("WebBrowerActivity ： url--->$url")
        // A missing title shows as empty text.
        mBinding.tvTitle.text = title ?: ""
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        val container = mBinding.flWebContainer
        // -1 is MATCH_PARENT for both sizes, so the web view fills the container.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        // The page-loading indicator is tinted with this color.
        val color = ContextCompat.getColor(this, R.color.feature_main)

        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(container, layoutParams)
            .useDefaultIndicator(color)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除缓存，清除访问记录
        mAgentWeb.webCreator.webView.clearCache(true)
        mAgentWeb.webLifeCycle.onDestroy()
    }

    companion object {
        /**
         * The title defaults to empty, so callers that pass only a url get an empty title bar.
         */
        fun start(any: Context, url: String, title: String = "") {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            val intent = Intent(any, WebBrowerActivity::class.java)
            // Both keys are always put first, so this check always passes.
            if (!bundle.isEmpty) {
                intent.putExtras(bundle)
            }
            // An Application context has no task of its own, and starting an activity from it
            // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            if (any is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            any.startActivity(intent)
        }
    }
}
