/*
 * Drives MainActivity against the stub server after logging in. It covers the home counts, the
 * waiting-order list and its paging, logout confirmation, double-back exit, the privacy page, the
 * scan popup, the offline broadcast and the version check. home waits until both the nickname and
 * the first page of waiting orders have arrived, because requests answer off the main thread.
 * Private state of SmartRefreshLayout and MainActivity is read by reflection where no getter
 * exists.
 */
package com.zennedor.foodworkshoptallyman

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.foodworkshoptallyman.activity.LoginActivity
import com.zennedor.foodworkshoptallyman.activity.WebActivity
import com.zennedor.foodworkshoptallyman.activity.order.OrderInfoActivity
import com.zennedor.foodworkshoptallyman.jpush.OfflineReceiver
import com.zennedor.foodworkshoptallyman.popup.PopupOrderList
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import com.zennedor.library.update.UpdataAPP
import com.zennedor.library.update.update_app.UpdateAppBean
import com.zennedor.library.update.update_app.UpdateAppManager
import com.zennedor.library.update.update_app.UpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

class MainActivityTest : AppTestBase() {

    /**
     * waiting is the expected row count of the first page; the default data has two waiting
     * orders.
     */
    private fun home(waiting: Int = 2): MainActivity {
        logIn()
        val main = launch(MainActivity::class.java)
        waitUntil("home") {
            main.viewBinding!!.tvNickname.text.isNotEmpty() && main.viewBinding!!.rvList.adapter!!.itemCount == waiting
        }
        return main
    }

    /**
     * Reads the private no-more-data flag of the refresh layout, which is set once the list has
     * loaded its last page.
     */
    private fun noMoreData(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(layout)

    @Test
    fun homeShowsTheClerkCountsAndWaitingOrders() {
        val b = home().viewBinding!!
        // The clerk's phone 13800138000 appears with its middle four digits masked.
        assertEquals("138****8000", b.tvTel.text.toString())
        assertEquals("4", b.tvOrderTotalNum.text.toString())
        assertEquals("5", b.tvCommodityNum.text.toString())
        assertEquals("待配送订单（2）", b.tvOrderNum.text.toString())
        // Both orders fit in the first page, so the list is marked as having no more data straight
        // away.
        assertTrue(noMoreData(b.refreshLayout))
    }

    @Test
    fun waitingListLoadsPagesOfTwentyThenHasNoMoreData() {
        Stub.server.reload(data { json ->
            val orders = json.getAsJsonArray("orders")
            // Twenty-three copies with ids "70" to "722" added to the two existing orders give 25
            // waiting orders.
            repeat(23) { i -> orders.add(orders[0].deepCopy().asJsonObject.apply { addProperty("id", "7$i") }) }
        })
        val main = home(20)
        val b = main.viewBinding!!
        // Only 20 of the 25 orders arrive in the first page, so more data is still expected.
        assertFalse(noMoreData(b.refreshLayout))
        assertEquals("待配送订单（25）", b.tvOrderNum.text.toString())
        // With true the next page is appended, so 20 + 5 = 25 rows; the short page of 5 then marks
        // no more data.
        main.getOrderList(true)
        waitUntil("second page") { b.rvList.adapter!!.itemCount == 25 }
        assertTrue(noMoreData(b.refreshLayout))
        // A refresh reloads from the first page, replacing the 25 rows with 20.
        b.refreshLayout.autoRefresh()
        waitUntil("refresh") { b.rvList.adapter!!.itemCount == 20 }
    }

    @Test
    fun logoutAsksFirstThenClearsTheTokenAndOpensLogin() {
        val main = home()
        main.viewBinding!!.btnLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认退出登录?", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // Confirming clears the token, finishes MainActivity and starts LoginActivity, all before
        // the click returns.
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(AppUtils.isLogin())
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        val main = home()
        // The pause of over two seconds keeps the first press from pairing with any earlier one,
        // so it only toasts.
        Thread.sleep(2100)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2100)
        // This second press comes 2.1 s after the first, outside the window, so it toasts again
        // instead of exiting.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertFalse(main.isFinishing)
        // The third press follows the second at once, inside the two-second window, so the
        // activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun privacyPolicyShowsTheTextStoredUnderKeyThree() {
        val main = home()
        // btnAgree opens WebActivity titled with the policy; its HTML arrives later and is loaded
        // through loadDataWithBaseURL.
        main.viewBinding!!.btnAgree.performClick()
        val web = follow(main, WebActivity::class.java)
        assertTrue(texts(web.viewBinding!!.titleBar).contains("隐私政策"))
        waitUntil("policy") {
            shadowOf(web.viewBinding!!.webView).lastLoadDataWithBaseURL?.data?.contains("仅为配送员提供") == true
        }
    }

    @Test
    fun scanPopupListsTheWaitingOrdersAndCloses() {
        val main = home()
        main.viewBinding!!.btnScan.performClick()
        // popupOrderList is a private field, so it is reached by reflection.
        val popup = MainActivity::class.java.getDeclaredField("popupOrderList")
            .apply { isAccessible = true }.get(main) as PopupOrderList
        waitUntil("popup") { popup.isShowing }
        val list = popup.bindingView!!.rvList
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 is order 501; its info button starts OrderInfoActivity with that id as the "id"
        // extra.
        row(list, 0).findViewById<View>(R.id.btnInfo).performClick()
        val info = shadowOf(main).nextStartedActivity
        assertEquals(OrderInfoActivity::class.java.name, info.component?.className)
        assertEquals("501", info.getStringExtra("id"))
        popup.bindingView!!.btnClose.performClick()
        waitUntil("dismiss") { !popup.isShowing }
    }

    @Test
    fun expiredLoginBroadcastsAndOfflineReceiverOpensLogin() {
        val main = home()
        // single fails if the receiver was registered zero times or more than once, for example
        // once per launched activity.
        val offline = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.single { it.broadcastReceiver is OfflineReceiver }
        assertTrue(offline.flags and Context.RECEIVER_NOT_EXPORTED != 0) // other apps can't log the clerk out
        Stub.server.reload() // every token is dropped: the login has expired
        // After the reload the stored token is refused, which leads to the offline broadcast; the
        // receiver then clears the token and starts LoginActivity.
        main.getHomeData()
        waitUntil("offline") { !AppUtils.isLogin() }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // NEW_TASK is needed because the receiver starts the activity from the application
        // context, not from an activity.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun versionCheckShowsANewerVersionOnly() {
        home()
        // The check runs when home opens, and the default server data answers with version 1.1.0,
        // above the installed versionCode.
        waitUntil("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("1.1.0") })
        val later = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("以后再说", later.text.toString())
        // The negative button has to carry the black_33 text colour.
        assertEquals(later.context.getColor(R.color.black_33), later.currentTextColor)

        // A second server on a free port answers with versionCode 1, no higher than the installed
        // one, so noNewApp must fire.
        val sameVersion = StubServer.start(0, data { it.getAsJsonObject("update").addProperty("versionCode", 1) })
        var answer = ""
        // checkUpdata is given this server's URL directly, so the shared Stub server stays
        // untouched.
        UpdataAPP.checkUpdata(launch(MainActivity::class.java), "http://127.0.0.1:${sameVersion.port()}/distribution/common/checkUpdate",
            object : UpdateCallback() {
                override fun hasNewApp(updateApp: UpdateAppBean?, updateAppManager: UpdateAppManager?) { answer = "new" }
                override fun noNewApp(error: String?) { answer = "none" }
            })
        waitUntil("no new version") { answer == "none" }
        // The second server is stopped here because, unlike Stub.server, nothing else shuts it
        // down.
        sameVersion.stop()
    }
}
