/*
 * Checks JsonUtil's serialize and deserializeToObject on the NSPK purchase and certificate-list
 * models. Requests are built with apply and serialized. Their requestTime, which is Date(), is
 * checked only by the regex, and the rest by an exact tail. Answers are parsed from fixed strings,
 * read field by field and serialized back to the identical text, which pins field order. The
 * time-zone block shows dates are written and read as UTC whatever the default zone, and finally
 * restores that zone.
 */
package com.torsavio.nspksplib

import com.torsavio.nspksplib.model.ArticlePurchaseRequest
import com.torsavio.nspksplib.model.CertificateListRequest
import com.torsavio.nspksplib.model.CertificateListResponse
import com.torsavio.nspksplib.model.ClientData
import com.torsavio.nspksplib.model.PurchaseRequest
import com.torsavio.nspksplib.model.PurchaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NspkJsonTest {

    /**
     * This matches requestTime written to whole seconds with a Z suffix. Only the shape is
     * checked, since the value is the current time.
     */
    private val time = Regex("\"requestTime\":\"\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ\"")

    /**
     * par is left unset and is expected to appear as "par":null, so nulls are written out.
     */
    private fun card() = ClientData().apply {
        hashPan = "ab12"
        hashAlgorithm = ClientData.HashAlgorithmEnum.SHA256
    }

    @Test
    fun purchaseRoundTrip() {
        val request = PurchaseRequest().apply {
            requestTime = Date()
            cashboxId = "T1"
            clientData = card()
            article = listOf(ArticlePurchaseRequest().apply {
                articleNumber = 1; articleCode = "460"; truCode = "01.02"; count = 2; price = 1250L
            })
        }
        val json = JsonUtil.serialize(request)
        // Passing the json as the assertion message makes a failure show the whole text.
        assertTrue(json, time.containsMatchIn(json))
        // endsWith fixes field order and spelling after requestTime. Counts and prices are written
        // as plain numbers, e.g. price 1250L becomes 1250.
        assertTrue(json, json.endsWith("\"cashboxId\":\"T1\",\"clientData\":{\"hashPan\":\"ab12\"," +
                "\"hashAlgorithm\":\"SHA256\",\"par\":null},\"article\":[{\"articleNumber\":1," +
                "\"articleCode\":\"460\",\"truCode\":\"01.02\",\"count\":2,\"price\":1250}]}"))
        // The text already holds whole seconds, so reading it back and writing it again must give
        // the same string.
        assertEquals(json, JsonUtil.serialize(JsonUtil.deserializeToObject<PurchaseRequest>(json, PurchaseRequest::class.java)))

        val answer = "{\"responseTime\":\"2024-03-01T10:15:30Z\",\"result\":{\"code\":\"0\",\"description\":\"OK\"}," +
                "\"basket\":{\"purchaseBasketId\":\"B-1\",\"totalCertAmount\":2500,\"article\":[{\"articleNumber\":1," +
                "\"truCode\":\"01.02\",\"articleCode\":\"460\",\"certificate\":[{\"certificateId\":\"C-1\"," +
                "\"certCount\":2,\"certMaxPrice\":1500,\"certPrice\":1250}]}]}}"
        // The answer's fields are in the order the model writes them; the final equality check
        // depends on that.
        val response = JsonUtil.deserializeToObject<PurchaseResponse>(answer, PurchaseResponse::class.java)
        assertEquals("0", response.result.code)
        assertEquals("B-1", response.basket.purchaseBasketId)
        // totalCertAmount and certMaxPrice are read as Long, so they compare with 2500L and 1500L.
        assertEquals(2500L, response.basket.totalCertAmount)
        val certificate = response.basket.article[0].certificate[0]
        assertEquals(2, certificate.certCount)
        assertEquals(1500L, certificate.certMaxPrice)
        assertEquals(answer, JsonUtil.serialize(response))

        // the Z means UTC, whatever the machine's zone
        val zone = TimeZone.getDefault()
        // Moscow is ahead of UTC, so a formatter that used the default zone would write a time
        // other than midnight for Date(0).
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try {
            val midnight = JsonUtil.serialize(PurchaseRequest().apply { requestTime = Date(0) })
            assertTrue(midnight, midnight.contains("\"requestTime\":\"1970-01-01T00:00:00Z\""))
            val read = JsonUtil.deserializeToObject<PurchaseResponse>("{\"responseTime\":\"1970-01-01T00:00:00Z\"}", PurchaseResponse::class.java)
            // 1970-01-01T00:00:00Z must read back as epoch millisecond 0.
            assertEquals(0L, read.responseTime.time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun certificateListRoundTrip() {
        val request = CertificateListRequest().apply {
            requestTime = Date()
            cashboxId = "T1"
            clientData = card()
        }
        val json = JsonUtil.serialize(request)
        assertTrue(json, time.containsMatchIn(json))
        assertTrue(json, json.endsWith("\"cashboxId\":\"T1\",\"clientData\":{\"hashPan\":\"ab12\"," +
                "\"hashAlgorithm\":\"SHA256\",\"par\":null}}"))

        // Each tru entry repeats balanceCount, balanceMoney and limitMoney one level down, and
        // both levels must round-trip unchanged.
        val answer = "{\"result\":{\"code\":\"0\",\"description\":\"OK\"},\"certificates\":[{\"id\":\"C-1\"," +
                "\"startDate\":\"2024-01-01T00:00:00Z\",\"expiryDate\":\"2024-12-31T00:00:00Z\",\"balanceCount\":3," +
                "\"balanceMoney\":4500,\"limitMoney\":9000,\"tru\":[{\"truCode\":\"01.02\",\"balanceCount\":3," +
                "\"balanceMoney\":4500,\"limitMoney\":9000}]}]}"
        val response = JsonUtil.deserializeToObject<CertificateListResponse>(answer, CertificateListResponse::class.java)
        val certificate = response.certificates[0]
        assertEquals("C-1", certificate.id)
        assertEquals(4500L, certificate.balanceMoney)
        assertEquals("01.02", certificate.tru[0].truCode)
        assertEquals(9000L, certificate.tru[0].limitMoney)
        assertEquals(answer, JsonUtil.serialize(response))
    }
}
