package ru.renmevia.socpayment.nspk

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.evotor.framework.core.IntegrationResult
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.stubs.servers.GoodsServer
import ru.renmevia.stubs.servers.NspkServer
import ru.sberbank.uposnative.UposVspClientAidlInterface
import ru.sberbank.uposnative.UposVspClientCallbackListener
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

/**
 * Plays the cash register in the tests: sends an event to PaymentService's processors, builds the
 * activity the processor starts and keeps the result handed back. The card terminal stand-in is
 * bound for the UPOS fragments; the commands sent to it are kept in [uposRequests].
 */
class Cashier {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val prefs = DatabaseRepository(SharedPrefDataSource(app.getSharedPreferences("SH_PREF", Context.MODE_PRIVATE), Gson()))
    val uposRequests = mutableListOf<String>()
    var result: IntegrationResult? = null
    var finished = false
    private val activities = mutableListOf<ActivityController<*>>()

    init {
        val terminal = UposVspClientAidlService().onBind(null) as UposVspClientAidlInterface
        val recording = object : UposVspClientAidlInterface.Stub() {
            override fun registerUposClientCallbackListener(listener: UposVspClientCallbackListener) =
                terminal.registerUposClientCallbackListener(listener)
            override fun doSomething(request: String) { uposRequests += request; terminal.doSomething(request) }
            override fun startRefund(amount: String, extra: String?) = terminal.startRefund(amount, extra)
        }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("ru.sberbank.upos_driver_test", "ru.sberbank.uposnative.aidl.UposVspClientAidlService"), recording
        )
    }

    /** Starts the server stand-ins on stubs/servers.json and points the app's settings at them. */
    fun serve(nspk: NspkServer?, goods: GoodsServer? = null) {
        val data = File("stubs/servers.json")
        if (nspk != null) {
            prefs.saveValue(SharedPrefDataSource.NSPK_URL_ID_KEY, "http://127.0.0.1:${nspk.start(0, data)}")
            prefs.saveValue(SharedPrefDataSource.NSPK_API_KEY, "nspk-api-key-0001")
            prefs.saveValue(SharedPrefDataSource.NSPK_MAC_KEY, "nspk-mac-key-0001")
            prefs.saveValue(SharedPrefDataSource.NSPK_TERMINAL_ID_KEY, "cashbox-1")
        }
        goods ?: return
        prefs.saveValue(SharedPrefDataSource.MEGAR_URL_ID_KEY, "http://127.0.0.1:${goods.start(0, data)}")
        prefs.saveValue(SharedPrefDataSource.MEGAR_CLIENT_ID_KEY, "goods-client-0001")
        prefs.saveValue(SharedPrefDataSource.MEGAR_API_KEY, "goods-api-key-0001")
    }

    /** Sends the event under the action and returns the activity the processor started, created and resumed. */
    fun <A : Activity> send(action: String, event: Any, activity: Class<A>): A {
        val service = Robolectric.buildService(PaymentService::class.java).create().get()
        service.process(action, event) { result = it; finished = true }
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(activity, intent).also { activities += it }.setup().get().also { idle() }
    }

    /**
     * Destroys the activities and lets their collectors of the app's shared event streams end (one
     * left behind would hold up every later event); answers what still waits for a card (answers
     * the main looper drops after the test) and takes the card off the terminal.
     */
    fun close() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        UposVspClientAidlService.presentCard("-", "-", "-")
        UposVspClientAidlService.presentCard(null, null, null)
    }

    /** Runs the main looper (its clock too) and lets background work go on until [done] holds. */
    fun idle(timeoutSeconds: Int = 20, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutSeconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }
}
