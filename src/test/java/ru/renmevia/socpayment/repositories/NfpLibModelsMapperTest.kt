/*
 * Checks NfpLibModelsMapper in both directions between the app's models and the NFP library's. On
 * the way in it maps the basket, the card data and the merchant settings for an authorisation
 * request. On the way out it maps the authorisation answer to the app's state and back again, and
 * an empty batch answer to a technical error. Amounts are Double on the app side and BigDecimal
 * with two decimal places on the library side.
 */
package ru.renmevia.socpayment.repositories

import com.torsavio.nfpsoaplib.model.AuthorisationType
import com.torsavio.nfpsoaplib.model.BatchTransferState
import com.torsavio.nfpsoaplib.model.UnitOfMeasure
import com.torsavio.nfpsoaplib.util.XmlGCUtil
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.Measure
import ru.renmevia.socpayment.common.models.TransactionResult
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.models.BatchTransactionState
import com.torsavio.nfpsoaplib.model.AuthorisationState as NfpAuthorisationState
import com.torsavio.nfpsoaplib.model.TransactionResult as NfpTransactionResult

/** The app's side of the NFP authorisation: what goes into the request and what comes out of the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NfpLibModelsMapperTest {
    /**
     * Name, merchant id, POI id, currency code, salt and URL; the URL points at a port nothing is
     * expected to serve.
     */
    private val settings = MerchantSettings("Shop", "M-1", "POI-7", "643", "salt", "http://127.0.0.1:1")

    @Test
    fun authorisationRequestTakesTheBasketTheCardHashAndTheMerchant() {
        // One line of 2 kg x 50.0 = 100.0, with a basket total of 100.0.
        val basket = NfpLibModelsMapper.toNfpLibBasket(
            Basket(mutableListOf(BasketItem("Milk", "4600000000017", Measure.KILO, 2f, 50.0, 100.0)), 100.0), settings
        )
        val item = basket.basketItems.single()
        // BigDecimal equality compares scale, so the mapper must give "2.00", not "2" or "2.0".
        assertEquals(
            listOf("4600000000017", UnitOfMeasure.KILO, BigDecimal("2.00"), BigDecimal("50.00"), BigDecimal("100.00")),
            listOf(item.code, item.units, item.count, item.unitPrice, item.amount)
        )
        // The currency comes from the merchant settings, not from the basket.
        assertEquals(BigDecimal("100.00") to "643", basket.totalAmount to basket.currency)

        // The card is identified by its hash, not its PAN, and the type says so.
        val card = NfpLibModelsMapper.toNfpLibCardData(UposResponse(pan = "4276********1234", hash = "card-hash"))
        assertEquals(AuthorisationType.HASH to "card-hash", card.authorisationType to card.identifier)

        val merchant = NfpLibModelsMapper.toNfpLibMerchantSettings(settings)
        // The fourth value is not among these settings; the mapper supplies it on its own.
        assertEquals(listOf("Shop", "M-1", "POI-7", "5411"), listOf(merchant.initgPty, merchant.merchantId, merchant.poiId, merchant.mcc))
    }

    @Test
    fun answersMapToTheAppStates() {
        // The same XML date-time value is used for the answer and for the round-trip check.
        val time = XmlGCUtil.StringToXmlGC("2024-05-01T10:00:01.000+03:00")
        val answer = NfpAuthorisationState(BigDecimal("100.00"), NfpTransactionResult.APPR, time, "ref-1", "123456", "0", "643", listOf("4600000000024"))
        // The app state keeps the date-time both as text and as the XML value, and carries the
        // black-listed codes along.
        val auth = NfpLibModelsMapper.fromNfpLibAuthState(answer)
        assertEquals(
            AuthorisationState(
                100.0, TransactionResult.APPR, "2024-05-01T10:00:01.000+03:00", "ref-1", "123456", "0",
                blackList = listOf("4600000000024"), transactionDateTimeInXml = time
            ),
            auth
        )
        // The stored authorisation (date-time as text) goes back into the batch and cancellation requests
        val back = NfpLibModelsMapper.toNfpLibAuthState(auth.copy(transactionDateTimeInXml = null), settings)
        // With the XML value cleared, the mapper rebuilds the date-time from the stored text, and
        // it must equal the original.
        assertEquals(listOf<Any?>(time, "ref-1", "123456", BigDecimal("100.00")), listOf(back.transactionDateTime, back.transactionId, back.authCode, back.totalAmount))

        // No answer from the server: the library's technical error
        assertEquals(
            BatchTransactionState(0f, TransactionResult.TECH, "90001", "Системная ошибка", "90001"),
            NfpLibModelsMapper.fromNfpLibBatchState(BatchTransferState(null as org.ksoap2.serialization.SoapObject?))
        )
    }
}
