/*
 * Binds OrderBean rows to the item_order_list layout, with the binding chosen by a type string
 * given at construction. Type "1" shows franchisee, machine, goods count and a status label with
 * button visibility taken from the order state. Type "2" ignores the row data, fills in fixed
 * texts and restyles the replenish button as "下货原因". Any other type shows only names and the
 * count. Both click listeners decide where to go from the button's current text, so the labels set
 * in convert also pick the activity that opens.
 */
package com.zennedor.foodworkshoptallyman.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.foodworkshoptallyman.R
import com.zennedor.foodworkshoptallyman.activity.order.OrderInfoActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderUnderDetailActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderUnderReasonActivity
import com.zennedor.foodworkshoptallyman.activity.order.ReplenishNowActivity
import com.zennedor.foodworkshoptallyman.bean.OrderBean
import com.zennedor.foodworkshoptallyman.databinding.ItemOrderListBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils

class OrderAdapter(context: Context, data: MutableList<OrderBean>) :
    CommonRecyclerAdapter<OrderBean, ItemOrderListBinding>(context, data, R.layout.item_order_list) {

    /**
     * Stays null when the two-argument constructor is used, which falls through to the default
     * branch of convert.
     */
    private var mType: String? = null

    constructor(context: Context, data: MutableList<OrderBean>, type: String?) : this(context, data) {
        mType = type
    }


    override fun convert(holder: CommonRecyclerHolder, viewBinding: ItemOrderListBinding?, t: OrderBean?) {
        // The whole binding is redone on every call because recycled holders keep the text,
        // colours and visibility from their previous row.
        if (mType == "1") {
            viewBinding?.tvBottomInfo?.textSize = 15f
            t?.let {
                viewBinding?.tvBusinessName?.text = it.franchiseeName ?: ""
                viewBinding?.tvName?.text = it.cookMachineName?:""
                // A null goodsNum is shown as 1, so a missing count reads "配送商品数量：1".
                viewBinding?.tvMiddenInfo?.text = String.format("配送商品数量：%s",it.goodsNum?:1)
                ImageLoadUtils.showImageViewNomer(mContext, it.cookMachineImg, viewBinding?.imgCover)
                // States 0 and 1 share the blue colour and show both buttons, while state 2 turns
                // the label grey and hides the replenish button. Any other value clears the label
                // text but leaves its previous colour and shows only btnInfo.
                when (it.state) {
                    0 -> {
                        //0待出库 1待配送 2已完成
                        viewBinding?.tvBottomInfo?.text = "待出库"
                        viewBinding?.tvBottomInfo?.setTextColor(Color.parseColor("#FF4E99FF"))
                        viewBinding?.btnInfo?.visibility = View.VISIBLE
                        viewBinding?.btnReplenish?.visibility = View.VISIBLE
                    }
                    1 -> {
                        //0待出库 1待配送 2已完成
                        viewBinding?.tvBottomInfo?.text = "待配送"
                        viewBinding?.tvBottomInfo?.setTextColor(Color.parseColor("#FF4E99FF"))
                        viewBinding?.btnInfo?.visibility = View.VISIBLE
                        viewBinding?.btnReplenish?.visibility = View.VISIBLE
                    }
                    2 -> {
                        //0待出库 1待配送 2已完成
                        viewBinding?.tvBottomInfo?.text = "已完成"
                        viewBinding?.tvBottomInfo?.setTextColor(Color.parseColor("#FFCCCCCC"))
                        viewBinding?.btnInfo?.visibility = View.VISIBLE
                        viewBinding?.btnReplenish?.visibility = View.GONE
                    }
                    else -> {
                        viewBinding?.tvBottomInfo?.text = ""
                        viewBinding?.btnInfo?.visibility = View.VISIBLE
                        viewBinding?.btnReplenish?.visibility = View.GONE
                    }
                }

            }
        } else if (mType == "2") {
            // These texts do not depend on t. Setting btnInfo to "商品信息" and btnReplenish to "下货原因"
            // is what makes the click listeners below open the under-goods screens without any
            // extras.
            viewBinding?.tvMiddenInfo?.text = "商品名称：麻辣小龙虾"
            viewBinding?.tvBottomInfo?.text = "下货数量：12"

            viewBinding?.btnInfo?.text ="商品信息"
            viewBinding?.btnReplenish?.text = "下货原因"
            viewBinding?.btnReplenish?.setTextColor(Color.parseColor("#333333"))
            viewBinding?.btnReplenish?.setBorderWidth(SizeUtils.dp2px(1f))
            viewBinding?.btnReplenish?.setBorderColor(Color.parseColor("#333333"))
            viewBinding?.btnReplenish?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // The count goes into tvBottomInfo here, not tvMiddenInfo as in type "1", and the
            // buttons are left as the layout or the last binding set them.
            t?.let {
                viewBinding?.tvBusinessName?.text = it.franchiseeName ?: ""
                viewBinding?.tvName?.text = it.cookMachineName?:""
                viewBinding?.tvBottomInfo?.text = String.format("配送商品数量：%s",it.goodsNum?:1)
                ImageLoadUtils.showImageViewNomer(mContext, it.cookMachineImg, viewBinding?.imgCover)
            }

        }



        // A new listener is set on every bind, so it always captures the current row's t. A null t
        // sends null orderId and machineId extras.
        viewBinding?.btnReplenish?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                if (viewBinding?.btnReplenish?.text.toString() == "下货原因") {
                    mContext.startActivity(Intent(mContext, OrderUnderReasonActivity::class.java))
                } else {
                    val bundle = Bundle()
                    bundle.putString("orderId", t?.id)
                    bundle.putString("machineId",t?.cookMachineId)
                    mContext.startActivity(Intent(mContext, ReplenishNowActivity::class.java).putExtras(bundle))
                }
            }
        })
        // The "id" bundle is built every time, but it is only attached when the button text is not
        // "商品信息".
        viewBinding?.btnInfo?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                val bundle = Bundle()
                bundle.putString("id", t?.id)
                if (viewBinding?.btnInfo?.text.toString() == "商品信息") {
                    mContext.startActivity(Intent(mContext, OrderUnderDetailActivity::class.java))
                } else {
                    mContext.startActivity(Intent(mContext, OrderInfoActivity::class.java).putExtras(bundle))
                }
            }
        })
    }

}
