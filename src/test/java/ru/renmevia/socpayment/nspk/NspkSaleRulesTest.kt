/*
 * Checks four rules of the combined certificate sale against the app's own classes. The goods
 * check marks an item social only when the goods server gives it a TRU code. The pre-auth request
 * keeps only lines with whole counts and sends prices in kopecks. The split dialog accepts only
 * parts that add up to the item, and re-authorised certificate lines add up to the amount kept on
 * certificates. JUnit makes a new instance for each test, so the first test's overwrite of the
 * settings field never reaches the others.
 */
package ru.renmevia.socpayment.nspk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.nspk.mappers.NspkMapper
import ru.renmevia.socpayment.nspk.models.PreAuthArticleState
import ru.renmevia.socpayment.nspk.models.PreAuthCertificateState
import ru.renmevia.socpayment.nspk.payments.NspkAuthBasketGenerator
import ru.renmevia.socpayment.nspk.repositories.NomenclatureRepository
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketItemViewModel.SplitStatus
import ru.renmevia.stubs.servers.GoodsServer

/** The rules the combined sale rests on. */
@RunWith(RobolectricTestRunner::class)
class NspkSaleRulesTest {
    /**
     * Only the first argument matters to these tests: it comes back as the request's cashboxId in
     * the pre-auth test.
     */
    private var settings = NspkMerchantSettings("cashbox-1", "", "", "", "", "", "", "", "", "", "")

    @Test
    fun goodsAreSocialByTheTruCodeTheGoodsServerGives() = runBlocking {
        val goods = GoodsServer()
        // After serve is given the goods server, the merchant settings are read back from the
        // Cashier's preferences, so checkGoods uses whatever those preferences hold.
        Cashier().run { serve(null, goods); settings = prefs.getNspkSettings() }
        // Three cases: a code the server knows, a code it does not know, and an item marked as
        // having no code at all.
        val basket = Basket(mutableListOf(BasketItem("Milk", "1001", amount = 1.0), BasketItem("Soap", "2000", amount = 1.0),
            BasketItem("Bread", "", amount = 1.0, isWithCode = false)))
        // The cast and the !! make a failed or empty check throw, which fails the test before the
        // assertion is reached.
        val checked = (NomenclatureRepository().checkGoods(basket, settings) as Answer.Success).data!!.basketItems
        // The server is stopped before the assertion, so a failing assertion still leaves it
        // stopped.
        goods.stop()
        assertEquals(listOf("Milk 105111000000000100000000000000 true", "Soap null false", "Bread null false"),
            checked.map { "${it.title} ${it.truCode} ${it.isInWhiteList}" })
    }

    @Test
    fun preAuthRequestSendsWholeCountsWithKopeckPrices() {
        // Cheese has the fractional count 1.5 and is missing from the expected articles, so
        // articleNumber counts only the lines kept: D4 becomes number 2, not 3.
        val basket = Basket(mutableListOf(
            BasketItem("Milk", "A1", count = 2f, unitPrice = 19.99, amount = 39.98, truCode = "tru-1"),
            BasketItem("Cheese", "C3", count = 1.5f, unitPrice = 300.0, amount = 450.0, truCode = "tru-2"),
            BasketItem("Meat", "D4", count = 1f, unitPrice = 0.29, amount = 0.29, truCode = "tru-3")))
        // The card answer gives par and hash256 to the request's client data; the cashbox id comes
        // from the settings.
        val request = NspkMapper.mapPurchaseRequest(UposResponse(hash = "h1", hash256 = "h256", par = "par-1"), basket, settings)
        // Prices go out as whole kopecks and counts as integers: 19.99 becomes 1999, 0.29 becomes
        // 29, and 2f becomes 2.
        assertEquals("[{\"articleNumber\":1,\"articleCode\":\"A1\",\"truCode\":\"tru-1\",\"count\":2,\"price\":1999}," +
            "{\"articleNumber\":2,\"articleCode\":\"D4\",\"truCode\":\"tru-3\",\"count\":1,\"price\":29}]", Gson().toJson(request.article))
        // hashPan carries hash256 ("h256"), not hash ("h1").
        assertEquals(listOf("cashbox-1", "par-1", "h256"), listOf(request.cashboxId, request.clientData.par, request.clientData.hashPan))
    }

    @Test
    fun splitDialogAcceptsOnlyPartsAddingUpToTheItem() {
        // The whole 300.0 starts on the certificate (amountAuth), with nothing on card or cash.
        val item = BasketItem("Milk", "A1", count = 3f, unitPrice = 100.0, amount = 300.0, amountAuth = 300.0, isInWhiteList = true)
        val vm = NspkBasketItemViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.inflateBasketItem(item)
        // The test reads isAmountValid through value, so it attaches an observer that does
        // nothing; a LiveData derived from other sources updates only while it has an active
        // observer.
        vm.isAmountValid.observeForever {}
        // Just after inflating, the certificate part is 300 of 300, so the sum is valid.
        assertEquals(SplitStatus.SUM_OK, vm.isAmountValid.value)
        // 150 alone on the certificate leaves 150 of 300 unassigned.
        vm.amountCertString.value = "150"
        assertEquals(SplitStatus.SUM_ERROR, vm.isAmountValid.value)
        vm.amountCardString.value = "100"
        vm.amountCashString.value = "50"
        // 150 + 100 + 50 = 300 matches the item amount again.
        assertEquals(SplitStatus.SUM_OK, vm.isAmountValid.value)

        // Saving writes the three parts back onto the same BasketItem object.
        vm.saveItemAmounts()
        assertEquals(listOf(150.0, 100.0, 50.0), listOf(item.amountAuth, item.amountCard, item.amountCash))
        // Of the 150.0 on certificate, the cut recorded is one unit at 100.0.
        assertEquals(AmountCut(1f, 100.0), item.certCut)
        // The certificate part went down from 300.0 to 150.0, so it counts as changed.
        assertEquals(true, vm.isChangedCertAmount.value)
    }

    @Test
    fun reAuthorisedLinesAddUpToTheAmountKeptOnCertificates() {
        // Builds one line of 3 x 100 = 300 and a pre-auth article with the same TRU and article
        // codes, one certificate per (count, price) pair, with that price as both BigDecimal
        // values. Each resulting line comes back as "count x unitPrice = amountAuth".
        fun lines(amountAuth: Double, vararg certs: Pair<Int, String>) = NspkAuthBasketGenerator.getCustomCertItems(
            listOf(BasketItem("Milk", "A1", count = 3f, unitPrice = 100.0, amount = 300.0, amountAuth = amountAuth, truCode = "tru-1")),
            listOf(PreAuthArticleState(1, "tru-1", "A1", certs.mapIndexed { i, (count, price) ->
                PreAuthCertificateState("c$i", count, BigDecimal(price), BigDecimal(price)) }))
        ).map { "${it.count} x ${it.unitPrice} = ${it.amountAuth}" }
        // less than one certificate's maximum price is one line of that amount, not a whole certificate
        assertEquals(listOf("1.0 x 99.96 = 99.96"), lines(99.96, 2 to "100.00"))
        // the certificates run out: one unit is split off the last line and takes the rest
        assertEquals(listOf("1.0 x 100.0 = 100.0", "1.0 x 150.0 = 150.0"), lines(250.0, 2 to "100.00"))
        // two certificates of one price make one line of both
        assertEquals(listOf("2.0 x 100.0 = 200.0"), lines(200.0, 1 to "100.00", 1 to "100.00"))
        // an article with no certificates gives no lines, as one the pre-auth left out
        assertEquals(emptyList<String>(), lines(100.0))
    }
}
