/*
 * Exercises CancellationRequestRepository over the SH_PREF preferences, and CancellationService
 * reading from the same store. save builds an authorisation for a given code and stores it under a
 * time ageMillis in the past, so entries of any age can be made. The first test covers duplicate
 * saves and first-in order. The second starts the service, polls until it stops itself, then
 * checks the queue and isOldRequest on a younger entry.
 */
package ru.renmevia.socpayment.cancservice

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.UposResponse

/** The queue of unsent NFP cancellations (the NFP sale saves into it, CancellationService sends from it). */
@RunWith(RobolectricTestRunner::class)
class CancellationQueueTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The service started in the second test reads the entries saved through this same preferences
     * file.
     */
    private val prefs = SharedPrefDataSource(app.getSharedPreferences("SH_PREF", Context.MODE_PRIVATE), Gson())
    private val queue = CancellationRequestRepository(prefs)
    // A closed local port: nothing in these tests may reach the addresses written in the code
    private val settings = MerchantSettings("Shop", "M-1", "POI-7", "643", "merchant-key-0001", "http://127.0.0.1:1")

    private fun save(authCode: String, ageMillis: Long) = runBlocking {
        val auth = AuthorisationState(100.0, transactionDateTime = "2024-05-01T10:00:01.000+03:00", transactionId = "tx-$authCode", authCode = authCode)
        // The last argument is the saved time, now minus ageMillis; for example, 25 hours gives an
        // entry a day and an hour old.
        queue.saveCancellationRequest(Basket(totalAmount = 100.0), UposResponse(hash = "card-hash"), auth, settings, System.currentTimeMillis() - ageMillis)
    }

    @Test
    fun savesOncePerAuthorisationAndHandsOutTheFirst() = runBlocking {
        assertTrue(save("111111", 0))
        // Saving the same authorisation again returns false and adds nothing.
        assertFalse(save("111111", 0))
        assertTrue(save("222222", 0))
        // getAndRemoveFirst returns the earliest entry and removes it, leaving only 222222.
        val first = queue.getAndRemoveFirst()!!
        assertEquals(listOf("111111", "tx-111111", "card-hash"), listOf(first.auth.authCode, first.auth.transactionId, first.cardData.identifier))
        assertEquals(1, queue.getCancellations().size)
    }

    @Test
    fun theServiceDropsADayOldEntryUnsentAndStops() {
        prefs.save(SharedPrefDataSource.HOST_URL, settings.hostUrl)
        // Twenty-five hours is past the one-day age the service checks.
        save("333333", TimeUnit.HOURS.toMillis(25))
        val service = Robolectric.buildService(CancellationService::class.java).create().startCommand(0, 1).get()
        // The service works off the test thread, so the test polls for up to 10 seconds until it
        // has stopped itself.
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(25)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(0, runBlocking { queue.getCancellations().size })

        save("444444", TimeUnit.HOURS.toMillis(23))
        // Twenty-three hours is still within the day, so this entry is not old.
        assertFalse(service.isOldRequest(runBlocking { queue.getAndRemoveFirst()!! }))
    }
}
