package com.zennedor.foodworkshoptallyman.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennedor.foodworkshoptallyman.activity.LoginActivity
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * 离线广播: the login has expired, so the token is cleared and the login screen opens on a new task.
 */
class OfflineReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        SharedPreferencesUtils.clearData("token")
        context.startActivity(
            Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
