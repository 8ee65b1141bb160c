/*
 * Shows the cargo lanes of one machine for a replenishment order and lets the operator unlock the
 * machine by scanning a code, track how much goes into each lane, and confirm the order. initData
 * reads machineId and orderId from the launching Intent and loads the machine detail, which fills
 * the header views and the infoList that the adapter from initView renders. Tapping a lane's info
 * button saves its row in itemIndex and opens the detail screen. Quantities then come back as
 * EventBus events and are added into itemMap under that row. The scan button asks for camera
 * permission and starts the scanner with request code 2; a valid result calls openLock, and
 * confirming the dialog completes the order and broadcasts a list refresh.
 */
package com.zennedor.foodworkshoptallyman.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.foodworkshoptallyman.R
import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.activity.commodity.CommodityDetailActivity
import com.zennedor.foodworkshoptallyman.activity.home.ScanActivity
import com.zennedor.foodworkshoptallyman.bean.CommodityBean
import com.zennedor.foodworkshoptallyman.bean.EventBean
import com.zennedor.foodworkshoptallyman.bean.ObjBean
import com.zennedor.foodworkshoptallyman.custom.CusDialog
import com.zennedor.foodworkshoptallyman.databinding.ActivityReplenishNowBinding
import com.zennedor.foodworkshoptallyman.databinding.ItemReplenishCommodityListBinding
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.CMD
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.google.zxing.integration.android.IntentIntegrator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 立即补货
 * */
class ReplenishNowActivity : BasicActivity<ActivityReplenishNowBinding>(), IClickListener {

    /**
     * Stays null until initView builds it, so every later use goes through safe calls.
     */
    private var infoAdapter: CommonRecyclerAdapter<CommodityBean, ItemReplenishCommodityListBinding>? =
        null
    /**
     * The adapter holds this same list object, so reloads change it in place instead of replacing
     * it.
     */
    private val infoList = ArrayList<CommodityBean>()

    /**
     * Stays empty when the Intent has no such extra, and is passed to the requests and the detail
     * screen as it is.
     */
    var machineId = ""
    var orderId = ""

    /**
     * Maps an adapter row to the total replenished quantity for that row. getCookMachineDetail
     * does not clear it, so totals stay the same when the lane list is reloaded.
     */
    val itemMap = HashMap<Int, Int>()
    /**
     * Row whose info button was tapped last. It starts at -1, and quantity events are credited to
     * whatever row it holds when they arrive.
     */
    var itemIndex = -1

    override fun initView() {

        setImmerseLayout(getViewBinding()?.titleBar, true)
        // The check stops a second registration, which EventBus would reject. The matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        infoAdapter =
            object :
                CommonRecyclerAdapter<CommodityBean, ItemReplenishCommodityListBinding>(
                    this, infoList, R.layout.item_replenish_commodity_list
                ) {
                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: CommonRecyclerHolder?,
                    viewBinding: ItemReplenishCommodityListBinding?,
                    t: CommodityBean?
                ) {

                    // Rows that have a recorded total show the label, and other rows hide it with
                    // INVISIBLE so the row keeps its height. A null holder is read as row 0.
                    if (itemMap[holder?.listPosition ?: 0] != null) {
                        viewBinding?.tvReplenishNum?.visibility = View.VISIBLE
                        viewBinding?.tvReplenishNum?.text =
                            String.format(
                                "（补货数量：%s）",
                                itemMap[holder?.listPosition ?: 0]
                            )
                    } else {
                        viewBinding?.tvReplenishNum?.visibility = View.INVISIBLE
                    }

                    t?.let {
                        // The lane label is built from the lane's id.
                        viewBinding?.tvPort?.text = String.format("货道%s", it.id ?: "")
                        ImageLoadUtils.showImageViewNomer(
                            this@ReplenishNowActivity,
                            it.goodsCoverImg,
                            viewBinding?.imgCover
                        )

                        viewBinding?.tvName?.text = it.goodsName ?: ""

                        // Null stock counts are shown as 0.
                        viewBinding?.tvStock?.text =
                            String.format(
                                "剩余库存：%s  库存过期：%s",
                                it.num ?: 0,
                                it.numExpire ?: 0
                            )
                    }


                    viewBinding?.btnInfo?.setOnClickListener(object : IClickListener {
                        override fun onClickView(v: View?) {
                            // The row is saved before the detail screen opens, so the quantity
                            // event that comes back is credited to this row. A null holder stores
                            // -1.
                            itemIndex = holder?.listPosition ?: -1
                            val bundle = Bundle()
                            bundle.putString("cookMachineCargoLaneId", t?.id)
                            bundle.putString("cookMachineId", machineId)
                            bundle.putString("orderId", orderId)
                            mystartActivity(CommodityDetailActivity::class.java, bundle)
                        }
                    })
                }
            }


        getViewBinding()?.rvList?.adapter = infoAdapter
        getViewBinding()?.rvList?.isFocusable = false
    }

    override fun initData() {


        // The extras are read here, after initView, and must be set before getCookMachineDetail
        // uses machineId.
        machineId = intent.extras?.getString("machineId") ?: ""
        orderId = intent.extras?.getString("orderId") ?: ""

        getCookMachineDetail()
    }

    override fun addListener() {

        getViewBinding()?.titleBar?.setLeftLayoutClickListener {
            finish()
        }

        getViewBinding()?.btnComplete?.setOnClickListener(this)
        getViewBinding()?.btnScan?.setOnClickListener(this)
    }

    /**
     * Completes the order on the server. On success it broadcasts ACTION_UPDATE_ORDER_LIST and
     * closes the screen. On failure it shows the server message and the screen stays open.
     */
    fun replenishmentComplete() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().replenishmentCommodity(orderId),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("补货成功")

                    // The broadcast is sent before finish so subscribers such as the order list
                    // can refresh.
                    EventBus.getDefault().post(CMD.ACTION_UPDATE_ORDER_LIST)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }


    fun getCookMachineDetail() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getCookMachineDetail(machineId),
            object : MyObserver<ObjBean>(this) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: ObjBean?) {
                    data?.cookMachine?.let {
                        ImageLoadUtils.showImageViewNomer(
                            this@ReplenishNowActivity,
                            it.coverImg,
                            getViewBinding()?.imgCover
                        )

                        getViewBinding()?.tvName?.text = it.name ?: ""
                        getViewBinding()?.tvNo?.text = String.format("编号:%s", it.number ?: "")

                        // State codes 0 to 3 each set a status text and color. Any other value
                        // clears the text but keeps the color set earlier.
                        when (it.state) {
                            0 -> {
                                getViewBinding()?.tvStatus?.text = "离线"
                                getViewBinding()?.tvStatus?.setTextColor(Color.parseColor("#FFCCCCCC"))
                            }
                            1 -> {
                                getViewBinding()?.tvStatus?.text = "正常"
                                getViewBinding()?.tvStatus?.setTextColor(Color.parseColor("#FF59E880"))
                            }

                            2 -> {
                                getViewBinding()?.tvStatus?.text = "制冷异常"
                                getViewBinding()?.tvStatus?.setTextColor(Color.parseColor("#FFFC6161"))
                            }

                            3 -> {
                                getViewBinding()?.tvStatus?.text = "信号异常"
                                getViewBinding()?.tvStatus?.setTextColor(Color.parseColor("#FFFF6B6B"))
                            }

                            else -> {
                                getViewBinding()?.tvStatus?.text = ""

                            }
                        }

                    }

                    // The list is cleared first so a reload replaces the rows instead of adding to
                    // them. A null lane list leaves the list empty.
                    infoList.clear()
                    data?.cookMachineCargoLaneVOList?.let {
                        infoList.addAll(it)
                    }

                    // The whole list is refreshed because rows may have been added, removed or
                    // changed.
                    infoAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Handles the complete and scan buttons, which addListener registers with this activity.
     */
    override fun onClickView(view: View?) {

        when (view?.id) {
            R.id.btnComplete -> {
                CusDialog.showAlert(this, "确认补货?", object : OnCallback<String>() {
                    override fun callback(t: String?) {

                        // Only the callback value "1" completes the order. Any other value just
                        // closes the dialog.
                        when (t) {
                            "1" -> replenishmentComplete()
                        }
                    }
                })
            }

            R.id.btnScan -> {

                // 检测摄像头权限
                IPermissionUtils.requestPermission(
                    object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: MutableList<String>) {
                            // Request code 2 is the code onActivityResult checks for.
                            mystartActivityForResult(ScanActivity::class.java, 2)
                        }

                        override fun onDenied(
                            permissionsDeniedForever: List<String>,
                            permissionsDenied: List<String>
                        ) {
                            IToastUtils.showToast("无相机权限，打开失败")
                        }
                    }, "", Manifest.permission.CAMERA
                )

            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventBean) {
        when (message.action) {
            CMD.ACTION_UPDATE_PORT_LIST -> {

                LogUtils.e("===补货数量==" + message.data)

                // Payloads that are not Int are logged and otherwise ignored.
                if (message.data is Int) {
                    // Each event adds to the row's total. For example, events of 3 and then 5 for
                    // row 2 leave itemMap[2] at 8, and the label shows 8.
                    itemMap[itemIndex] = if (itemMap[itemIndex] != null)
                        message.data as Int + (itemMap[itemIndex] ?: 0)
                    else
                        message.data as Int

                    // -1 means no row was tapped, so there is no adapter position to redraw.
                    if (itemIndex >= 0) {
                        infoAdapter?.notifyItemChanged(itemIndex)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the scanner request is handled.
        if (resultCode == RESULT_OK && requestCode == 2) {
            // A null result or null contents becomes an empty string, and an empty string is
            // ignored without a message.
            val result = IntentIntegrator.parseActivityResult(resultCode, data)
            val contents = result?.contents ?: ""
            if (!TextUtils.isEmpty(contents)) {

                LogUtils.e("===当前二维码===$contents")

                // The prefix check makes sure split gives at least two fields. The second field is
                // the device id, so "cgf,A12,x" sends "A12".
                if (contents.startsWith("cgf,")) {

                    // 请求后台
                    openLock(contents.split(",")[1])

                } else {
                    IToastUtils.showToast("无效的二维码")
                }
            }
        }
    }

    /**
     * Sends the scanned device id together with orderId, and a null id is sent as an empty string.
     * Success only shows a toast and does not reload the lanes.
     */
    fun openLock(deviceId: String?) {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().openLock(deviceId ?: "", orderId),
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("开锁成功")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
