/*
 * Runs the home screen: it shows the signed-in user's profile and counters and a list of orders
 * with state "1", loaded 20 at a time. initView sets up the list and the popup and subscribes to
 * EventBus. initData registers a broadcast receiver, checks for an app update and sends the first
 * home and order requests. Pull-to-refresh repeats both requests, and load-more appends the next
 * page. The order list is shared by the adapter and the popup, and onDestroy unregisters what
 * initView and initData registered.
 */
package com.zennedor.foodworkshoptallyman

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.activity.LoginActivity
import com.zennedor.foodworkshoptallyman.activity.WebActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderActivity
import com.zennedor.foodworkshoptallyman.adapter.OrderAdapter
import com.zennedor.foodworkshoptallyman.bean.ObjBean
import com.zennedor.foodworkshoptallyman.bean.OrderBean
import com.zennedor.foodworkshoptallyman.bean.PageBean
import com.zennedor.foodworkshoptallyman.custom.CusDialog
import com.zennedor.foodworkshoptallyman.databinding.ActivityMainBinding
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.HttpUrls
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.jpush.OfflineReceiver
import com.zennedor.foodworkshoptallyman.popup.PopupOrderList
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import com.zennedor.foodworkshoptallyman.utils.CMD
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.update.UpdataAPP
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.google.zxing.integration.android.IntentIntegrator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 * */
@SuppressLint("SetTextI18n")
class MainActivity : BasicActivity<ActivityMainBinding>(),IClickListener {
    /**
     * Assigned in initData and unregistered in onDestroy, so initData must run before onDestroy
     * touches it.
     */
    private lateinit var receiver: OfflineReceiver
    /**
     * Shared by orderAdapter and popupOrderList, and its size is the offset for the next page, so
     * it must hold exactly the rows loaded so far.
     */
    private val orderList = ArrayList<OrderBean>()
    private var orderAdapter:OrderAdapter? = null
    private var popupOrderList:PopupOrderList? = null
    /**
     * Reused on every order request; each getOrderList call overwrites all three keys before
     * sending.
     */
    private val paramMap: HashMap<String, String> = HashMap()

    override fun initView() {
        setImmerseLayout(true)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        viewBinding?.clTitle?.layoutParams = layoutParams
        // Top padding is the status bar height plus 30dp, so the title sits below the status bar
        // in the immersive layout. For example, a 72px status bar at density 3 gives 72 + 90 =
        // 162px.
        viewBinding?.clTitle?.setPadding(SizeUtils.dp2px(15f),BarUtils.getStatusBarHeight() + SizeUtils.dp2px(30f), SizeUtils.dp2px(5f), 0)

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        popupOrderList = PopupOrderList(this)
        viewBinding?.rvList?.layoutManager = LinearLayoutManager(this)
        orderAdapter = OrderAdapter(this, orderList)
        viewBinding?.rvList?.adapter = orderAdapter
    }

    override fun initData() {
        //监听离线广播
        receiver = OfflineReceiver()
        val intentFilter = IntentFilter(packageName)
        // Listens only for broadcasts whose action is this app's package name, and
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering them.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        //版本更新
        UpdataAPP.checkUpdata(this, HttpUrls.API_APP_UPDATE)
        getHomeData()
        getOrderList(false)
        //刷新监听
        viewBinding?.refreshLayout?.setOnRefreshListener {
            getHomeData()
            getOrderList(false)
        }
        //加载监听
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            getOrderList(true)
        }
    }

    override fun addListener() {
        viewBinding?.btnScan?.setOnClickListener(this)
        viewBinding?.btnLogout?.setOnClickListener(this)
        viewBinding?.linPSNum?.setOnClickListener(this)
        viewBinding?.linXHNum?.setOnClickListener(this)
        viewBinding?.btnAgree?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            //扫描入库
            R.id.btnScan -> {
                // Shows the popup only when it is not already showing.
                if (popupOrderList != null && !popupOrderList!!.isShowing) {
                    popupOrderList?.showPopupWindow()
                }
            }

            //退出登录
            R.id.btnLogout -> {
                CusDialog.showAlert(this, "确认退出登录?", object : OnCallback<String>() {
                    override fun callback(t: String) {
                        // Only the callback value "1" logs out: it clears the stored token, opens
                        // LoginActivity and closes this screen.
                        if (t == "1") {
                            SharedPreferencesUtils.clearData("token")
                            mystartActivity(LoginActivity::class.java)
                            finish()
                        }
                    }
                })
            }

            R.id.linPSNum -> {
                val bundle = Bundle()
                bundle.putString("type", "1")
                // Both counter rows open OrderActivity and differ only in the "type" extra, "1"
                // here and "2" below.
                mystartActivity(OrderActivity::class.java, bundle)
            }

            R.id.linXHNum -> {
                val bundle = Bundle()
                bundle.putString("type", "2")
                mystartActivity(OrderActivity::class.java, bundle)
            }

            //隐私政策
            R.id.btnAgree -> {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "3")
                mystartActivity(WebActivity::class.java, bundle)
            }
        }
    }

    /**
     * 首页数据
     * */
    fun getHomeData() {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getHomeData("1"), object : MyObserver<ObjBean?>() {
                override fun onSuccess(data: ObjBean?) {
                    // Each section is updated only when its object is present, so a missing
                    // section leaves the previous values on screen.
                    val distributionUserInfoVO = data?.distributionUserInfoVO
                    if (distributionUserInfoVO != null){
                        val headImg = distributionUserInfoVO.headImg
                        ImageLoadUtils.showImageViewNomer(this@MainActivity,headImg,viewBinding?.imgHead)
                        viewBinding?.tvNickname?.text = distributionUserInfoVO.nickname ?: ""
                        // A null account becomes an empty string before it is masked by
                        // RegexUtils.shieldTel.
                        viewBinding?.tvTel?.text = RegexUtils.shieldTel(distributionUserInfoVO.account?:"")
                    }

                    val distributionCountVO = data?.distributionCountVO
                    if (distributionCountVO != null){
                        viewBinding?.tvOrderTotalNum?.text = String.format("%s",distributionCountVO.indentNumTotal?:0)  //累计订单
                        viewBinding?.tvCommodityNum?.text = String.format("%s",distributionCountVO.goodsNum?:0)  //当前库存
                        // getOrderList writes its own total into this same view, so whichever
                        // response arrives last decides the number shown.
                        viewBinding?.tvOrderNum?.text = String.format("待配送订单（%s）",distributionCountVO.indentNumWait?:0)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 订单列表
     */
    fun getOrderList(isLoad: Boolean) {
        // Refresh sends offset 0, and load-more sends the rows already held. For example, after
        // pages of 20 and 20, the next offset is 40.
        paramMap["offset"] = "${if (isLoad) orderList.size else 0}"
        paramMap["limit"] = "20"
        paramMap["state"] = "1"
        HttpRequest.send(this, RetrofitUtils.getApiServer().getOrderList(paramMap), object :
            MyObserver<PageBean<OrderBean>?>() {
            override fun onSuccess(data: PageBean<OrderBean>?) {
                // Stops the refresh or load-more indicator before the list changes, on both
                // success and failure.
                closeRefresh(viewBinding?.refreshLayout)
                // Refresh replaces the list and load-more appends to it, and a null page list adds
                // nothing.
                if (!isLoad) orderList.clear()
                data?.list?.let { orderList.addAll(it) }
                orderAdapter?.notifyDataSetChanged()
                // Passes the same list the adapter shows, so the popup offers exactly the loaded
                // orders.
                popupOrderList?.updateData(orderList)
                viewBinding?.tvOrderNum?.text = String.format("待配送订单（%s）",data?.total?:0)
                // Load-more is turned off once the loaded count equals the server total. For
                // example, pages of 20, 20 and 5 against a total of 45 stop it. A null total never
                // matches, so it stays on.
                viewBinding?.refreshLayout?.setNoMoreData(data?.total == orderList.size)
            }

            // On failure the list and the adapter are left unchanged.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding?.refreshLayout)
            }
        })
    }

    //返回键拦截
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            // Closes the screen only when AppUtils.isMultiClick(2000) returns true, and otherwise
            // shows a toast. Returning true consumes the back key in both cases.
            if (AppUtils.isMultiClick(2000)) finish()
            else IToastUtils.showToast("再按一次退出")
            return true
        }
        // Other keys are reported as not handled.
        return false
    }

    //请求值处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1 with RESULT_OK. The scan contents are only logged, and then
        // the popup opens if it is not already showing.
        if(resultCode == RESULT_OK && requestCode == 1){
            //扫码结果
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            LogUtils.e("====二维码内容===${scanResult?.contents}")
            //弹框
            if (popupOrderList != null && !popupOrderList!!.isShowing){
                popupOrderList?.showPopupWindow()
            }
        }
    }

    /**
     * 传值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Events arrive as plain strings on the main thread. Only ACTION_UPDATE_ORDER_LIST is
        // handled, and it reloads the first page.
        when(event){
            CMD.ACTION_UPDATE_ORDER_LIST -> {
                getOrderList(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the receiver registration from initData and the EventBus subscription from
        // initView.
        this.unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
    }

}
