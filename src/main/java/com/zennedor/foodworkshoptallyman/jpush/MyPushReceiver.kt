/*
 * Receives JPush SDK callbacks. Every override calls the superclass first. Only arrived and opened
 * notifications do more: they log their extras at verbose level under the tag TAG--, with json=
 * for an arrival and json2= for an opening. The other overrides add no behaviour of their own, so
 * JPushMessageReceiver's defaults apply.
 */
package com.zennedor.foodworkshoptallyman.jpush

import android.content.Context
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.LogUtils

class MyPushReceiver : JPushMessageReceiver() {
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        // The safe call means a null notificationMessage is logged as json=null rather than
        // throwing.
        val json = notificationMessage?.notificationExtras
        LogUtils.v("TAG--", "json=$json")
    }

    override fun onNotifyMessageOpened(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageOpened(context, notificationMessage)
        // Same null handling as on arrival; the json2 prefix is what tells the two log lines
        // apart.
        val json = notificationMessage?.notificationExtras
        LogUtils.v("TAG--", "json2=$json")
    }

    override fun onNotifyMessageDismiss(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageDismiss(context, notificationMessage)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
    }

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
    }
}
