/*
 * Shows a paged list of orders, filtered by a state picked from the first argument, and keeps it
 * current through EventBus string events. initView registers for events and attaches an
 * OrderAdapter built over orderList; initData chooses the state filter, wires pull-to-refresh and
 * load-more, then fetches the first page. getOrderList sends offset, limit and the filter, then
 * replaces or appends results, switches between success and empty states, and stops load-more once
 * the list size equals the server total.
 */
package com.zennedor.foodworkshoptallyman.fragment.order

import android.os.Bundle
import com.zennedor.foodworkshoptallyman.adapter.OrderAdapter
import com.zennedor.foodworkshoptallyman.bean.OrderBean
import com.zennedor.foodworkshoptallyman.bean.PageBean
import com.zennedor.foodworkshoptallyman.databinding.FragmentOrderListBinding
import com.zennedor.foodworkshoptallyman.fragment.BasicFragment
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.CMD
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * param1 is a label whose prefix picks the state filter; param2 goes to OrderAdapter, defaulting
 * to "1" when absent.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 订单列表页面
 */
class OrderListFragment : BasicFragment<FragmentOrderListBinding>() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Reused for every request: state is set once in initData, while offset and limit are
     * overwritten on each call.
     */
    private var paramMap = HashMap<String, String>()

    private var orderAdapter: OrderAdapter? = null
    /**
     * Never reassigned after being handed to OrderAdapter; it only changes through clear and
     * addAll, followed by notifyDataSetChanged.
     */
    private var orderList = ArrayList<OrderBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun addListener() {

    }

    override fun initView() {
        // Registration lasts until onDetach, so a second initView would register again, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        orderAdapter = OrderAdapter(requireContext(), orderList, param2?:"1")
        getViewBinding()?.included?.list?.adapter = orderAdapter
    }

    override fun initData() {
        // A label like "待配送…" sends state 1 and "已完成…" sends state 2.
        if (param1 != null && param1!!.startsWith("待配送")){
            paramMap["state"] = "1"
        } else if (param1 != null && param1!!.startsWith("已完成")){
            paramMap["state"] = "2"
        } else {
            // Any other or null label requests orders with no state filter.
            paramMap.remove("state")
        }

        getViewBinding()?.included?.refreshLayout?.setOnRefreshListener {
            getOrderList(false)
        }
        getViewBinding()?.included?.refreshLayout?.setOnLoadMoreListener {
            getOrderList(true)
        }
        getOrderList(false)
    }

    fun getOrderList(isLoad: Boolean){
        // 加载更多时从已有条数开始，刷新时从0开始
        val offset = (if (isLoad) orderList.size else 0)
        // With 20 orders loaded, load-more sends offset 20 and limit 20.
        paramMap["offset"] = offset.toString()
        paramMap["limit"] = "20"
        HttpRequest.send(requireContext(), RetrofitUtils.getApiServer().getOrderList(paramMap), object :MyObserver<PageBean<OrderBean>>(){
            override fun onSuccess(data: PageBean<OrderBean>?) {
                // Posted after every successful page, load-more included.
                EventBus.getDefault().post(CMD.ACTION_UPDATE_ORDER_STATISTICS)
                closeRefresh(getViewBinding()?.included?.refreshLayout)
                getViewBinding()?.included?.multiStateContainer?.show<SuccessState>()
                // Cleared only after a successful refresh, so a failed refresh keeps the old rows.
                if (!isLoad) orderList.clear()
                data?.list?.run { orderList.addAll(this) }
                orderAdapter?.notifyDataSetChanged()
                if (orderList.isEmpty()) getViewBinding()?.included?.multiStateContainer?.show<EmptyState>()
                // With total 45, pages bring the size to 20, 40, then 45, and only the last
                // disables load-more; a null response leaves it enabled.
                getViewBinding()?.included?.refreshLayout?.setNoMoreData(
                    if (data != null) orderList.size == data.total else false)
            }

            // Failure shows the message and ends the refresh indicator, leaving the list and the
            // state view unchanged.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(getViewBinding()?.included?.refreshLayout)
            }
        })
    }

    /**
     * Receives every posted String on the main thread but reacts only to ACTION_UPDATE_ORDER_LIST,
     * reloading from offset 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) { // 接收到分发的事件
        when (event) {
            CMD.ACTION_UPDATE_ORDER_LIST -> {
                getOrderList(false)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
