/*
 * Shows delivery orders in swipeable tabs, one OrderListFragment per entry of types, with a
 * MagicIndicator tab strip bound to the ViewPager. The "type" extra picks the mode: "2" gives a
 * single page with the strip hidden, and anything else gives three tabs whose labels carry order
 * counts. Counts come from getOrderStatistics, which rewrites types and asks the navigator to
 * redraw. It runs on load and again whenever an EventBus string event equal to
 * CMD.ACTION_UPDATE_ORDER_STATISTICS arrives, so the activity stays registered from initView until
 * onDestroy.
 */
package com.zennedor.foodworkshoptallyman.activity.order

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.adapter.MyFragmentPagerAdapter
import com.zennedor.foodworkshoptallyman.bean.DataStatisticsBean
import com.zennedor.foodworkshoptallyman.custom.TabTransitionPagerTitleView
import com.zennedor.foodworkshoptallyman.databinding.ActivityOrderBinding
import com.zennedor.foodworkshoptallyman.fragment.order.OrderListFragment
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.CMD
import com.zennedor.library.http.MyObserver
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class OrderActivity: BasicActivity<ActivityOrderBinding>() {

    /**
     * Index of the page last selected; initPager restores it so a rebuilt pager stays on the same
     * tab.
     */
    private var selectIndex = 0
    /**
     * Tab labels read by the navigator adapter each time it draws; getOrderStatistics replaces the
     * count in brackets.
     */
    private var types: ArrayList<String> = arrayListOf("全部(0)","待配送(0)","已完成(0)")

    private var fromType ="1"

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar,true)

        // The isRegistered guard keeps a repeated initView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun initData() {
        // A missing extra becomes an empty string, which falls into the three-tab branch.
        fromType = intent.extras?.getString("type")?:""
        if (fromType=="2"){
            viewBinding?.titleBar?.setTitle("下货商品")
            viewBinding?.magicView?.visibility =View.GONE
            types= arrayListOf("全部")
            initPager()
        }else{
            viewBinding?.titleBar?.setTitle("配送订单")
        }

        initPager()

        getOrderStatistics()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
    }

    private fun initPager() {
        // Each fragment gets the label types holds at this moment plus fromType; later label
        // changes from the statistics call reach only the tab strip, not the fragments.
        val fragmentLists = ArrayList<OrderListFragment>()
        for (i in types.indices) {
            fragmentLists.add(OrderListFragment.newInstance(types[i],fromType))
        }
        //添加fragment
        val fragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentLists)
        viewBinding?.vPager?.adapter = fragmentAdapter

        //默认tabIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView= TabTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"))
                // getCount and getTitleView read the types property on each call, so after
                // getOrderStatistics swaps the list, notifyDataSetChanged shows the new labels.
                simplePagerTitleView.text = types[index]
                simplePagerTitleView.setOnClickListener {
                    viewBinding?.vPager?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return types.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FFFFD54A"))
                indicator.setLineWidth(SizeUtils.dp2px(20f).toFloat())
                indicator.setLineHeight(SizeUtils.dp2px(6f).toFloat())
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = SizeUtils.dp2px(3f).toFloat()
                LogUtils.e("======")
                return indicator
            }
        }
        commonNavigator.isAdjustMode = false
        viewBinding?.magicView?.navigator = commonNavigator
        viewBinding?.magicView?.isEnabled = false
        // bind keeps the strip's indicator following page scrolls; the separate listener below
        // only records the selected index.
        ViewPagerHelper.bind(viewBinding?.magicView, viewBinding?.vPager)
        viewBinding?.vPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectIndex = position
            }
        })
        viewBinding?.vPager?.currentItem = selectIndex
    }

    //获取统计数据
    fun getOrderStatistics(){
        HttpRequest.send(this,RetrofitUtils.getApiServer().getOrderStatistics(), object :MyObserver<DataStatisticsBean>(){
            override fun onSuccess(data: DataStatisticsBean?) {
                // Type "2" keeps its single "全部" page; only the three tabs take the counts.
                if (fromType == "2") return

                data?.apply {

                    // Example: totals 12, 4 and 8 give the labels 全部(12), 待配送(4) and 已完成(8); any
                    // null count shows as 0. The list keeps three entries, matching the three
                    // fragments already created.
                    types= arrayListOf("全部(${indentNumTotal?:0})",
                        "待配送(${indentNumWait?:0})","已完成(${indentNumComplete?:0})")

                    viewBinding?.magicView?.navigator?.notifyDataSetChanged()

                }
            }

            // A failed request is ignored, so the tabs keep their previous labels.
            override fun onFailure(e: Throwable?, errorMsg: String?) {

            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event==CMD.ACTION_UPDATE_ORDER_STATISTICS){
            getOrderStatistics()
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        // Unregistering here pairs with the register in initView, so the destroyed activity
        // receives no more events.
        EventBus.getDefault().unregister(this)
    }

}
