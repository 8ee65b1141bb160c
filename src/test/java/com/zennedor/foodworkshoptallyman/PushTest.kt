/*
 * Checks under Robolectric that push handling is wired into the app's manifest. The push broadcast
 * for this package must resolve to exactly MyPushReceiver, and logs showing the extras of arrived
 * and opened notifications are expected. PushService must be declared and must be creatable.
 */
package com.zennedor.foodworkshoptallyman

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.zennedor.foodworkshoptallyman.jpush.MyPushReceiver
import com.zennedor.foodworkshoptallyman.jpush.PushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class PushTest : AppTestBase() {

    @Test
    fun manifestReceiverLogsTheExtrasOfArrivedAndOpenedNotifications() {
        val context = RuntimeEnvironment.getApplication()
        fun push(type: String, extras: String) = Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
            .addCategory(context.packageName).setPackage(context.packageName)
            .putExtra("type", type).putExtra("extras", extras)
        // The lookup matches on action, category and package only, so the empty type and extras do
        // not matter here. single() fails on zero receivers or on several.
        val receivers = context.packageManager.queryBroadcastReceivers(push("", ""), 0)
        assertEquals(MyPushReceiver::class.java.name, receivers.single().activityInfo.name)
        context.sendBroadcast(push("notification_arrived", "{\"orderId\":\"501\"}"))
        context.sendBroadcast(push("notification_opened", "{\"orderId\":\"502\"}"))
        // Waits for the log of the opened broadcast, which was sent second, and expects the
        // arrived one's log to be there by then.
        waitUntil("logs") { ShadowLog.getLogs().any { it.msg.contains("json2={\"orderId\":\"502\"}") } }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("json={\"orderId\":\"501\"}") })
    }

    @Test
    fun pushServiceIsDeclaredAndStarts() {
        val context = RuntimeEnvironment.getApplication()
        // getServiceInfo throws NameNotFoundException when the service is not declared, so this
        // call alone is the declaration check.
        context.packageManager.getServiceInfo(ComponentName(context, PushService::class.java), 0)
        val service = Robolectric.buildService(PushService::class.java).create().get()
        assertNull(service.onBind(Intent()))
    }
}
