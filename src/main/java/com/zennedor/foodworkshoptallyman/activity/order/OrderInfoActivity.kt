/*
 * Shows one distribution order. initData reads the order id from the intent extras, and
 * getOrderDetail fetches the order and fills the header views and the goods list. The replenish
 * button opens ReplenishNowActivity with the loaded order's id and machine id. initView must run
 * before any response arrives, because the adapter it builds wraps infoList, which each response
 * refills in place. An EventBus string equal to CMD.ACTION_UPDATE_ORDER_LIST triggers a re-fetch,
 * and the subscription is dropped in onDestroy.
 */
package com.zennedor.foodworkshoptallyman.activity.order

import android.os.Bundle
import android.view.View

import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.bean.CommodityBean
import com.zennedor.foodworkshoptallyman.bean.ObjBean
import com.zennedor.foodworkshoptallyman.bean.OrderBean
import com.zennedor.foodworkshoptallyman.databinding.ActivityOrderInfoBinding
import com.zennedor.foodworkshoptallyman.databinding.ItemOrderInfoListBinding
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import com.zennedor.foodworkshoptallyman.utils.CMD
import com.zennedor.library.R
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情
 */
class OrderInfoActivity : BasicActivity<ActivityOrderInfoBinding>(), IClickListener {

    /**
     * Built in initView and null before that, so every later use goes through a safe call.
     */
    private var infoAdapter: CommonRecyclerAdapter<CommodityBean, ItemOrderInfoListBinding>? = null
    /**
     * The adapter receives this list object, so getOrderDetail clears and refills it rather than
     * reassigning the field.
     */
    private var infoList = ArrayList<CommodityBean>()

    /**
     * Stays empty when the extras have no "id", and the request is still sent with that empty
     * value.
     */
    private var orderId = ""
    /**
     * Holds the last order the server returned and stays null until then. If the button is tapped
     * before a load, the bundle carries null ids.
     */
    private var orderInfo: OrderBean? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true)
        // The guard keeps a second initView call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        infoAdapter = object : CommonRecyclerAdapter<CommodityBean, ItemOrderInfoListBinding>(
            this, infoList, com.zennedor.foodworkshoptallyman.R.layout.item_order_info_list
        ) {
            override fun convert(
                holder: CommonRecyclerHolder,
                viewBinding: ItemOrderInfoListBinding?,
                t: CommodityBean?
            ) {
                if (t != null) {
                    ImageLoadUtils.showImageViewNomer(this@OrderInfoActivity, t.goodsCoverImg, viewBinding?.imgCover)
                    viewBinding?.tvName?.setText(t.name ?: "")
                    // A num of 3 shows "X3", and a null num shows just "X".
                    viewBinding?.tvNum?.setText("X%s".format(t.num ?: ""))
                }
            }
        }
        viewBinding?.rvList?.setAdapter(infoAdapter)
        viewBinding?.rvList?.setFocusable(false)
    }

    override fun initData() {
        orderId = intent.extras?.getString("id") ?: ""
        getOrderDetail()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener(View.OnClickListener { finish() })
        viewBinding?.btnNowReplenish?.setOnClickListener(this)
    }

    fun getOrderDetail() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getOrderDetail(orderId), object : MyObserver<ObjBean>() {
            override fun onSuccess(data: ObjBean?) {
                var distributionIndent = data?.distributionIndent
                if (distributionIndent != null) {
                    // Set only when the response carries distributionIndent. Otherwise the earlier
                    // order and header stay as they were.
                    orderInfo = distributionIndent
                    ImageLoadUtils.showImageViewNomer(this@OrderInfoActivity, distributionIndent.cookMachineImg, viewBinding?.imgCover)
                    viewBinding?.tvName?.setText(distributionIndent.cookMachineName ?: "")
                    viewBinding?.tvNo?.setText("编号:%s".format(distributionIndent.cookMachineNumber ?: ""))
                    viewBinding?.tvInfo?.setText(distributionIndent.cookMachineAddress ?: "")
                    viewBinding?.tvOrderNo?.setText("订单编号：%s".format(distributionIndent.indentNum ?: ""))
                    // A null createTimeUtc is formatted as 0L rather than skipped.
                    var strTime = TimeUtils.getFormatTime(
                        distributionIndent.createTimeUtc ?: 0L, "yyyy年MM月dd日 HH:mm:ss"
                    )
                    // The full label and the time part are passed separately, with size 14 and the
                    // black_33 colour.
                    AppUtils.setPartColor(
                        this@OrderInfoActivity,
                        viewBinding?.tvPayTime,
                        14f,
                        R.color.black_33,
                        "创建时间：" + strTime,
                        strTime
                    )
                    // This rewrites tvOrderNo with the same text set above, this time styled.
                    AppUtils.setPartColor(
                        this@OrderInfoActivity,
                        viewBinding?.tvOrderNo,
                        14f,
                        R.color.black_33,
                        "订单编号：" + (distributionIndent.indentNum ?: ""),
                        "" + (distributionIndent.indentNum ?: "")
                    )
                    // Only state 2 hides the button. Every other state shows it.
                    if (distributionIndent.state != 2) {
                        viewBinding?.btnNowReplenish?.setVisibility(View.VISIBLE)
                    } else {
                        viewBinding?.btnNowReplenish?.setVisibility(View.GONE)
                    }
                }
                // The list is cleared even when the header part is missing. A null child list
                // leaves it empty, and the total stays 0.
                infoList.clear()
                var totalNum = 0
                data?.distributionIndentSonList?.let {
                    for (info in it) {
                        // A null num counts as 0, so nums 2, null and 5 give a total of 7.
                        totalNum += info.num ?: 0
                        infoList.add(info)
                    }
                }
                infoAdapter?.notifyDataSetChanged()
                viewBinding?.tvTotalNum?.setText("合计数量:%s".format(totalNum))
            }

            // Failures only show a toast, so views and the list keep whatever they showed before.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            com.zennedor.foodworkshoptallyman.R.id.btnNowReplenish -> {
                var bundle = Bundle()
                bundle.putString("orderId", orderInfo?.id)
                bundle.putString("machineId", orderInfo?.cookMachineId)
                mystartActivity(ReplenishNowActivity::class.java, bundle)
            }
        }
    }

    /**
     * Runs on the main thread because the re-fetch's success callback writes to views. Any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: String) {
        when (messageEvent) {
            CMD.ACTION_UPDATE_ORDER_LIST -> {
                getOrderDetail()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
