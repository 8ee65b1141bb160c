package com.zennedor.foodworkshoptallyman

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import java.io.File
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView

/** The stand-in server, started once per class loader; the app is pointed at it through `api.host`. */
object Stub {
    const val PHONE = "13800138000"
    val server: StubServer by lazy {
        StubServer.start(0, null).also { System.setProperty("api.host", "http://127.0.0.1:${it.port()}") }
    }
}

/** Keeps the stand-in server out of the sandbox, so one server per JVM serves every sandbox. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stubserver").build()
}

/** Runs each test against fresh stand-in data; activities launched here are destroyed afterwards. */
@RunWith(AppTestRunner::class)
abstract class AppTestBase {
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun resetServer() {
        Utils.init(RuntimeEnvironment.getApplication())
        Stub.server.reload()
    }

    @After
    fun destroyActivities() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    /** Launches the activity that [from] started last, checking its class. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        check(next?.component?.className == cls.name) { "started ${next?.component} instead of $cls" }
        return launch(cls, next)
    }

    /** Logs in through the app's own HttpService and stores the token as the login screen does. */
    fun logIn() {
        val api = RetrofitUtils.getApiServer()
        api.getCode(hashMapOf("phone" to Stub.PHONE)).blockingFirst()
        val user = api.login(hashMapOf("phone" to Stub.PHONE, "code" to Stub.server.lastSmsCode(Stub.PHONE))).blockingFirst()
        SharedPreferencesUtils.setParam("token", user.data.token)
    }

    /** The default data with [change] applied, written to a temporary file for the stand-in. */
    fun data(change: (JsonObject) -> Unit): String {
        val json = JsonParser.parseString(File("stubs/stub-data.json").readText()).asJsonObject.also(change)
        return File.createTempFile("stub-data", ".json").apply { deleteOnExit(); writeText(json.toString()) }.path
    }

    /** Idles the main looper until [condition] holds (requests answer on RxJava's io thread). */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun waitForToast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** Binds adapter row [position] of [list] to a fresh holder and returns its view. */
    fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
