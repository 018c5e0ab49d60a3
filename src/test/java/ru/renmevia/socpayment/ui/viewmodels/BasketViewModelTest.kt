/*
 * Runs BasketViewModel under Robolectric with an application context and feeds recalculateBasket a
 * basket together with an AuthorisationState answer. It then checks the values the view model
 * exposes afterwards: the certificate and cash totals, the authorised flag, and how the items
 * split between the basket items and the black-list items. The cases cover an approval with a
 * black list and declines with and without a low-balance code.
 */
package ru.renmevia.socpayment.ui.viewmodels

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.TransactionResult

/** How the NFP basket screen splits the basket after the authorisation answer. */
@RunWith(RobolectricTestRunner::class)
class BasketViewModelTest {

    /**
     * An empty code gives isWithCode false, and the first test shows such an item ending up among
     * the cash-paid black-list items.
     */
    private fun item(code: String, amount: Double) =
        BasketItem(title = "item $code", code = code, amount = amount, isWithCode = code.isNotEmpty())

    /** The basket screen's (certificate, cash) totals and its authorised flag after the answer. */
    private fun recalculate(items: List<BasketItem>, answer: AuthorisationState): Triple<Double, Double, Boolean> {
        val vm = BasketViewModel(ApplicationProvider.getApplicationContext())
        // The basket total is the sum of the item amounts, so every case passes a consistent
        // total.
        vm.recalculateBasket(Basket(items.toMutableList(), items.sumOf { it.amount }), answer)
        // The !! operators make the test fail with a NullPointerException if recalculateBasket
        // left any of the three values unset.
        return Triple(vm.currentAmountCert.value!!, vm.currentAmountCash.value!!, vm.authorisedBasket.value!!.isAuthorised)
    }

    /**
     * Between cases only the result, error code, black list and balance vary; the time and
     * transaction id stay fixed.
     */
    private fun answer(result: TransactionResult, errorCode: String? = null, blackList: List<String>? = null, balance: Double? = null) =
        AuthorisationState(
            transactionResult = result, transactionDateTime = "2024-05-01T10:00:01.000+03:00", transactionId = "ref-1",
            errorCode = errorCode, blackList = blackList, certBalance = balance
        )

    @Test
    fun blackListedAndCodelessItemsArePaidInCash_theWhiteListByCertificate() {
        val vm = BasketViewModel(ApplicationProvider.getApplicationContext())
        // A (100) is white-listed and paid by certificate. B (50, black-listed) and the codeless
        // item (30) are paid in cash, 50 + 30 = 80, so the total of 180 splits 100 / 80.
        vm.recalculateBasket(
            Basket(mutableListOf(item("A", 100.0), item("B", 50.0), item("", 30.0)), 180.0),
            answer(TransactionResult.APPR, "0", blackList = listOf("B"))
        )
        val basket = vm.authorisedBasket.value!!
        assertEquals(listOf("A"), basket.basketItems.map { it.code })
        assertTrue(basket.basketItems.single().isInWhiteList)
        assertEquals(listOf("B", ""), basket.blackListItems.map { it.code })
        // getAllItems gives the white-list items first and then the black-list ones, each group in
        // its original order.
        assertEquals(listOf("A", "B", ""), vm.getAllItems().map { it.code })
        assertEquals(Triple(100.0, 80.0, true), Triple(vm.currentAmountCert.value, vm.currentAmountCash.value, basket.isAuthorised))
    }

    /**
     * A single item of 500 with a balance of 300 splits into 300 by certificate and 200 in cash,
     * and the basket still stays unauthorised.
     */
    @Test
    fun lowBalancePutsTheBalanceOnASingleItem_andSeveralItemsAllInCash() {
        // 263 is one of the server's low-balance codes
        assertEquals(Triple(300.0, 200.0, false), recalculate(listOf(item("A", 500.0)), answer(TransactionResult.DECL, "263", balance = 300.0)))
        // With two items, 100 + 50 = 150, the whole sum goes to cash and the certificate gets 0,
        // even though the balance of 300 would cover it.
        assertEquals(Triple(0.0, 150.0, false), recalculate(listOf(item("A", 100.0), item("C", 50.0)), answer(TransactionResult.DECL, "263", balance = 300.0)))
        // A decline with code 214 and no balance also leaves the basket unauthorised.
        assertFalse(recalculate(listOf(item("A", 100.0)), answer(TransactionResult.DECL, "214")).third)
    }
}
