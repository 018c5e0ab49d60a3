/*
 * Runs the app as a scripted session under Robolectric, one step at a time. start() starts the
 * servers and writes their ports and keys into the app's preferences, binds the card-terminal
 * service and registers the two payment performers. It then creates one PaymentService for all
 * events. Every step is followed by settling the main looper and printing the shown windows and
 * the servers' new requests. Windows come from WindowManagerGlobal's view list and are read and
 * driven by visible text and hints. receiptUuid, the activity controllers and the printed-request
 * counts carry over between steps, so each step acts on what the earlier ones left.
 */
package ru.renmevia.socpayment.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.evotor.framework.CashRegister
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaybackPaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.event.PaymentDelegatorEvent
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemPaybackEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellCancelEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentOkResult
import ru.evotor.framework.inventory.Product
import ru.evotor.framework.payment.PaymentSystem
import ru.evotor.framework.receipt.Payment
import ru.evotor.framework.receipt.Receipt
import ru.evotor.framework.receipt.event.handler.receiver.PaybackReceiptBroadcastReceiver
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.nspk.payments.NspkPaymentHandler
import ru.renmevia.socpayment.ui.activities.MainActivity
import ru.renmevia.socpayment.utils.sha1
import ru.renmevia.socpayment.utils.sha256
import ru.renmevia.stubs.servers.GoodsServer
import ru.renmevia.stubs.servers.NfpServer
import ru.renmevia.stubs.servers.NspkServer
import ru.renmevia.stubs.servers.StubServer
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

/**
 * The start. The smart cash register that loads this plug-in can't be had, so this does its part under
 * Robolectric, and no more: it starts the three server stand-ins, points the app's settings at them, puts
 * receipts and the card into the cash register and card-terminal stand-ins, sends the cash register's
 * events, presses buttons by their text, and prints each screen, each result and what the servers got.
 * Not a test (surefire runs it only when named); README shows the command. Steps, in order, in -Dstart:
 *   program=nspk|nfp  receipt=FILE  card=PAN  launcher  event=NAME  press=TEXT  type=[FIELD>]TEXT  back  wait=SECONDS
 * with NAME one of sell, sellCancel, payback, paybackCancel, combinedSell, combinedPayback,
 * refundOpened, refundClosed, refundCleared. Screens are saved as PNG files in target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h960dp")
class StartExample {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Controllers of the activities opened so far, oldest first; settle drops finishing ones and
     * printScreens matches windows to them.
     */
    private val activities = mutableListOf<ActivityController<out Activity>>()
    /**
     * Every server started, kept for printing its requests and for stopping it in the finally
     * block.
     */
    private val servers = mutableListOf<StubServer>()
    /**
     * How many recorded requests of each server have already been printed, so each step prints
     * only the new ones.
     */
    private val printedRequests = mutableMapOf<StubServer, Int>()
    /**
     * The receipt the last receipt step loaded; events and refund broadcasts act on it.
     */
    private var receiptUuid = ""
    /**
     * Numbers the PNG files in the order they are saved.
     */
    private var screenCount = 0
    private val outDir = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        // Steps are separated by ';' and blank ones are dropped, so "launcher;;back" runs two
        // steps.
        val steps = System.getProperty("start", "launcher").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        startServers(File(System.getProperty("start.data", "stubs/servers.json")))
        // A bind to this component gets the terminal service's binder in the same process, so the
        // app can reach the card terminal without a real driver.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("ru.sberbank.upos_driver_test", "ru.sberbank.uposnative.aidl.UposVspClientAidlService"),
            UposVspClientAidlService().onBind(null)
        )
        // onResult and sendEvent look up the certificate performer in this list by payment-system
        // id.
        CashRegister.paymentPerformers += listOf(
            PaymentPerformer(PaymentSystem(NspkPaymentHandler.CERT_PAYMENT_SYSTEM_ID, "Социальный сертификат")),
            PaymentPerformer(PaymentSystem(NspkPaymentHandler.CASH_PAYMENT_SYSTEM_ID, "Наличные"))
        )
        // A single service instance takes every event, so any state it keeps carries over between
        // events.
        val service = Robolectric.buildService(PaymentService::class.java).create().get()
        try {
            for (step in steps) {
                println("\n>>> $step")
                // "press=OK" splits into "press" and "OK"; a step with no '=', such as "back",
                // gets an empty value.
                val name = step.substringBefore('=').trim()
                val value = step.substringAfter('=', "").trim()
                when (name) {
                    "program" -> settings().saveIsNfpActive(value == "nfp")
                    "receipt" -> loadReceipts(File(value))
                    "card" -> UposVspClientAidlService.presentCard(value, sha1(value), sha256(value))
                    "launcher" -> open(Intent(app, MainActivity::class.java))
                    "event" -> sendEvent(service, value)
                    "press" -> press(value)
                    "type" -> type(value)
                    "back" -> back()
                    "wait" -> Thread.sleep(value.toLong() * 1000)
                    else -> throw IllegalArgumentException("Unknown step: $step")
                }
                // A step that throws skips these three calls and ends the run; the finally block
                // still stops the servers.
                settle()
                printScreens()
                printRequests()
            }
        } finally {
            servers.forEach { it.stop() }
        }
    }

    /**
     * A new data source over the SH_PREF preferences on each call.
     */
    private fun settings() = SharedPrefDataSource(app.getSharedPreferences("SH_PREF", Context.MODE_PRIVATE), Gson())

    /** The servers on free ports of 127.0.0.1, and the app's own settings pointed at them. */
    private fun startServers(data: File) {
        // The same file gives the servers their data and supplies the keys written into the
        // settings below.
        val keys = JSONObject(data.readText())
        // start(0, data) binds a free port and returns it.
        val nspk = NspkServer().also { servers += it }.start(0, data)
        val goods = GoodsServer().also { servers += it }.start(0, data)
        val nfp = NfpServer().also { servers += it }.start(0, data)
        val nspkKeys = keys.getJSONObject("nspk")
        val goodsKeys = keys.getJSONObject("goods")
        // The first merchant of the nfp section is used, together with its first terminal and its
        // key.
        val merchantId = keys.getJSONObject("nfp").getJSONObject("merchants").keys().next()
        val merchant = keys.getJSONObject("nfp").getJSONObject("merchants").getJSONObject(merchantId)
        settings().apply {
            save(SharedPrefDataSource.NSPK_URL_ID_KEY, "http://127.0.0.1:$nspk")
            save(SharedPrefDataSource.MEGAR_URL_ID_KEY, "http://127.0.0.1:$goods")
            save(SharedPrefDataSource.HOST_URL, "http://127.0.0.1:$nfp")
            save(SharedPrefDataSource.NSPK_TERMINAL_ID_KEY, "CASHBOX-1")
            save(SharedPrefDataSource.NSPK_API_KEY, nspkKeys.getString("apiKey"))
            save(SharedPrefDataSource.NSPK_MAC_KEY, nspkKeys.getString("macKey"))
            save(SharedPrefDataSource.MEGAR_CLIENT_ID_KEY, goodsKeys.getString("clientId"))
            save(SharedPrefDataSource.MEGAR_API_KEY, goodsKeys.getString("apiKey"))
            save(SharedPrefDataSource.MERCHANT_ID_KEY, merchantId)
            save(SharedPrefDataSource.TERMINAL_ID_KEY, merchant.getJSONArray("terminals").getString(0))
            save(SharedPrefDataSource.SALT_KEY, merchant.getString("key"))
            save(SharedPrefDataSource.COMPANY_NAME_KEY, "Магазин")
            save(SharedPrefDataSource.CCY_KEY, "643")
        }
        println("servers: NSPK 127.0.0.1:$nspk, goods 127.0.0.1:$goods, NFP 127.0.0.1:$nfp")
    }

    /** A file of {"receipts": {uuid: receipt}, "products": [...]}; the last receipt is the one events are sent for. */
    private fun loadReceipts(file: File) {
        val json = JSONObject(file.readText())
        val gson = Gson()
        // A LinkedHashMap keeps the file's order, which is what makes keys.last() the receipt last
        // in the file.
        val receipts: Map<String, Receipt> = gson.fromJson(
            json.getJSONObject("receipts").toString(), object : TypeToken<LinkedHashMap<String, Receipt>>() {}.type
        )
        // Receipts are added to those already loaded, so a payback receipt can still find its base
        // receipt from an earlier file.
        CashRegister.receipts += receipts
        json.optJSONArray("products")?.let {
            CashRegister.products += gson.fromJson<List<Product>>(it.toString(), object : TypeToken<List<Product>>() {}.type)
        }
        // A file with no receipts makes last() throw.
        receiptUuid = receipts.keys.last()
    }

    private fun sendEvent(service: PaymentService, name: String) {
        val receipt = CashRegister.receipts.getValue(receiptUuid)
        // For a payback, the RRN is the identifier of the certificate payment on the base receipt,
        // which onResult wrote after a sell; it is null when there is no base receipt or no such
        // payment.
        val rrn = receipt.header.baseReceiptUuid?.let { CashRegister.receipts[it] }?.payments
            ?.firstOrNull { it.paymentPerformer.paymentSystem?.paymentSystemId == NspkPaymentHandler.CERT_PAYMENT_SYSTEM_ID }
            ?.identifier
        val (action, event) = when (name) {
            "sell" -> PAYMENT_SYSTEM to PaymentSystemSellEvent(receiptUuid)
            "sellCancel" -> PAYMENT_SYSTEM to PaymentSystemSellCancelEvent(receiptUuid)
            "payback" -> PAYMENT_SYSTEM to PaymentSystemPaybackEvent(receiptUuid, rrn)
            "paybackCancel" -> PAYMENT_SYSTEM to PaymentSystemPaybackCancelEvent(receiptUuid)
            "combinedSell" -> "evo.v2.receipt.sell.payment.COMBINED" to PaymentDelegatorEvent(receiptUuid)
            "combinedPayback" -> "evo.v2.receipt.payback.payment.COMBINED" to PaybackPaymentDelegatorEvent(receiptUuid)
            "refundOpened" -> return broadcast(PaybackReceiptBroadcastReceiver.ACTION_CREATED)
            "refundClosed" -> return broadcast(PaybackReceiptBroadcastReceiver.ACTION_COMPLETED)
            "refundCleared" -> return broadcast(PaybackReceiptBroadcastReceiver.ACTION_DELETED)
            else -> throw IllegalArgumentException("Unknown event: $name")
        }
        // Captured so the result lands on the receipt this event was sent for, even if a later
        // step loads another receipt before the result arrives.
        val uuid = receiptUuid
        service.process(action, event) { result -> onResult(uuid, result) }
    }

    private fun broadcast(action: String) =
        app.sendBroadcast(Intent(action).putExtra(PaybackReceiptBroadcastReceiver.EXTRA_RECEIPT_UUID, receiptUuid))

    /** Prints the result and writes it into the receipt as the cash register would. */
    private fun onResult(uuid: String, result: IntegrationResult?) {
        // A null result is printed as a cancellation.
        println("RESULT to the cash register: ${result ?: "cancelled"}")
        // If the receipt is gone, nothing is written.
        val receipt = CashRegister.receipts[uuid] ?: return
        CashRegister.receipts[uuid] = when (result) {
            is PaymentSystemPaymentOkResult -> receipt.copy(payments = receipt.payments + Payment(
                CashRegister.paymentPerformers.first { it.paymentSystem?.paymentSystemId == NspkPaymentHandler.CERT_PAYMENT_SYSTEM_ID },
                result.rrn
            ))
            is PaymentDelegatorSelectedEventResult -> receipt.copy(
                header = receipt.header.copy(extra = result.extra?.extra?.toString() ?: receipt.header.extra),
                payments = if (result.paymentPurpose.paymentSystemId == NspkPaymentHandler.CASH_PAYMENT_SYSTEM_ID)
                    receipt.payments + Payment(result.paymentPurpose.paymentPerformer!!, null) else receipt.payments
            )
            is PaymentDelegatorCanceledAllEventResult ->
                receipt.copy(header = receipt.header.copy(extra = result.extra?.extra?.toString() ?: receipt.header.extra))
            else -> receipt
        }
    }

    private fun open(intent: Intent) {
        // Intents aimed at other packages are ignored.
        if (intent.component?.packageName != app.packageName) return
        val type = Class.forName(intent.component!!.className)
        // Services are created and given one start command; activities are set up through resume
        // and kept for later steps.
        if (Service::class.java.isAssignableFrom(type)) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(type as Class<Service>, intent).create().startCommand(0, 1)
            println("SERVICE started: ${type.simpleName}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        activities += Robolectric.buildActivity(type as Class<Activity>, intent).setup()
    }

    /**
     * Runs the main looper with the clock, starts what the app asked for, and waits until the screens stay still for
     * 5 s of the app's clock (some 3 s of real time, which a first request to a server may take).
     */
    private fun settle() {
        var last = ""
        var still = 0
        // A screen that keeps changing ends the wait after 30 s of real time.
        val deadline = System.currentTimeMillis() + 30_000
        while (still < 50 && System.currentTimeMillis() < deadline) {
            // The real sleep gives server threads time to answer between looper runs.
            Thread.sleep(60)
            // Each round moves the app's clock by 100 ms, so 50 still rounds are 5 s of app time;
            // with the 60 ms sleep that comes to some 3 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // At most one started activity or service is opened per round, activities first.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(app).nextStartedService
            if (next != null) open(next)
            // filter makes a copy, so removing from activities while iterating is allowed;
            // finishing activities are driven to destroy.
            activities.filter { it.get().isFinishing }.forEach { activities -= it; it.pause().stop().destroy() }
            val now = rootViews().joinToString { texts(it).toString() }
            // A round counts as still only when nothing new was started and the text is unchanged;
            // any change starts the count again.
            if (next == null && now == last) still++ else still = 0
            last = now
        }
    }

    /** The windows on screen, bottom first (activities and the dialogs over them). */
    private fun rootViews(): List<View> {
        // WindowManagerGlobal and its mViews field are not public, so they are reached by
        // reflection; mViews lists windows in the order they were added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // EditText and CompoundButton are TextViews too, so they must be matched before the
        // TextView case. Fields print as [hint: text], with empty parts left out.
        view is EditText || view is SearchView -> listOf("[${listOf(hint(view), fieldText(view)).filter { it.isNotEmpty() }.joinToString(": ")}]")
        view is CompoundButton -> listOf(listOf(view.text, if (view.isChecked) "(on)" else "(off)").filter { it.isNotBlank() }.joinToString(" "))
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printScreens() {
        for (root in rootViews()) {
            // A window is named after the last activity whose decor view it is; any other window
            // is printed as "dialog".
            val activity = activities.map { it.get() }.lastOrNull { it.window.decorView === root }
            // Visible fragments, and the visible fragments inside them, are appended after the
            // activity name.
            val name = activity?.let { a ->
                a.javaClass.simpleName + ((a as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.let { fragmentNames(it) }?.let { " $it" } ?: "")
            } ?: "dialog"
            println("SCREEN $name: ${texts(root)}")
            // The PNG is named by the class name alone, without the fragment list.
            savePng(root, name.substringBefore(' '))
        }
    }

    private fun fragmentNames(fragments: List<Fragment>): List<String> = fragments.filter { it.isVisible }
        .flatMap { listOf(it.javaClass.simpleName) + fragmentNames(it.childFragmentManager.fragments) }

    /**
     * runCatching keeps a failed draw or write from stopping the run.
     */
    private fun savePng(root: View, name: String) = runCatching {
        // createBitmap rejects zero sizes, so a window not yet laid out is drawn at 1x1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The counter is raised first, so the first file is "01-<name>.png".
        File(outDir, "%02d-%s.png".format(++screenCount, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printRequests() {
        for (server in servers) {
            val recorded = server.recorded()
            recorded.drop(printedRequests[server] ?: 0).forEach { println("${server.javaClass.simpleName} got: $it") }
            printedRequests[server] = recorded.size
        }
    }

    /**
     * Clicks the topmost shown view with this text (or the clickable view holding it, or the switch of its row),
     * scrolling the lists on screen to it as the cashier would; a disabled one is refused.
     */
    private fun press(text: String) {
        // The match ignores case but must cover the whole text.
        val match = { v: View -> v is TextView && v.text.toString().equals(text, true) }
        // The topmost window is searched first; scrolling is tried only when no shown view
        // matches.
        val view = rootViews().asReversed().firstNotNullOfOrNull { find(it, match) } ?: scrollTo(match)
            ?: throw IllegalStateException("No button \"$text\" on the screen")
        var target: View = view
        // Climbs to the nearest clickable ancestor, since the text itself is often not clickable.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        (target as? ViewGroup)?.let { row -> find(row) { it is CompoundButton } }?.let { target = it }
        // The text and the view to be clicked must both be enabled.
        if (!view.isEnabled || !target.isEnabled) throw IllegalStateException("\"$text\" is disabled")
        target.performClick()
    }

    /** Scrolls each list on screen, topmost window first, from its top until a view matches. */
    private fun scrollTo(match: (View) -> Boolean): View? {
        // Any view that can scroll either way counts as a list; findAll does not look for lists
        // inside a list.
        val lists = rootViews().asReversed().flatMap { findAll(it) { v -> v.canScrollVertically(1) || v.canScrollVertically(-1) } }
        for (list in lists) {
            // Scrolls back by whole heights until the list is at its top.
            while (list.canScrollVertically(-1)) list.scrollBy(0, -list.height)
            while (true) {
                find(list, match)?.let { return it }
                if (!list.canScrollVertically(1)) break
                // Half-height steps overlap, so an item cut off at the edge is shown whole on the
                // next step.
                list.scrollBy(0, list.height / 2)
            }
        }
        return null
    }

    /**
     * Replaces the text of a field of the topmost window: the first one, or the one FIELD names by its hint or its
     * number (1 = first). A collapsed search view is opened first.
     */
    private fun type(step: String) {
        // With no '>' the field name is empty and the whole step is the text.
        val name = step.substringBefore('>', "").trim()
        val text = step.substringAfter('>').trim()
        // Only the topmost window's fields are searched, in screen order.
        val fields = findAll(rootViews().last()) { it is EditText || it is SearchView }
        val field = when {
            name.isEmpty() -> fields.firstOrNull()
            // Numbers count from 1; a number outside the list falls through to the exception.
            name.toIntOrNull() != null -> fields.getOrNull(name.toInt() - 1)
            else -> fields.firstOrNull { hint(it).equals(name, true) }
        } ?: throw IllegalStateException("No text field \"${name.ifEmpty { "1" }}\" on the topmost window")
        if (field is SearchView) {
            // A collapsed search view must be expanded before its query is set; the query is not
            // submitted.
            field.isIconified = false
            field.setQuery(text, false)
        } else (field as EditText).setText(text)
    }

    private fun hint(field: View) = ((field as? SearchView)?.queryHint ?: (field as? EditText)?.hint ?: "").toString()

    private fun fieldText(field: View) = ((field as? SearchView)?.query ?: (field as? EditText)?.text ?: "").toString()

    /** The system Back button, pressed on the topmost window. */
    private fun back() {
        val root = rootViews().last()
        // A down event then an up event make one whole press.
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        !view.isShown -> null
        match(view) -> view
        // Children are searched last to first, so the child drawn on top wins.
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** The shown views that match, in screen order; the views inside a match are not searched. */
    private fun findAll(view: View, match: (View) -> Boolean): List<View> = when {
        !view.isShown -> emptyList()
        match(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) }
        else -> emptyList()
    }

    companion object {
        /**
         * The action for single payment-system events: sell, payback and their cancellations.
         */
        private const val PAYMENT_SYSTEM = "evo.v2.receipt.paymentSystem"
    }
}
