/*
 * Drives the order screens under Robolectric against the stub back end. Each test logs in,
 * launches an order screen and waits for the data to load, since it arrives asynchronously. It
 * then checks tab titles, list row counts and the screens that a row or button opens. Two tests
 * change an order mid-test through the API service and check that the screen picks up the change:
 * once when a list reloads, once through an EventBus post. The expected tab counts match the
 * orders served: four in all, two waiting and one completed.
 */
package com.zennedor.foodworkshoptallyman

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.zennedor.foodworkshoptallyman.activity.order.OrderActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderInfoActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderUnderDetailActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderUnderReasonActivity
import com.zennedor.foodworkshoptallyman.activity.order.ReplenishNowActivity
import com.zennedor.foodworkshoptallyman.fragment.order.OrderListFragment
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OrderScreensTest : AppTestBase() {

    private fun intent(cls: Class<*>, vararg extras: Pair<String, String>) =
        Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } }

    private fun lists(activity: OrderActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()

    /**
     * Null until the fragment has a binding whose list has an adapter, so a waitUntil on it keeps
     * polling instead of throwing.
     */
    private fun rows(fragment: OrderListFragment) = fragment.viewBinding?.included?.list?.adapter?.itemCount

    @Test
    fun deliveryTabsCountTheOrdersAndFilterByTheirTitle() {
        logIn()
        val orders = launch(OrderActivity::class.java, intent(OrderActivity::class.java, "type" to "1"))
        waitUntil("tab counts") { texts(orders.viewBinding!!.magicView) == listOf("全部(4)", "待配送(2)", "已完成(1)") }
        // Selecting the last tab makes the pager create that tab's list, so all three fragments
        // can be checked below.
        orders.viewBinding!!.vPager.currentItem = 2
        // each tab's title picks its state filter
        waitUntil("three lists") {
            // The param1 argument holds the title with (0), not the count the tab strip now shows,
            // while the row counts match the shown counts 4, 2 and 1.
            lists(orders).associate { it.arguments!!.getString("param1") to rows(it) } ==
                mapOf("全部(0)" to 4, "待配送(0)" to 2, "已完成(0)" to 1)
        }

        // a list load asks the tabs to recount
        RetrofitUtils.getApiServer().replenishmentCommodity("501").blockingFirst()
        lists(orders).first().getOrderList(false)
        // Completing order 501 moves one order from waiting to completed: 待配送 goes from 2 to 1,
        // 已完成 from 1 to 2, and the total stays 4.
        waitUntil("recount") { texts(orders.viewBinding!!.magicView) == listOf("全部(4)", "待配送(1)", "已完成(2)") }
    }

    @Test
    fun anEmptyTabShowsTheEmptyState() {
        // Every order is set to state 1, so the completed tab has no rows.
        Stub.server.reload(data { json ->
            json.getAsJsonArray("orders").forEach { it.asJsonObject.addProperty("state", 1) }
        })
        logIn()
        val fragment = OrderListFragment.newInstance("已完成", "1")
        val orders = launch(OrderActivity::class.java, intent(OrderActivity::class.java, "type" to "2"))
        // commitNow attaches the fragment at once, so its binding exists before the wait reads it.
        orders.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil("empty state") { texts(fragment.viewBinding!!.included.multiStateContainer).contains("暂无数据") }
    }

    @Test
    fun unloadedGoodsShowOnePageOfSampleRowsAndTheirScreens() {
        logIn()
        val orders = launch(OrderActivity::class.java, intent(OrderActivity::class.java, "type" to "2"))
        // Type "2" shows a single list and hides the tab strip.
        assertEquals(View.GONE, orders.viewBinding!!.magicView.visibility)
        assertEquals(1, orders.viewBinding!!.vPager.adapter!!.count)
        val list = lists(orders).first()
        waitUntil("rows") { rows(list) == 4 }
        val item = row(list.viewBinding!!.included.list, 0)
        assertTrue(texts(item).contains("商品名称：麻辣小龙虾"))
        item.findViewById<View>(R.id.btnInfo).performClick()
        val detail = follow(orders, OrderUnderDetailActivity::class.java)
        assertEquals("下货编号：  980435873268634", detail.viewBinding!!.tvOrderNo.text.toString())
        assertEquals(5, detail.viewBinding!!.rvList.adapter!!.itemCount)
        // The same row's second button opens the reason screen, whose picture list has 4 entries.
        item.findViewById<View>(R.id.btnReplenish).performClick()
        val reason = follow(orders, OrderUnderReasonActivity::class.java)
        assertEquals(4, reason.viewBinding!!.rvPic.adapter!!.itemCount)
    }

    @Test
    fun orderDetailShowsTheOrderAndHidesReplenishOnceCompleted() {
        logIn()
        val info = launch(OrderInfoActivity::class.java, intent(OrderInfoActivity::class.java, "id" to "501"))
        val b = info.viewBinding!!
        // The total only appears once the detail has loaded, so it gates the field checks that
        // follow.
        waitUntil("detail") { b.tvTotalNum.text.toString() == "合计数量:5" }
        assertEquals("1号炒菜机", b.tvName.text.toString())
        assertEquals("订单编号：PS202406030001", b.tvOrderNo.text.toString())
        // Only the date part of the creation time is compared.
        assertTrue(b.tvPayTime.text.startsWith("创建时间：2024年06月03日"))
        assertEquals(2, b.rvList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.btnNowReplenish.visibility)
        b.btnNowReplenish.performClick()
        // The started intent is read directly, to check its target class and its machineId extra.
        val next = shadowOf(info).nextStartedActivity
        assertEquals(ReplenishNowActivity::class.java.name, next.component?.className)
        assertEquals("1", next.getStringExtra("machineId"))

        RetrofitUtils.getApiServer().replenishmentCommodity("501").blockingFirst()
        // Order 501 is now completed, so once this event makes the screen reload, the replenish
        // button must be hidden.
        EventBus.getDefault().post("action_update_order_list")
        waitUntil("reload") { b.btnNowReplenish.visibility == View.GONE }
    }
}
