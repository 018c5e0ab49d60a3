/*
 * Starts the NSPK and goods servers on free local ports from stubs/servers.json before each test
 * and writes their URLs, terminal id and keys into the app's preferences through the same
 * DatabaseModule chain the app uses. Each test opens one NSPK dialog (echo row 12, goods row 11,
 * card certificates row 13) and waits with awaitText, because the network work finishes off the
 * main thread. The servers keep a log of what they answered, read through recorded(), which shows
 * which requests reached them and with which status. Settings changed in a test, such as a wrong
 * key, take effect on the dialog's next button press. The default time zone and
 * CashRegister.products are static, so stop restores them after each test.
 */
package ru.renmevia.socpayment.ui

import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.TimeZone
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evotor.framework.CashRegister
import ru.evotor.framework.inventory.Product
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource as Keys
import ru.renmevia.socpayment.common.di.DatabaseModule
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.stubs.servers.GoodsServer
import ru.renmevia.stubs.servers.NspkServer
import ru.sberbank.uposnative.aidl.UposVspClientAidlService

/** The NSPK settings rows that talk to the NSPK and goods servers (stand-ins on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class SettingsServerJobsTest {

    /**
     * Both servers are created once per test instance and started in pointTheAppAtTheStandIns.
     */
    private val nspk = NspkServer()
    private val goods = GoodsServer()
    /**
     * Kept from setup because held() calls the goods server directly.
     */
    private var goodsPort = 0
    private lateinit var settings: DatabaseRepository
    /**
     * Captured at construction, before any test changes it, so stop can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun pointTheAppAtTheStandIns() {
        // A relative path, resolved from the test run's working directory; both servers read their
        // data from it.
        val data = File("stubs/servers.json")
        // Port 0 asks for a free port; start returns the port actually bound, which goes into the
        // URLs below.
        val nspkPort = nspk.start(0, data)
        goodsPort = goods.start(0, data)
        // Built through DatabaseModule like the app's own repository, so values saved here are the
        // ones the dialogs read.
        settings = DatabaseModule.providesDatabaseRepository(DatabaseModule.providesSharedPrefDataSource(
            DatabaseModule.providesSharedPreferences(ApplicationProvider.getApplicationContext()),
            DatabaseModule.provideGson()))
        mapOf(Keys.NSPK_URL_ID_KEY to "http://127.0.0.1:$nspkPort", Keys.NSPK_TERMINAL_ID_KEY to "CASHBOX-1",
            Keys.NSPK_API_KEY to "nspk-api-key-0001", Keys.NSPK_MAC_KEY to "nspk-mac-key-0001",
            Keys.MEGAR_URL_ID_KEY to "http://127.0.0.1:$goodsPort", Keys.MEGAR_CLIENT_ID_KEY to "goods-client-0001",
            Keys.MEGAR_API_KEY to "goods-api-key-0001").forEach { (k, v) -> settings.saveValue(k, v) }
    }

    @After
    fun stop() {
        // In the echo test the NSPK server is already stopped by then, so stop is called on it
        // twice.
        nspk.stop()
        goods.stop()
        TimeZone.setDefault(zone)
        // Products added by the goods test would otherwise still be there for the next test.
        CashRegister.products.clear()
    }

    @Test
    fun echoCheckShowsSuccessThenErrors() = withMain { activity ->
        val dialog = activity.openNspkRow(12, "EchoSettingsScreenFragmentDialog")
        // Each press waits for the title and then the description, so a stale description from the
        // previous check is not taken for the new one.
        fun check(title: String, desc: String) {
            dialog.findViewById<Button>(R.id.checkEchoBtn).performClick()
            dialog.awaitText(R.id.echo_message_text, title)
            dialog.awaitText(R.id.echo_message_desc, desc)
        }
        check("Связь с сервером установлена", "")
        // A wrong API key still reaches the server, which logs a 401.
        settings.saveValue(Keys.NSPK_API_KEY, "wrong")
        check("Проверка связи не пройдена", "Нет связи с сервером")
        // With the server down and the right key back, the screen shows the same failure and
        // nothing more is logged.
        nspk.stop()
        settings.saveValue(Keys.NSPK_API_KEY, "nspk-api-key-0001")
        check("Проверка связи не пройдена", "Нет связи с сервером")
        // Exactly two requests: the first check answered 200, the second 401; the third never
        // reached the server.
        assertEquals(listOf("POST /v1/echo 200", "POST /v1/echo 401"), nspk.recorded())
    }

    /** The goods the goods server holds among these codes (asked straight, not through the app). */
    private fun held(vararg codes: String): List<String> {
        // Client id and key go in the query string, as the goods server expects them here.
        val c = URL("http://127.0.0.1:$goodsPort/v1/check_goods?X-CLIENT-ID=goods-client-0001&X-API-KEY=goods-api-key-0001")
            .openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The body is a JSON array of objects with a code field, one for each code asked about.
        c.outputStream.use { it.write(JSONArray(codes.map { mapOf("code" to it) }).toString().toByteArray()) }
        val answer = JSONArray(c.inputStream.bufferedReader().readText())
        // The answer lists only codes the server holds, so the result is a subset of the codes
        // asked for.
        return (0 until answer.length()).map { answer.getJSONObject(it).getString("code") }
    }

    @Test
    fun choosingAndSendingAllGoodsReachTheGoodsServer() = withMain { activity ->
        CashRegister.products += listOf(Product("2001", "4600000000031", "Молоко 1 л"),
            Product("2002", "4600000000048", "Хлеб белый"), Product("2003", "4600000000055", "Хлеб ржаной"))
        val dialog = activity.openNspkRow(11, "InsertGoodsScreenFragmentDialog")

        // Opens the picker over the goods dialog; the idle lets its fragment attach before the
        // lookup by tag.
        dialog.findViewById<Button>(R.id.chooseGoodsBtn).performClick()
        idle()
        val choice = (activity.supportFragmentManager.findFragmentByTag("GoodsChoiceFragmentDialog") as DialogFragment)
            .dialog as AlertDialog
        val list = choice.findViewById<RecyclerView>(R.id.nomenclatureItemRV)!!
        // Filtering runs off the main thread, so the loop below waits up to 200 rounds of 20 ms
        // for exactly one match.
        choice.findViewById<SearchView>(R.id.nomenclatureFilterSV)!!.setQuery("ржаной", false)
        repeat(200) { if (list.adapter!!.itemCount != 1) { Thread.sleep(20); idle() } }
        assertEquals(1, list.adapter!!.itemCount)
        // Selects the single matching product, the one with code 2003, before the positive button
        // sends the choice.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        dialog.awaitText(R.id.insertGoodsMessageTV, "Товары отправлены")
        // Only the chosen product was sent: of the three codes, the server holds just 2003.
        assertEquals(listOf("2003"), held("2001", "2002", "2003"))

        // The send-all button sends every product in CashRegister.products, so all three codes are
        // held afterwards.
        dialog.findViewById<Button>(R.id.insertGoodsBtn).performClick()
        dialog.awaitText(R.id.insertGoodsMessageTV, "Товары отправлены")
        assertEquals(listOf("2001", "2002", "2003"), held("2001", "2002", "2003"))

        // A wrong goods API key makes the next send fail with the authorisation error description.
        settings.saveValue(Keys.MEGAR_API_KEY, "wrong")
        dialog.findViewById<Button>(R.id.insertGoodsBtn).performClick()
        dialog.awaitText(R.id.insertGoodsMessageTV, "Не удалось отправить товары")
        dialog.awaitText(R.id.insertGoodsDescTV,
            "Ошибка авторизации в сервисе номенклатуры. Проверьте данные сервиса номенклатуры в настройках")
    }

    @Test
    fun cardCertificatesAreListedAndAnEmptyCardOrTerminalErrorShown() = withMain { activity ->
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Any bindService to this component gets the binder of an in-process
        // UposVspClientAidlService, so the app talks to it instead of a real driver.
        shadowOf(activity.application).setComponentNameAndServiceForBindService(
            ComponentName("ru.sberbank.upos_driver_test", "ru.sberbank.uposnative.aidl.UposVspClientAidlService"),
            UposVspClientAidlService().onBind(null))
        // Clears any card left presented, so the dialog has to wait for the card that readCard
        // presents.
        UposVspClientAidlService.presentCard(null, null, null)
        val dialog = activity.openNspkRow(13, "CardCertificatesCheckSettingsDialog")
        // Advances the main looper clock by 3 s to let the dialog's delayed read start, waits for
        // the waiting-for-card message, then presents a card with the given hash; null makes the
        // next call fail with code 99 instead. The card is cleared again so a later read waits
        // once more.
        fun readCard(hash256: String?) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            dialog.awaitText(R.id.checkResultMessageText, "Ожидание карты")
            if (hash256 == null) UposVspClientAidlService.failNext(99)
            else UposVspClientAidlService.presentCard("2200000000000004", "hash", hash256)
            UposVspClientAidlService.presentCard(null, null, null)
        }

        readCard("111aa5eaee35f3fd00daeef8f992e1de36d954d5786293986c16058b20a6d115")
        // The certificate list gets its adapter only once the server answer arrives, so it is
        // polled for up to 200 rounds of 20 ms.
        repeat(200) { if (dialog.findViewById<RecyclerView>(R.id.certificatesListRV)?.adapter == null) { Thread.sleep(20); idle() } }
        val list = dialog.findViewById<RecyclerView>(R.id.certificatesListRV)
        assertEquals(listOf("Сертификат CERT-0001", "Сертификат CERT-0002"), list.texts(R.id.title))
        // Clicking the second certificate adds a detail item after it, which is position 2 in the
        // list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        // Dates print as dd.MM.yyyy HH:mm and money with two decimals and the rouble sign.
        assertEquals(listOf("Действует с: 01.01.2024 00:00", "Действует до: 31.12.2099 23:59", "Остаток, шт.: 2",
            "Остаток: 200.00 ₽", "Лимит: 90.00 ₽"), listOf(R.id.startDateTV, R.id.expiryDateTV, R.id.balanceCountTV,
            R.id.balanceMoneyTV, R.id.limitMoneyTV).map { second.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("Код ТРУ: 105111000000000100000000000000"),
            second.findViewById<RecyclerView>(R.id.truListRV).texts(R.id.truCode))

        dialog.findViewById<Button>(R.id.repeat_request).performClick()
        // For this hash the dialog finds no valid certificates, and the repeat button is
        // relabelled to read another card.
        readCard("0".repeat(64))
        dialog.awaitText(R.id.checkResultMessageDesc, "На карте нет действующих сертификатов")
        assertEquals("Считать другую карту", dialog.findViewById<Button>(R.id.repeat_request).text.toString())

        dialog.findViewById<Button>(R.id.repeat_request).performClick()
        // A terminal failure stops the check before the server: the log keeps only the two
        // certificate requests.
        readCard(null)
        dialog.awaitText(R.id.checkResultMessageDesc, "Нет связи с платёжным терминалом")
        assertEquals(listOf("POST /v1/certificate/list 200", "POST /v1/certificate/list 200"), nspk.recorded())
    }

    /**
     * Lays the list out at 1000 by 5000 pixels so its items get view holders; items that still
     * have no holder, or no view with this id, are skipped.
     */
    private fun RecyclerView.texts(id: Int): List<String> {
        measure(0, 0); layout(0, 0, 1000, 5000)
        return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) }
            .mapNotNull { it.itemView.findViewById<TextView>(id)?.text?.toString() }
    }
}
