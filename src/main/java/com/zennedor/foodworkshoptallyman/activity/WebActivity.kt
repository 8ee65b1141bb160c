/*
 * Loads one system text through getSysCode and renders its value as HTML in the WebView. A missing
 * "key" or "title" extra becomes an empty string, so the request is still sent with an empty key.
 * A failed request shows the error message as a toast.
 */
package com.zennedor.foodworkshoptallyman.activity

import com.zennedor.foodworkshoptallyman.bean.SysBean
import com.zennedor.foodworkshoptallyman.databinding.ActivityWebBinding
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils

/**
 * Shows the system text stored under the bundle's "key", titled with the bundle's "title".
 */
class WebActivity : BasicActivity<ActivityWebBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true)
    }

    override fun initData() {
        viewBinding?.titleBar?.setTitle(intent.extras?.getString("title") ?: "")
        val key = intent.extras?.getString("key") ?: ""
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSysCode(key, "1"), object : MyObserver<SysBean?>(this) {
            override fun onSuccess(data: SysBean?) {
                // A null base URL gives relative links in the HTML nothing to resolve against; a
                // null value loads an empty page.
                viewBinding?.webView?.loadDataWithBaseURL(null, data?.value ?: "", "text/html", "utf-8", null)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun addListener() {
        // The title bar's left area is the only close action set up here.
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
    }
}
