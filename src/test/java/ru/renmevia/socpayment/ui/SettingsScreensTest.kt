/*
 * Drives the launcher activity's settings tabs under Robolectric, with each test launching its own
 * MainActivity through withMain and reaching rows through selectTab and row. A row's value is
 * checked twice: in the row's settingValue text after the dialog saves, and through the repository
 * getter the app reads, so a row saving under the wrong key fails here. openAndType needs its row
 * already bound on the selected tab, and save needs the dialog that openAndType returns. The NFP
 * host URL is also followed into the OkHttp client, and the common tab's switch into which sell
 * activity PaymentService starts.
 */
package ru.renmevia.socpayment.ui

import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evotor.framework.core.action.event.receipt.payment.system.event.PaymentSystemSellEvent
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.di.OkHttpModule
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.nspk.ui.activities.NspkSellActivity
import ru.renmevia.socpayment.nspk.ui.fragments.NspkSettingsFragment
import ru.renmevia.socpayment.ui.activities.MainActivity
import ru.renmevia.socpayment.ui.activities.SellActivity
import ru.renmevia.socpayment.ui.fragment.NfpSettingsFragment

/** The settings jobs, from the launcher activity through its tabs, rows and dialogs. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Reads the value column of a bound row; the save tests call it on a freshly fetched holder,
     * so it shows what the list rebinds after saving.
     */
    private fun RecyclerView.ViewHolder.valueText() =
        itemView.findViewById<TextView>(R.id.settingValue).text.toString()

    /** Clicks the row, types the value into its dialog; returns the dialog's Save button. */
    private fun MainActivity.openAndType(row: RecyclerView.ViewHolder, value: String): Button {
        // Clicking the row opens the edit dialog under the tag read below; the idle lets that
        // fragment transaction commit, otherwise findFragmentByTag returns null and the cast
        // throws.
        row.itemView.performClick()
        idle()
        val dialog = supportFragmentManager.findFragmentByTag("SettingScreenFragmentDialog") as DialogFragment
        dialog.requireView().findViewById<TextInputLayout>(R.id.settingValueTI).editText!!.setText(value)
        // Runs anything the text change posted to the main looper before the caller looks at the
        // Save button's state.
        idle()
        return dialog.requireView().findViewById(R.id.saveSettingsBtn)
    }

    /**
     * Asserting isEnabled first makes a refused value fail here, with a clear message, instead of
     * at the toast check.
     */
    private fun Button.save() {
        assertTrue(isEnabled)
        performClick()
        idle()
        // The toast ("settings saved") only counts if it is the latest one, so each save must
        // produce its own toast.
        assertEquals("Настройки сохранены", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun launcherShowsTheSettingsTabs() = withMain { activity ->
        val tabs = activity.findViewById<TabLayout>(R.id.settingsTabLayout)
        // Titles must come in this order, because the other tests reach a screen by tab index: 0
        // NSPK, 1 program info, 2 NFP, 3 common.
        assertEquals(listOf("НСПК", "О программе", "НФП", "Общие"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Tab 1 is left out because it holds labels and no list.
        val lists = listOf(0 to R.id.nspkSettingsRecyclerView, 2 to R.id.nfpSettingsRecyclerView,
            3 to R.id.commonSettingsRecyclerView)
        // The NSPK count of 14 is rows 0 to 10 of plain values plus rows 11, 12 and 13, which open
        // the goods, echo and certificate dialogs used in SettingsServerJobsTest.
        assertEquals(listOf(14, 6, 1), lists.map { (tab, list) ->
            activity.selectTab(tab).requireView().findViewById<RecyclerView>(list).adapter!!.itemCount })
    }

    @Test
    fun eachNspkRowSavesWhereGetNspkSettingsReadsIt() = withMain { activity ->
        val fragment = activity.selectTab(0) as NspkSettingsFragment
        // Distinct values value0 to value10 mean that a row writing another row's key shows up as
        // a mismatch below.
        val values = (0..10).map { "value$it" }
        values.forEachIndexed { i, v ->
            activity.openAndType(fragment.row(R.id.nspkSettingsRecyclerView, i), v).save()
            assertEquals(v, fragment.row(R.id.nspkSettingsRecyclerView, i).valueText())
        }
        // Row i fills the i-th constructor argument of NspkMerchantSettings, so the list order of
        // the rows must match the field order of the data class.
        assertEquals(NspkMerchantSettings(values[0], values[1], values[2], values[3], values[4], values[5],
            values[6], values[7], values[8], values[9], values[10]), fragment.databaseRepository.getNspkSettings())
    }

    @Test
    fun blankRequiredValueIsRefusedButMockParTakesAny() = withMain { activity ->
        val fragment = activity.selectTab(0) as NspkSettingsFragment
        // Row 0 is given a real value first, so the refused blank value below has something it
        // must leave in place.
        activity.openAndType(fragment.row(R.id.nspkSettingsRecyclerView, 0), "T1").save()
        // A value of only spaces counts as blank for row 0, so Save stays disabled and nothing is
        // written.
        assertFalse(activity.openAndType(fragment.row(R.id.nspkSettingsRecyclerView, 0), "  ").isEnabled)
        (activity.supportFragmentManager.findFragmentByTag("SettingScreenFragmentDialog") as DialogFragment).dismiss()
        idle()
        // Row 8, unlike row 0, saves an empty string.
        activity.openAndType(fragment.row(R.id.nspkSettingsRecyclerView, 8), "").save()
        assertEquals("T1", fragment.databaseRepository.getNspkSettings().terminalId)
        assertEquals("T1", fragment.row(R.id.nspkSettingsRecyclerView, 0).valueText())
        // Row 8's value is what getNspkSettings returns as par.
        assertEquals("", fragment.databaseRepository.getNspkSettings().par)
    }

    @Test
    fun programTabShowsKernelAndVersion() = withMain { activity ->
        val view = activity.selectTab(1).requireView()
        // Fixed texts: the kernel and program versions are compared as whole strings, including
        // their labels.
        assertEquals("Версия ядра: 0.1", view.findViewById<TextView>(R.id.marsGroupKernelTv).text.toString())
        assertEquals("Версия программы: 1_30",
            view.findViewById<TextView>(R.id.marsGroupProgramVersionTv).text.toString())
    }

    @Test
    fun nfpRowsSaveWhereGetSettingsAndTheHostInterceptorReadThem() = withMain { activity ->
        val fragment = activity.selectTab(2) as NfpSettingsFragment
        // Order matches NFP rows 0 to 5, which the assertion below maps to merchantId, terminalId,
        // companyName, ccy, salt and hostUrl.
        val values = listOf("M1", "T1", "ООО Ромашка", "643", "salt", "http://127.0.0.1:8099")
        values.forEachIndexed { i, v ->
            activity.openAndType(fragment.row(R.id.nfpSettingsRecyclerView, i), v).save()
            assertEquals(v, fragment.row(R.id.nfpSettingsRecyclerView, i).valueText())
        }
        val repository: DatabaseRepository = fragment.databaseRepository
        assertEquals(MerchantSettings(companyName = "ООО Ромашка", merchantId = "M1", terminalId = "T1",
            ccy = "643", salt = "salt", hostUrl = "http://127.0.0.1:8099"), repository.getSettings())
        // The NFP client as OkHttpModule builds it; the last interceptor answers instead of the network.
        var sentTo = ""
        // The client comes from the same providers the app uses, wired to this repository; the
        // interceptor added here runs after them, records the final URL and answers 200 with an
        // empty body, so no socket is opened.
        val client = OkHttpModule.provideOkHttpClient(OkHttpModule.provideHostSelectionInterceptor(repository))
            .newBuilder().addInterceptor { chain ->
                sentTo = chain.request().url.toString()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }.build()
        client.newCall(Request.Builder().url("http://203.0.113.10:31055/ws/cardTransactionServicesMock").build())
            .execute().close()
        assertEquals("http://127.0.0.1:8099/ws/cardTransactionServicesMock", sentTo)
    }

    @Test
    fun programSwitchChoosesWhichSellScreenPaymentServiceStarts() = withMain { activity ->
        val switch = activity.selectTab(3).row(R.id.commonSettingsRecyclerView, 0)
            .itemView.findViewById<CompoundButton>(R.id.booleanValue)
        // The switch starts unchecked on a fresh install, so the first click turns it on.
        assertFalse(switch.isChecked)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Each call builds a new PaymentService, sends it a sell event for receipt r1 and returns
        // the class of the next activity the application was asked to start.
        fun sellScreen(): String? {
            Robolectric.setupService(PaymentService::class.java)
                .process("evo.v2.receipt.paymentSystem", PaymentSystemSellEvent("r1")) {}
            return shadowOf(app).nextStartedActivity.component?.className
        }
        switch.performClick()
        assertTrue(switch.isChecked)
        // Checked sends the sale to SellActivity; unchecked, after the second click, sends it to
        // NspkSellActivity.
        assertEquals(SellActivity::class.java.name, sellScreen())
        switch.performClick()
        assertEquals(NspkSellActivity::class.java.name, sellScreen())
    }
}
