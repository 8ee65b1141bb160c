/*
 * Shows an unloading detail screen built entirely from fixed text, with no network request or
 * event subscription. initData writes the unloading number and creation time into the header. The
 * list shows five identical rows, because the adapter is fed five empty strings that convert never
 * reads. The title bar's back area finishes the activity.
 */
package com.zennedor.foodworkshoptallyman.activity.order

import android.view.View

import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.databinding.ActivityOrderUnderDetailBinding
import com.zennedor.foodworkshoptallyman.databinding.ItemStockInfoListBinding
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import com.zennedor.library.R
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder

/**
 * 订单详情
 */
class OrderUnderDetailActivity : BasicActivity<ActivityOrderUnderDetailBinding>() {

    private var infoAdapter: CommonRecyclerAdapter<String, ItemStockInfoListBinding>? = null
    /**
     * Only the count matters here: five entries give five rows, and their contents are unused.
     */
    private var infoList = arrayListOf("", "", "", "", "")


    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true)
        infoAdapter = object : CommonRecyclerAdapter<String, ItemStockInfoListBinding>(
            this,
            infoList,
            com.zennedor.foodworkshoptallyman.R.layout.item_stock_info_list
        ) {
            override fun convert(
                holder: CommonRecyclerHolder,
                binding: ItemStockInfoListBinding?,
                t: String?
            ) {
                // Every row gets the same goods number text.
                binding?.tvNo?.setText("货物编号     %s".format("45454645521545"))
                // The due-time value is passed separately from its label and styled with the red
                // colour.
                AppUtils.setPartColor(
                    this@OrderUnderDetailActivity,
                    binding?.tvEndTime,
                    14f,
                    com.zennedor.foodworkshoptallyman.R.color.red,
                    "到期时间     %s".format("2022年12月12日"),
                    "2022年12月12日"
                )
                // Each row hides its status checkbox.
                binding?.cbStatus?.visibility = View.GONE
            }
        }
        viewBinding?.rvList?.setAdapter(infoAdapter)
    }

    override fun initData() {
        // The header number and its label go to setPartColor as the full text plus the highlighted
        // part, styled with black_33.
        AppUtils.setPartColor(
            this,
            viewBinding?.tvOrderNo,
            14f,
            R.color.black_33,
            "下货编号：  980435873268634",
            "980435873268634"
        )
        AppUtils.setPartColor(
            this,
            viewBinding?.tvPayTime,
            14f,
            R.color.black_33,
            "创建时间：   2022年10月12日 10:12:12",
            "2022年10月12日 10:12:12"
        )
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener(View.OnClickListener { finish() })
    }

}
