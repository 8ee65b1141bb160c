/*
 * Shows a list of orders in a bottom-anchored popup, with a close button and slide animations. The
 * constructor inflates the layout, sets it as the content view, and then points rvList at an
 * adapter built over orderList. updateData later refills that same list in place and notifies the
 * adapter, so both must keep sharing one list object.
 */
package com.zennedor.foodworkshoptallyman.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.foodworkshoptallyman.R
import com.zennedor.foodworkshoptallyman.adapter.OrderAdapter
import com.zennedor.foodworkshoptallyman.bean.OrderBean
import com.zennedor.foodworkshoptallyman.databinding.PopupOrderListBinding
import com.zennedor.foodworkshoptallyman.utils.AnimUtils
import com.zennedor.library.callback.OnCallback
import com.qmuiteam.qmui.layout.QMUILinearLayout
import razerdp.basepopup.BasePopupWindow

class PopupOrderList(context: Context) : BasePopupWindow(context) {

    var bindingView: PopupOrderListBinding? = null
    private var orderAdapter: OrderAdapter? = null
    private var orderList = ArrayList<OrderBean>()
    var onCallback: OnCallback<String>? = null


    init {
        // The cap is 70% of screen height, truncated; for example, a 2000 px tall screen allows at
        // most 1400 px.
        setMaxHeight((ScreenUtils.getScreenHeight() * 0.7).toInt())
        bindingView = PopupOrderListBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.popup_order_list, null)
        )
        contentView = bindingView?.root
        setBackPressEnable(true)
        setKeyboardAdaptive(true)
        setPopupGravity(Gravity.BOTTOM)

        init(context)
    }

    fun updateData(list: ArrayList<OrderBean>) {
        // Clearing and refilling keeps the list object the adapter holds. Assigning a new list
        // would leave the adapter showing the old one.
        orderList.clear()
        orderList.addAll(list)
        orderAdapter?.notifyDataSetChanged()
    }

    private fun init(mContext: Context) {
        bindingView?.linRoot?.setRadius(SizeUtils.dp2px(20f), QMUILinearLayout.HIDE_RADIUS_SIDE_BOTTOM)
        bindingView?.btnClose?.setOnClickListener {
            dismiss()
        }
        orderAdapter = OrderAdapter(mContext, orderList)
        bindingView?.rvList?.adapter = orderAdapter
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(1f, 0f, 500)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(0f, 1f, 500)
    }

}
