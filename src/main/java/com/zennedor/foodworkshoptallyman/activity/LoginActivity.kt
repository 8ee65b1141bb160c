/*
 * Signs a user in with a phone number and a verification code, then opens MainActivity and closes
 * itself. Both buttons send their clicks to onClickView, which rejects an empty phone number
 * before choosing a request by view id. The login button also requires a non-empty code. A
 * successful login writes the returned token to shared preferences under "token" before moving on.
 * When AppUtils.isLogin() is true, initView leaves for MainActivity without the user touching the
 * form.
 */
package com.zennedor.foodworkshoptallyman.activity

import android.text.TextUtils
import android.view.View
import com.zennedor.foodworkshoptallyman.MainActivity
import com.zennedor.foodworkshoptallyman.R
import com.zennedor.foodworkshoptallyman.bean.MsgCodeBean
import com.zennedor.foodworkshoptallyman.bean.UserBean
import com.zennedor.foodworkshoptallyman.databinding.ActivityLoginBinding
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * 登录: phone number and SMS code; a stored token skips straight to the home screen.
 */
class LoginActivity : BasicActivity<ActivityLoginBinding>(), IClickListener {

    override fun initView() {
        if (AppUtils.isLogin()) {
            mystartActivity(MainActivity::class.java)
            // finish() takes this screen off the back stack, so Back from MainActivity does not
            // return to the login form.
            finish()
        }
    }

    override fun initData() {
    }

    override fun addListener() {
        // Both buttons share this activity as their listener, so the dispatch by id in onClickView
        // is the only place their handling differs.
        viewBinding?.btnGetCode?.setOnClickListener(this)
        viewBinding?.btnLogin?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        // A missing binding, field or text collapses to "", which the emptiness check below
        // rejects, as does input of spaces only because of trim.
        val phone = viewBinding?.editPhone?.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(phone)) {
            IToastUtils.showToast("请输入手机号")
            return
        }
        // The phone check has already run for either button, so asking for a code also needs a
        // number.
        when (view?.id) {
            R.id.btnGetCode -> getCode(phone)
            R.id.btnLogin -> {
                val code = viewBinding?.editCode?.text?.toString()?.trim() ?: ""
                if (TextUtils.isEmpty(code)) {
                    IToastUtils.showToast("请输入验证码")
                    return
                }
                login(phone, code)
            }
        }
    }

    //获取验证码
    private fun getCode(phone: String) {
        val paramMap = hashMapOf("phone" to phone)
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCode(paramMap), object : MyObserver<MsgCodeBean?>(this) {
            override fun onSuccess(data: MsgCodeBean?) {
                IToastUtils.showToast("验证码已发送")
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    //登录
    private fun login(phone: String, code: String) {
        val paramMap = hashMapOf("phone" to phone, "code" to code)
        HttpRequest.send(this, RetrofitUtils.getApiServer().login(paramMap), object : MyObserver<UserBean?>(this) {
            override fun onSuccess(data: UserBean?) {
                // The token is saved before navigating, so MainActivity starts with it stored; a
                // null token is saved as "".
                SharedPreferencesUtils.setParam("token", data?.token ?: "")
                mystartActivity(MainActivity::class.java)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
