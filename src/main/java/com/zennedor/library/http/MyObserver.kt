/*
 * Rx observer for HttpResult answers. When built with an Activity, it shows a non-cancelable
 * spinner dialog on subscribe and removes it when an answer or error arrives. Code 200 passes data
 * to onSuccess; onFailure gets every other code and any network error.
 */
package com.zennedor.library.http

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Window
import android.widget.ProgressBar
import com.blankj.utilcode.util.Utils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Observer of HttpResult answers: 200 goes to onSuccess, anything else to onFailure; 401 also broadcasts a logout. */
abstract class MyObserver<T>() : Observer<HttpResult<T & Any>> {

    private var context: Context? = null
    private var loading: Dialog? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    override fun onSubscribe(d: Disposable) {
        // Loading is shown only for a live Activity; the no-argument constructor, or any other
        // Context, skips it.
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        loading = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    override fun onNext(result: HttpResult<T & Any>) {
        hideLoading()
        when (result.code) {
            200 -> onSuccess(result.data)
            401 -> {
                val app = Utils.getApp()
                // The action is the package name and the intent is limited to this package, so
                // only receivers inside the app hear it.
                app.sendBroadcast(Intent(app.packageName).setPackage(app.packageName))
                onFailure(null, result.msg)
            }
            else -> onFailure(null, result.msg)
        }
    }

    override fun onError(e: Throwable) {
        hideLoading()
        onFailure(e, "网络异常")
    }

    override fun onComplete() {
    }

    private fun hideLoading() {
        val activity = context as? Activity
        // Dismissing after the activity is gone would throw.
        if (loading?.isShowing == true && activity?.isDestroyed != true) loading?.dismiss()
        // Cleared even when not dismissed, so a later call does nothing.
        loading = null
    }

    abstract fun onSuccess(data: T?)

    abstract fun onFailure(e: Throwable?, errorMsg: String?)
}
