/*
 * Drives the replenishment screens under Robolectric: the machine's lane list in
 * ReplenishNowActivity, a lane's items in CommodityDetailActivity and the unload form in
 * CommodityRemoveActivity. Each test starts logged in with the camera granted. Screens open with
 * the order, machine and lane ids they read from their intents, and the helpers below answer scans
 * and dialogs. Results are checked on screen and, where server data should change, read back
 * through RetrofitUtils' API server.
 */
package com.zennedor.foodworkshoptallyman

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zennedor.foodworkshoptallyman.activity.commodity.CommodityDetailActivity
import com.zennedor.foodworkshoptallyman.activity.commodity.CommodityRemoveActivity
import com.zennedor.foodworkshoptallyman.activity.home.ScanActivity
import com.zennedor.foodworkshoptallyman.activity.order.ReplenishNowActivity
import com.zennedor.foodworkshoptallyman.bean.EventBean
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ReplenishTest : AppTestBase() {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun logInWithCamera() {
        logIn()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Opens the screen for order 501 on machine 1 and returns only once both lanes have loaded, so
     * tests can click rows at once.
     */
    private fun replenish() = launch(ReplenishNowActivity::class.java,
        Intent(context, ReplenishNowActivity::class.java).putExtra("orderId", "501").putExtra("machineId", "1"))
        .also { r -> waitUntil("lanes") { r.viewBinding!!.rvList.adapter!!.itemCount == 2 } }

    /**
     * Opens a lane's detail screen directly, without the lane list; callers wait for its items
     * themselves.
     */
    private fun lane(id: String) = launch(CommodityDetailActivity::class.java, Intent(context, CommodityDetailActivity::class.java)
        .putExtra("cookMachineCargoLaneId", id).putExtra("cookMachineId", "1").putExtra("orderId", "501"))

    /**
     * Presses submit in the most recent dialog; with no dialog shown, getLatestDialog gives null
     * and this throws.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()

    /** Answers the scan that [activity] started with [code], as the scan screen would. */
    private fun scan(activity: Activity, code: String) {
        // Taking the next for-result intent removes it from Robolectric's queue, so each call
        // answers exactly one scan button press.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, started.intent.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
    }

    /**
     * Reads the lane from the API server itself rather than the screen, to prove the server-side
     * change.
     */
    private fun laneItems(id: String) =
        RetrofitUtils.getApiServer().getCommodityDetail(id, "1").blockingFirst().data.cookMachineCargoLaneProductVOList!!.size

    @Test
    fun replenishNowShowsTheMachineAddsUpQuantitiesPerRowAndCompletes() {
        val r = replenish()
        val b = r.viewBinding!!
        assertEquals("1号炒菜机", b.tvName.text.toString())
        assertEquals("正常", b.tvStatus.text.toString())
        assertEquals(Color.parseColor("#FF59E880"), b.tvStatus.currentTextColor)
        // Row 1 is lane 12, as the started intent shows.
        row(b.rvList, 1).findViewById<View>(R.id.btnInfo).performClick()
        assertEquals("12", shadowOf(r).nextStartedActivity.getStringExtra("cookMachineCargoLaneId"))
        // Both events add to the row just opened: 3 plus 2 gives 5 on row 1, while row 0 keeps its
        // quantity hidden.
        EventBus.getDefault().post(EventBean("action_update_port_list", 3))
        EventBus.getDefault().post(EventBean("action_update_port_list", 2))
        assertEquals("（补货数量：5）", row(b.rvList, 1).findViewById<TextView>(R.id.tvReplenishNum).text.toString())
        assertEquals(View.INVISIBLE, row(b.rvList, 0).findViewById<View>(R.id.tvReplenishNum).visibility)

        b.btnComplete.performClick()
        confirm()
        waitUntil("completed") { r.isFinishing }
        // Completion goes through a confirm dialog, finishes the screen and must leave the order's
        // distribution state at 2 on the server.
        assertEquals(2, RetrofitUtils.getApiServer().getOrderDetail("501").blockingFirst().data.distributionIndent!!.state)
    }

    @Test
    fun scanOpensTheLockOnlyForCgfCodesOfTheOrdersMachine() {
        val r = replenish()
        r.viewBinding!!.btnScan.performClick()
        // cgf,1 names machine 1, the order's machine from the intent, so the lock opens; cgf,2
        // names another machine and is refused.
        scan(r, "cgf,1")
        waitForToast("开锁成功")
        r.viewBinding!!.btnScan.performClick()
        scan(r, "cgf,2")
        waitForToast("该设备不属于此订单")
        r.viewBinding!!.btnScan.performClick()
        // A code without the cgf prefix is refused before any request, so the toast is checked at
        // once without waiting.
        scan(r, "1")
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goodsLaneMarksExpiredItemsRedAndAddsScannedOnes() {
        val d = lane("11")
        val b = d.viewBinding!!
        waitUntil("items") { b.rvList.adapter!!.itemCount == 3 }
        assertEquals("扫码补货", b.btnSubmit.text.toString())
        assertEquals("剩余库存：3     库存过期：1", b.tvInfo.text.toString())
        fun dateColour(position: Int) = (row(b.rvList, position).findViewById<TextView>(R.id.tvEndTime).text as Spanned)
            .let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single().foregroundColor }
        // Each date carries one colour span: red for the expired item in row 0, black for row 1.
        assertEquals(d.getColor(R.color.red), dateColour(0))
        assertEquals(d.getColor(R.color.black), dateColour(1))

        b.btnSubmit.performClick()
        // This barcode is already in the lane and is refused; the new one below is added, and the
        // list reloads from three to four items.
        scan(d, "6900000000112")
        waitForToast("该商品已存在")
        b.btnSubmit.performClick()
        scan(d, "6900000000999")
        waitForToast("补货成功")
        waitUntil("reload") { b.rvList.adapter!!.itemCount == 4 }

        val outside = "到期时间     2027年01月01日"
        // The keyword does not occur in the text, so the call must still set the text unchanged.
        AppUtils.setPartColor(d, b.tvInfo, 14f, R.color.red, outside, "2026年", 12f, arrayOf("2026年"))
        assertEquals(outside, b.tvInfo.text.toString())
    }

    @Test
    fun tablewareLaneRefillsAndReportsTheQuantityBackToItsRow() {
        val r = replenish()
        row(r.viewBinding!!.rvList, 1).findViewById<View>(R.id.btnInfo).performClick()
        val d = follow(r, CommodityDetailActivity::class.java)
        waitUntil("lane") { d.viewBinding!!.btnSubmit.text.toString() == "补货完成" }
        // Lane 12 is a tableware lane: its submit reads 补货完成 and tv1 is hidden, and toggling
        // manage mode leaves that label as it is.
        assertEquals(View.GONE, d.viewBinding!!.tv1.visibility)
        d.viewBinding!!.btnManager.performClick()
        d.viewBinding!!.btnManager.performClick()
        assertEquals("补货完成", d.viewBinding!!.btnSubmit.text.toString())
        d.viewBinding!!.btnSubmit.performClick()
        confirm()
        waitForToast("补货成功")
        // On success the refilled quantity is reported back to the list row the lane was opened
        // from.
        assertEquals("（补货数量：7）", row(r.viewBinding!!.rvList, 1).findViewById<TextView>(R.id.tvReplenishNum).text.toString())
    }

    @Test
    fun batchUnloadSendsTheSelectedItemsAndTheReason() {
        val d = lane("11")
        val b = d.viewBinding!!
        waitUntil("items") { b.rvList.adapter!!.itemCount == 3 }
        // Selecting row 2 and then leaving and re-entering manage mode clears the selection, so
        // submit shows no count and asks for a choice.
        b.btnManager.performClick()
        row(b.rvList, 2).findViewById<View>(R.id.btnRoot).performClick()
        b.btnManager.performClick()
        b.btnManager.performClick()
        assertEquals("批量下货", b.btnSubmit.text.toString())
        b.btnSubmit.performClick()
        assertEquals("请选择下货商品", ShadowToast.getTextOfLatestToast())
        // Row 0 is selected, and row 1 is selected and unselected again, which leaves a count of
        // one.
        row(b.rvList, 0).findViewById<View>(R.id.btnRoot).performClick()
        row(b.rvList, 1).findViewById<View>(R.id.btnRoot).performClick()
        row(b.rvList, 1).findViewById<View>(R.id.btnRoot).performClick()
        assertEquals("批量下货（1）", b.btnSubmit.text.toString())
        b.btnSubmit.performClick()
        val started = shadowOf(d).nextStartedActivityForResult
        // The unload form is started for result; the test launches it from that intent and later
        // passes its result back by hand.
        val remove = launch(CommodityRemoveActivity::class.java, started.intent)
        val rb = remove.viewBinding!!
        // A whitespace-only reason counts as none; a real reason without a picture is refused too.
        rb.editContent.setText("  ")
        rb.btnSubmit.performClick()
        assertEquals("请输入原因描述", ShadowToast.getTextOfLatestToast())
        rb.editContent.setText("包装破损")
        rb.btnSubmit.performClick()
        assertEquals("至少上传一张相关图片", ShadowToast.getTextOfLatestToast())
        (row(rb.rvList, 0) as ViewGroup).getChildAt(0).performClick()
        val picker = shadowOf(remove).nextStartedActivityForResult
        shadowOf(remove).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://pictures/1")))
        assertEquals(2, rb.rvList.adapter!!.itemCount)
        rb.btnSubmit.performClick()
        assertTrue(remove.isFinishing)
        shadowOf(d).receiveResult(started.intent, shadowOf(remove).resultCode, shadowOf(remove).resultIntent)
        waitForToast("操作成功")
        // Three items minus the one unloaded leaves two on the server. The screen reloads to two
        // items and leaves manage mode, with its labels reset and checkboxes hidden.
        assertEquals(2, laneItems("11"))
        waitUntil("reload") { b.rvList.adapter!!.itemCount == 2 }
        assertEquals("管理", b.btnManager.text.toString())
        assertEquals("扫码补货", b.btnSubmit.text.toString())
        assertEquals(View.GONE, row(b.rvList, 0).findViewById<View>(R.id.cbStatus).visibility)
    }
}
