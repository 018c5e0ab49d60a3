/*
 * Checks the refund arithmetic without the UI or the server. RefundBasketCutter splits a refund
 * basket into certificate items and black-list items using the server's BasketState.
 * NspkRefundingBasketGenerator keeps only those articles whose certificate amount can be composed
 * from the available certificate prices. The two view models then cap each part of a refund by
 * what the stored sale paid and validate a split of one item. The helpers build articles priced
 * 100.00 and basket items whose amount is count × price.
 */
package ru.renmevia.socpayment.nspk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.models.BasketArticleState
import ru.renmevia.socpayment.nspk.models.BasketCertificateState
import ru.renmevia.socpayment.nspk.models.BasketState
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.nspk.payments.NspkRefundingBasketGenerator
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemPaybackViewModel.SplitStatus
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel
import ru.renmevia.socpayment.nspk.utils.RefundBasketCutter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NspkRefundRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each (count, price) pair becomes a certificate with id c<number>-<price>; the article's TRU
     * code is tru-<code>.
     */
    private fun article(number: Int, code: String, vararg certs: Pair<Int, String>) = BasketArticleState(
        number, "tru-$code", code, BigDecimal("100.00"),
        certs.map { (count, price) -> BasketCertificateState("c$number-$price", count, BigDecimal(price)) }
    )

    /**
     * For example, 3 × 100.0 gives an amount of 300.0.
     */
    private fun item(title: String, code: String, count: Float, price: Double) =
        BasketItem(title, code, count = count, unitPrice = price, amount = count * price)

    /** The sale: milk 3 x 100 (200 by two certificates, 100 by card), soap 2 x 30 (50 by card, 10 cash). */
    private val sold = BasketState("now", "0", basketId = "basket-1", articles = listOf(article(1, "A1", 2 to "100.00")))
    private val soldItems = listOf(
        SellItem(1, "A1", "Milk", "tru-A1", true, 10000, 20000, 10000, 0),
        SellItem(1, "S1", "Soap", null, false, 3000, 0, 5000, 1000)
    )

    @Test
    fun cutterSplitsRefundIntoCertificateAndCardItems() {
        val state = BasketState("now", "0", basketId = "basket-1", articles = listOf(
            article(1, "A1", 2 to "100.00"), article(2, "B1", 1 to "50.00"), article(3, "C1", 1 to "0.00")
        ))
        val cut = RefundBasketCutter.cut(
            Basket(mutableListOf(item("Milk", "A1", 3f, 100.0), item("Bread", "B1", 1f, 50.0), item("Soap", "S1", 1f, 30.0),
                item("Tea", "C1", 1f, 20.0)), 400.0),
            state
        )
        // Articles 1 and 2 match milk and bread. Soap has no article, and tea's certificates are
        // 0.00.
        assertEquals(listOf(1, 2), cut.certificatedItemsArticlesNumber)
        val (milk, bread) = cut.certificatedItems
        // two of three milks by certificate, the third back to the card
        assertEquals(listOf(200.0, 100.0), listOf(milk.amountAuth, milk.amountCard))
        // Three milks are split as 2 by certificate and 1 by card.
        assertEquals(listOf(2f, 1f), listOf(milk.certCut!!.count, milk.cardCut!!.count))
        assertEquals("tru-A1", milk.truCode)
        // One 50.00 certificate covers the bread in full, so it gets no card part.
        assertEquals(50.0, bread.amountAuth, 0.0)
        assertNull(bread.cardCut)
        // tea's certificates are worth nothing, so it goes back to the card in full
        assertEquals(listOf("Soap" to 30.0, "Tea" to 20.0), cut.blackListItems.map { it.title to it.amountCard })
        // The certificate total is 200 for the milk plus 50 for the bread.
        assertEquals(250.0, cut.totalCertificateAmount, 0.0)
    }

    @Test
    fun generatorDecomposesCertificateAmountIntoArticles() {
        // one milk sold in two positions, each paid by one certificate; one milk is refunded
        val state = BasketState("now", "0", basketId = "basket-1", articles = listOf(
            article(1, "A1", 1 to "100.00"), article(2, "A1", 1 to "100.00"), article(3, "B1", 1 to "50.00")
        ))
        val milk = item("Milk", "A1", 1f, 100.0).apply { amountAuth = 100.0 }
        val bread = item("Bread", "B1", 1f, 50.0).apply { amountAuth = 40.0 }
        val basket = RefundingBasket("basket-1", mutableListOf(milk, bread), mutableListOf(1, 3),
            totalAmount = BigDecimal("150"), certificateBasketState = state)

        // Milk's 100 equals one 100.00 certificate, so it keeps one article.
        val refund = NspkRefundingBasketGenerator.createRefundingBasket(basket)
        // milk takes one certificate of one article; 40 cannot be made of a 50 certificate, so bread is dropped
        assertEquals(listOf(1), refund.certificatedItemsArticlesNumber)
        assertEquals(listOf(1f), refund.certificatedItems.map { it.certCut!!.count })

        // Prices are in kopecks, and each may be used at most once. 25000 = 10000 + 10000 + 5000
        // and 15000 = 10000 + 5000. 12000 has no such subset, and 30000 would need a third 10000.
        val prices = intArrayOf(10000, 10000, 5000)
        assertTrue(listOf(25000, 20000, 15000, 5000).all { NspkRefundingBasketGenerator.isDecomposable(prices, k = it) })
        assertFalse(listOf(12000, 30000).any { NspkRefundingBasketGenerator.isDecomposable(prices, k = it) })
    }

    @Test
    fun refundScreenCapsEachPartBySale() {
        val vm = NspkPaybackBasketViewModel(app)
        val milk = item("Milk", "A1", 3f, 100.0)
        val soap = item("Soap", "S1", 1f, 30.0)
        vm.basketToRefund.value = Basket(mutableListOf(milk, soap), 330.0)
        vm.refundingBasket.value = RefundBasketCutter.cut(vm.basketToRefund.value!!, sold)
        // The stored sale supplies the caps the recalculation applies.
        vm.originalBasket.value = ReceiptAndItems(SellFiscalReceipt("rrn-1", "basket-1", "1", "2", "3", true), soldItems)

        vm.recalculateRefundBasket()
        val (milkCut, soapCut) = vm.getAllItems()
        // The certificate part is capped by the sale's 20000 and the card part by its 10000.
        assertEquals(listOf(200.0, 100.0, 0.0), listOf(milkCut.amountAuth, milkCut.amountCard, milkCut.amountCash))
        assertEquals(listOf(200.0, 100.0, 0.0), listOf(milkCut.certCut!!.maxValue, milkCut.cardCut!!.maxValue, milkCut.cashCut!!.maxValue))
        // one soap of 30 goes back to the card that paid 50: nothing in cash
        assertEquals(listOf(30.0, 0.0), listOf(soapCut.amountCard, soapCut.amountCash))
        // Totals: certificate 200, card 100 + 30 = 130, cash 0.
        assertEquals(listOf(200.0, 130.0, 0.0), listOf(vm.currentAmountCert.value, vm.currentAmountCard.value, vm.currentAmountCash.value))
    }

    @Test
    fun itemRefundSplitIsCheckedAgainstCapsSumAndCertificates() {
        val vm = NspkBasketItemPaybackViewModel(app)
        // Two certificates of 100.00 in kopecks, so only 100 or 200 can be composed.
        vm.availableCertAmounts = listOf(10000, 10000)
        vm.inflateBasketItem(item("Milk", "A1", 3f, 100.0).apply {
            isInWhiteList = true
            certCut = AmountCut(3f, 100.0, maxValue = 200.0, minValue = 0.0)
            cardCut = AmountCut(1f, 100.0, maxValue = 150.0, minValue = 0.0)
            cashCut = AmountCut(0f, 100.0, maxValue = 0.0, minValue = 0.0)
        })
        // If isAmountValid is derived LiveData, it recomputes only while observed, so without this
        // its value would stay stale.
        vm.isAmountValid.observeForever { }
        fun split(cert: String, card: String, cash: String = "0"): SplitStatus? {
            vm.amountCertString.value = cert; vm.amountCardString.value = card; vm.amountCashString.value = cash
            return vm.isAmountValid.value
        }
        // 250 exceeds the certificate cap of 200, although 250 + 50 sums to 300.
        assertEquals(SplitStatus.INVALID_CERT_AMOUNT, split("250", "50"))
        // 200 exceeds the card cap of 150.
        assertEquals(SplitStatus.INVALID_CARD_AMOUNT, split("100", "200"))
        // Cash is capped at 0, so 50 is rejected.
        assertEquals(SplitStatus.INVALID_CASH_AMOUNT, split("100", "150", "50"))
        // 100 + 150 = 250, which is short of the item's 300.
        assertEquals(SplitStatus.SUM_ERROR, split("100", "150"))
        // 150 + 150 = 300 within the caps, but 150 is not a sum of 100.00 certificates.
        assertEquals(SplitStatus.CERT_AMOUNT_UNDECOMPOSABLE, split("150", "150"))
        assertEquals(SplitStatus.SUM_OK, split("200", "100"))
        vm.saveItemAmounts()
        // Saving copies the accepted split onto the basket item.
        assertEquals(listOf(200.0, 100.0, 0.0), vm.basketItem.let { listOf(it.amountAuth, it.amountCard, it.amountCash) })
    }
}
