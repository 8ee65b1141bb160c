/*
 * Checks the login screen against the stub server. The launcher intent targets LoginActivity, and
 * a stored token skips straight to MainActivity. An empty phone or code is refused before any
 * request is sent. A wrong code fails, while the issued code stores the token and opens
 * MainActivity. Each test starts from reloaded server data through AppTestBase.
 */
package com.zennedor.foodworkshoptallyman

import org.robolectric.RuntimeEnvironment
import com.zennedor.foodworkshoptallyman.activity.LoginActivity
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTestBase() {

    @Test
    fun launcherOpensTheLoginScreen() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val login = launch(LoginActivity::class.java, intent)
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertFalse(login.isFinishing)
        // No activity was started, so a launch without a token stays on the login screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun storedTokenGoesStraightToMainWithItsViewsBound() {
        // logIn saves the token before the launch, which is what makes LoginActivity finish and
        // start MainActivity during setup.
        logIn()
        val login = launch(LoginActivity::class.java)
        assertTrue(login.isFinishing)
        val main = follow(login, MainActivity::class.java)
        waitUntil("home data") { main.viewBinding!!.tvNickname.text.toString() == "测试配送员" }
    }

    @Test
    fun emptyPhoneOrCodeIsRefused() {
        val b = launch(LoginActivity::class.java).viewBinding!!
        b.btnGetCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        b.editPhone.setText(Stub.PHONE)
        b.btnLogin.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // No code was ever issued for this phone, which shows that neither tap reached the server.
        assertNull(Stub.server.lastSmsCode(Stub.PHONE))
    }

    @Test
    fun smsCodeLogsInStoresTheTokenAndOpensMain() {
        val login = launch(LoginActivity::class.java)
        val b = login.viewBinding!!
        b.editPhone.setText(Stub.PHONE)
        b.btnGetCode.performClick()
        waitForToast("验证码已发送")
        // Prefixing x makes the entered code wrong while the issued code stays valid for the retry
        // below.
        b.editCode.setText("x" + Stub.server.lastSmsCode(Stub.PHONE))
        b.btnLogin.performClick()
        waitForToast("验证码错误")
        assertFalse(AppUtils.isLogin())
        b.editCode.setText(Stub.server.lastSmsCode(Stub.PHONE))
        b.btnLogin.performClick()
        waitUntil("login") { login.isFinishing }
        // isLogin turning true shows that the token from the answer was stored before
        // LoginActivity finished.
        assertTrue(AppUtils.isLogin())
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }
}
