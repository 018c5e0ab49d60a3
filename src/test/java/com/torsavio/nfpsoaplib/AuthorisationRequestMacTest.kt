/*
 * Builds one acceptor authorisation request and checks its XML: the envelope, message function,
 * card fields and basket lines. It then checks that the MAC element matches an HMAC recomputed
 * over the request body without AuthntcdData, using the merchant salt as key. A second
 * recomputation with the total raised by one kopeck must give a different MAC, which shows the
 * amount is covered by the MAC.
 */
package com.torsavio.nfpsoaplib

import com.torsavio.nfpsoaplib.model.AuthorisationType
import com.torsavio.nfpsoaplib.model.Basket
import com.torsavio.nfpsoaplib.model.BasketItem
import com.torsavio.nfpsoaplib.model.CardData
import com.torsavio.nfpsoaplib.model.MerchantSettings
import com.torsavio.nfpsoaplib.model.UnitOfMeasure
import com.torsavio.nfpsoaplib.soap.AcceptorAuthorisationRequest
import com.torsavio.nfpsoaplib.util.HashUtil
import com.torsavio.nfpsoaplib.util.SmevTransformSpi
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies Android classes, with a bare Application so that no app setup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorisationRequestMacTest {

    /**
     * Serves both as the merchant setting and as the HMAC key in macOf. Both must match for the
     * MAC comparison to hold.
     */
    private val salt = "merchant-salt"

    /**
     * A single line item whose figures agree: 2 × 50.00 = 100.00, equal to the basket total.
     */
    private fun request() = AcceptorAuthorisationRequest(
        Basket(
            listOf(BasketItem("4600000000017", UnitOfMeasure.PIEC, BigDecimal("2"), BigDecimal("50.00"), BigDecimal("100.00"))),
            BigDecimal("100.00"),
            "643"
        ),
        CardData(AuthorisationType.HASH, "card-hash", "2030-12"),
        MerchantSettings("Shop", "M-1", "POI-7", "5411", salt)
    )

    // The MAC input as the server rebuilds it: the request element without AuthntcdData, through
    // the same transform.
    private fun macOf(requestElement: String): String {
        val out = ByteArrayOutputStream()
        // The regexes use . without DOTALL, so they match only if each element is on one line. The
        // greedy pattern removes everything from the first AuthntcdData start tag to the last end
        // tag.
        SmevTransformSpi().process(requestElement.replace(Regex("<AuthntcdData.*</AuthntcdData>"), "").byteInputStream(), out)
        return HashUtil.sha512HMAC(out.toString("UTF-8"), salt)
    }

    @Test
    fun requestCarriesTheBasketAndTheMacOfItsBody() {
        val xml = request().toXMLString()
        assertTrue(xml.contains("Envelope") && xml.contains("<AccptrAuthstnReq xmlns=\"urn:iso:std:iso:20022:tech:xsd:caaa.001.001.01\">"))
        assertTrue(xml.contains("<MsgFctn>AUTQ</MsgFctn>"))
        // With hash authorisation, the test expects a zero PAN and the card hash in AddtlCardData.
        assertTrue(xml.contains("<PAN>0000000000000000</PAN>") && xml.contains("<AddtlCardData>card-hash</AddtlCardData>"))
        assertTrue(xml.contains("<Pdct><PdctCd>4600000000017</PdctCd><UnitOfMeasr>PIEC</UnitOfMeasr><PdctQty>2</PdctQty><UnitPric>50.00</UnitPric><PdctAmt>100.00</PdctAmt></Pdct>"))

        val element = Regex("<AcceptorAuthorisationRequest.*</AcceptorAuthorisationRequest>").find(xml)!!.value
        val mac = Regex("<MAC>([^<]*)</MAC>").find(xml)!!.groupValues[1]
        // 88 is the Base64 length of 64 bytes: padded to 66 bytes, that is 22 groups of 3 bytes,
        // each written as 4 characters.
        assertEquals(88, mac.length)
        assertEquals(mac, macOf(element))
        // Changing TtlAmt from 100.00 to 100.01 must change the MAC, which proves the total is
        // inside the hashed body.
        assertNotEquals(mac, macOf(element.replace("<TtlAmt>100.00</TtlAmt>", "<TtlAmt>100.01</TtlAmt>")))
    }
}
