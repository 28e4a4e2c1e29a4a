package com.fentetix.common.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.core.AppLog
import app.oaid.MultiTypeHandler
import app.ui.dispatch.InterstitialHolder
import app.ui.dispatch.ProgressListener
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityWebBrowerBinding
import com.brivenor.zbqstcps.R
import holder.AdFlags
import java.lang.ref.WeakReference
import preload.WebPreloader
import t8.c0_2
import t8.d0_2
import t8.e
import t8.g_2
import t8.h_2
import t8.i_2
import t8.w
import t8.y
import t8.z_2

class WebBrowerActivity :
    AhfwBaseActivity<UiActivityWebBrowerBinding, AhfwViewModel>(
        UiActivityWebBrowerBinding::inflate,
        AhfwViewModel::class.java
    ) {
    private lateinit var mAgentWeb: e

    override fun initData() {
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        AppLog.debug("WebBrowerActivity ： url--->$url")
        mBinding.tvTitle.text = title ?: ""
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        val container = mBinding.flWebContainer
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        val color = ContextCompat.getColor(this, R.color.feature_main)

        val builder = e()
        val jsObjects = ArrayMap<String, Any>()
        builder.f = jsObjects
        builder.h = null
        builder.i = null
        builder.k = null
        builder.l = true
        builder.m = true
        builder.n = -1
        builder.o = null
        builder.a = this
        builder.b = container

        val dWebSetting = y()
        dWebSetting.g = null
        dWebSetting.h = 1
        dWebSetting.a = this
        dWebSetting.b = container
        dWebSetting.c = true
        dWebSetting.d = color
        dWebSetting.f = null
        builder.c = dWebSetting
        builder.e = null
        builder.d = null
        builder.p = 1

        val parentContext = dWebSetting.a
        val dAgentWebParentLayout = d0_2(parentContext, null, -1)
        dAgentWebParentLayout.a = null
        dAgentWebParentLayout.c = -1
        dAgentWebParentLayout.f = null
        if (parentContext == null) {
            throw IllegalArgumentException("WebParentLayout context must be activity or activity sub class .")
        }
        dAgentWebParentLayout.b = R.layout.agentweb_error_page
        dAgentWebParentLayout.id = R.id.web_parent_layout_id
        dAgentWebParentLayout.setBackgroundColor(-1)
        // 使用已有的WebView，否则创建默认WebView
        var webView = dWebSetting.f
        // dWebSetting.f was set to null above, so a new z_2 is always created and h ends as 1.
        if (webView != null) {
            dWebSetting.h = 3
        } else {
            webView = z_2(parentContext)
            dWebSetting.h = 1
        }
        dWebSetting.f = webView
        dAgentWebParentLayout.addView(webView, FrameLayout.LayoutParams(-1, -1))
        val mainWebView = dWebSetting.f
        if (dAgentWebParentLayout.e == null) {
            dAgentWebParentLayout.e = mainWebView
        }

        val errorStub = ViewStub(parentContext)
        errorStub.id = R.id.mainframe_error_viewsub_id
        dAgentWebParentLayout.addView(errorStub, FrameLayout.LayoutParams(-1, -1))
        if (dWebSetting.c) {
            val webIndiator = c0_2(parentContext, null, 0)
            webIndiator.d = 0
            webIndiator.e = 8000
            webIndiator.f_3 = 450
            webIndiator.g = 600
            webIndiator.h = 0
            webIndiator.i = 0f
            webIndiator.j = 3
            webIndiator.k = InterstitialHolder(2, webIndiator)
            webIndiator.l = ProgressListener(5, webIndiator)
            webIndiator.b = Paint()
            webIndiator.a = Color.parseColor("#1aad19")
            webIndiator.b.isAntiAlias = true
            webIndiator.b.color = webIndiator.a
            webIndiator.b.isDither = true
            webIndiator.b.strokeCap = Paint.Cap.SQUARE
            webIndiator.d = parentContext.resources.displayMetrics.widthPixels
            // Bar height is 3 dp rounded: density 2.75 gives 3 × 2.75 + 0.5 = 8.75, so 8 px. This
            // replaces the 3 set above.
            webIndiator.j = (3.0f * parentContext.resources.displayMetrics.density + 0.5f).toInt()
            val indicatorParams = FrameLayout.LayoutParams(-1, webIndiator.j)
            val progressColor = dWebSetting.d
            // A colour of -1 keeps the default #1aad19 paint colour.
            if (progressColor != -1) {
                webIndiator.setColor(progressColor)
            }
            indicatorParams.gravity = Gravity.TOP
            dWebSetting.e = webIndiator
            dAgentWebParentLayout.addView(webIndiator, indicatorParams)
            webIndiator.visibility = View.GONE
        }

        dWebSetting.g = dAgentWebParentLayout
        container.addView(dAgentWebParentLayout, layoutParams)
        val pageLoader = w()
        pageLoader.a = dWebSetting.f
        val headerHolder = AdFlags(27)
        Handler(Looper.getMainLooper())
        val parentLayout = dWebSetting.g
        if (parentLayout is d0_2) {
            val initializer = h_2()
            parentLayout.a = initializer
            val activity = parentLayout.context as Activity
            // Checking the flag under the lock makes initializer.a(parentLayout, activity) run at
            // most once.
            synchronized(initializer) {
                if (!initializer.a) {
                    initializer.a = true
                    initializer.a(parentLayout, activity)
                }
            }
            parentLayout.c = -1
            parentLayout.b = R.layout.agentweb_error_page
            parentLayout.setErrorView(null)
        }

        val webViewHolder = w()
        webViewHolder.a = dWebSetting.f
        builder.j = webViewHolder
        builder.l = true
        builder.m = true
        val refHolder = g_2()
        refHolder.a = null
        refHolder.b = null
        // Weak references, so the jsObjects entry does not keep the builder or this activity
        // strongly reachable.
        refHolder.a = WeakReference(builder)
        refHolder.b = WeakReference(this)
        jsObjects["agentWeb"] = refHolder
        if (builder.h == null) {
            builder.h = MultiTypeHandler(26)
        }

        val webPreLoader = WebPreloader()
        webPreLoader.started = false
        webPreLoader.agentWeb = builder
        webPreLoader.start()
        // start() runs a second time only if the first call left started false.
        if (!webPreLoader.started) {
            webPreLoader.start()
        }

        // 按url的 scheme://authority 取出对应的请求头
        @Suppress("UNCHECKED_CAST")
        val headerCache = headerHolder.cache as ArrayMap<String?, Map<String, String>>
        var origin: String? = ""
        if (TextUtils.isEmpty(url)) {
            origin = url
        } else {
            try {
                val uri = Uri.parse(url)
                if (!TextUtils.isEmpty(uri.scheme) && !TextUtils.isEmpty(uri.authority)) {
                    origin = uri.scheme + "://" + uri.authority
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        var urlHeaders = headerCache[origin]
        // A missing origin gets an empty map stored in the cache, so later loads of that origin
        // share the same map.
        if (urlHeaders == null) {
            urlHeaders = ArrayMap()
            headerCache[origin] = urlHeaders
        }
        pageLoader.a(url, urlHeaders)
        if (!TextUtils.isEmpty(url)) {
            val indicatorHolder = builder.e
            if (indicatorHolder != null) {
                val indicator = indicatorHolder.cache as i_2?
                if (indicator != null) {
                    val progressBar = indicator as c0_2
                    // The bar was added as GONE; it is shown and reset to zero progress only once,
                    // and only for a non-empty url.
                    if (progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                        progressBar.i = 0f
                        progressBar.a(false)
                    }
                }
            }
        }

        mAgentWeb = builder
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除缓存，清除访问记录
        mAgentWeb.c.f.clearCache(true)
        val webView = mAgentWeb.j.a
        // resumeTimers() affects every WebView in the process, not just this one.
        webView?.resumeTimers()
        // WebView calls must run on the main thread; off it, the view is left untouched.
        if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
            // The page is blanked, loading stopped and the view detached from its parent before
            // destroy(), which expects a view no longer attached.
            webView.loadUrl("about:blank")
            webView.stopLoading()
            if (webView.handler != null) {
                webView.handler.removeCallbacksAndMessages(null)
            }

            webView.removeAllViews()
            val parent = webView.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(webView)
            }

            webView.setWebChromeClient(null)
            webView.setWebViewClient(null)
            webView.tag = null
            webView.clearHistory()
            webView.destroy()
        }
    }

    companion object {
        fun start(any: Context, url: String, title: String = "") {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            val intent = Intent(any, WebBrowerActivity::class.java)
            // The bundle always holds url and title, so the extras are always attached.
            if (!bundle.isEmpty) {
                intent.putExtras(bundle)
            }
            // An Application context has no task, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (any is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            any.startActivity(intent)
        }
    }
}
