/*
 * Builds an authorised refund basket by splitting each refunded item's amount into certificate,
 * card and cash parts, using the refund request, the original receipt and the basket chosen for
 * refund. refundingBasket, originalBasket and basketToRefund must all be set before
 * recalculateRefundBasket runs. That method writes authorisedBasket and then calls updateAmounts,
 * which copies the basket's certificate, card and cash totals into the three current-amount
 * fields. getAllItems reads the same authorised basket back as one flat list.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal

import javax.inject.Inject

import kotlin.math.max

import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.el
import ru.renmevia.socpayment.common.utils.ge
import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.models.BasketCertificateState
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel
import ru.renmevia.socpayment.utils.toCorrectInt

@HiltViewModel
class NspkPaybackBasketViewModel @Inject constructor(app: Application) : BaseViewModel(app) {
    companion object {
        const val TAG = "NspkPaybackBasketViewModel"
    }
    /**
     * Source refund request; supplies the basket id, certificate state and black-list items.
     */
    val refundingBasket = MutableLiveData<RefundingBasket>()
    /**
     * Original receipt whose sell items give the card and cash amounts, in hundredths, that cap
     * each refund part.
     */
    val originalBasket = MutableLiveData<ReceiptAndItems>()
    /**
     * Items the user chose to refund; recalculateRefundBasket mutates these in place by setting
     * their cuts and amounts.
     */
    val basketToRefund = MutableLiveData<Basket>()
    /**
     * Result of recalculateRefundBasket; stays null until that method has run.
     */
    val authorisedBasket = MutableLiveData<RefundingBasket>()

    /**
     * Totals mirrored from authorisedBasket by updateAmounts; they stay 0.0 until the first
     * recalculation.
     */
    val currentAmountCash = MutableLiveData(0.0)
    val currentAmountCert = MutableLiveData(0.0)
    val currentAmountCard = MutableLiveData(0.0)

    /**
     * Certificated items come first, then black-list items; returns an empty list while no
     * authorised basket exists.
     */
    fun getAllItems(): List<BasketItem> {
        val certItems = authorisedBasket.value?.certificatedItems ?: listOf()
        val blackItems = authorisedBasket.value?.blackListItems ?: listOf()
        return certItems + blackItems
    }

    /**
     * Each of the three inputs is dereferenced with !!, so calling this before all of them are set
     * throws NullPointerException.
     */
    fun recalculateRefundBasket() {
        val refundBasket = refundingBasket.value!!
        val originalBasket = originalBasket.value!!
        val basketToRefund = basketToRefund.value!!

        val authBasket = RefundingBasket(
            refundBasket.basketId,
            certificatedItemsArticlesNumber = refundBasket.certificatedItemsArticlesNumber,
            totalAmount = refundBasket.totalAmount,
            certificateBasketState = refundBasket.certificateBasketState
        )
        //calculate only certificated items
        val certificatedItemsTruCodes = refundBasket.certificateBasketState.articles.mapNotNull { it.truCode }.toSet()
        // Only items whose truCode appears among the certificate articles are processed here; any
        // other item in basketToRefund is left out of the authorised basket.
        for (currentBasketItem in basketToRefund.basketItems) {
            if (currentBasketItem.truCode in certificatedItemsTruCodes) {
                val truCode = currentBasketItem.truCode
                val code = currentBasketItem.code
                // Takes the first receipt line matching both truCode and code, and throws if there
                // is none.
                val basketItemFromDB = originalBasket.sellItems.filter { it.trueCode == truCode && it.code == code }[0]
                //certificates
                val certificates = refundBasket.certificateBasketState.articles.filter { it.truCode == truCode && it.articleCode == code }
                    .map { it.certificates }.fold(listOf<BasketCertificateState>()) { acc, certificateStates -> acc + certificateStates }
                    .sortedByDescending { it.certPrice }
                val itemRefundingCount = currentBasketItem.count!!.toCorrectInt()
                var currentBasketItemCount = itemRefundingCount
                var maxCertAmount = 0.0
                val itemPrice = currentBasketItem.unitPrice!!
                /*
                * В отличие от сертификатов,
                * карта и наличные должны использоваться не более того,
                * что было в оригинальной корзине
                * */
                certificates.forEach {
                    // Certificates are consumed greedily, most expensive first, up to the
                    // remaining unit count. For example, with 3 units and certificates of price
                    // 100 (count 2) and 50 (count 5), this takes 2×100, then 1×50, giving
                    // maxCertAmount 250.0.
                    val certMaxAvailable = if (it.certCount > currentBasketItemCount) currentBasketItemCount else it.certCount
                    maxCertAmount += it.certPrice.multiply(BigDecimal(certMaxAvailable)).toDouble()
                    currentBasketItemCount -= certMaxAvailable

                }
                val minCertAmount = 0.0

                // The part of the item amount that certificates do not cover, to be spread over
                // card and then cash; it is negative if certificates cover more than the amount.
                val remainCardCertAmount = currentBasketItem.amount - maxCertAmount
                // The lower of the refunded line value and the original card payment. For example,
                // 2 units at 150.0 give 300.0, and a stored cardAmount of 20000 gives 200.0, so
                // maxCardAmount is 200.0.
                val maxCardAmount = if (currentBasketItem.count!! * itemPrice >= basketItemFromDB.cardAmount / 100.0) basketItemFromDB.cardAmount / 100.0 else currentBasketItem.count!! * itemPrice
                val cardAmountToShow = if (remainCardCertAmount.el(basketItemFromDB.cardAmount / 100.0)) max(0.0, remainCardCertAmount) else basketItemFromDB.cardAmount / 100.0
                val minCardAmount = 0.0

                val maxCashAmount = if (currentBasketItem.count!! * itemPrice >= basketItemFromDB.cashAmount / 100.0) basketItemFromDB.cashAmount / 100.0 else currentBasketItem.count!! * itemPrice
                // Cash receives only what is left after the card share; when the comparison fails,
                // cash gets 0.0.
                val reminderForCash = if (remainCardCertAmount.ge(cardAmountToShow)) remainCardCertAmount - cardAmountToShow else 0.0
                val cashAmountToShow = if (reminderForCash.el(basketItemFromDB.cashAmount / 100.0)) max(0.0, reminderForCash) else basketItemFromDB.cashAmount / 100.0
                val minCashAmount = 0.0
                Log.d(
                    TAG,
                    "\nAmounts are \n maxCertAmount is $maxCertAmount \n minCertAmount is $minCertAmount" +
                        "\n maxCardAmount is $maxCardAmount \n minCardAmount is $minCardAmount" +
                        " \n maxCashAmount is $maxCashAmount \n minCashAmount is $minCashAmount"
                )


                // The certificate cut uses the refunded count as its quantity, while the card and
                // cash cuts use the ratio of the original line's amount to its original unit
                // price.
                currentBasketItem.certCut = AmountCut(
                    currentBasketItem.count!!,
                    itemPrice,
                    null,
                    null,
                    maxCertAmount,
                    minCertAmount
                )
                currentBasketItem.cardCut = AmountCut(
                    basketItemFromDB.cardAmount.toFloat() / basketItemFromDB.unitPrice,
                    itemPrice,
                    null,
                    null,
                    maxCardAmount,
                    minCardAmount
                )
                currentBasketItem.cashCut = AmountCut(
                    basketItemFromDB.cashAmount.toFloat() / basketItemFromDB.unitPrice,
                    itemPrice,
                    null,
                    null,
                    maxCashAmount,
                    minCashAmount
                )
                // These shown amounts start at their defaults: full certificate coverage, then
                // card, then cash within the receipt limits.
                currentBasketItem.amountAuth = maxCertAmount
                currentBasketItem.amountCard = cardAmountToShow
                currentBasketItem.amountCash = cashAmountToShow
                // A copy is stored, while the item in basketToRefund keeps the same mutated
                // values.
                authBasket.certificatedItems.add(
                    currentBasketItem.copy()
                )

            }
        }
        // Sums amountAuth over certificated items only; black-list items never add to the
        // certificate total.
        authBasket.totalCertificateAmount = authBasket.certificatedItems.fold(0.0) { init, it -> init + it.amountAuth }
        //now calculate black items for refund
        for (refundBlackItem in refundBasket.blackListItems) {
            val code = refundBlackItem.code
            // Matches by code alone and takes the first hit, so it throws if the receipt has no
            // such line.
            val itemPrices = originalBasket.sellItems.filter { it.code == code }[0]
            val maxCardAmount = itemPrices.cardAmount / 100.0
            val minCardAmount = 0.0
            val maxCashAmount = itemPrices.cashAmount / 100.0
            val minCashAmount = 0.0
            Log.d(TAG, "amounts black item are \n maxCardAmount is $maxCardAmount \n maxCashAmount is $maxCashAmount")
            // The card is filled first up to the original card payment, and the remainder goes to
            // cash, capped at the original cash payment.
            val reminderForCash = (refundBlackItem.amount - maxCardAmount)
            refundBlackItem.amountCard = if (reminderForCash.ge(0.0)) maxCardAmount else refundBlackItem.amount
            refundBlackItem.amountCash = if (reminderForCash.el(maxCashAmount)) max(0.0, reminderForCash) else   maxCashAmount
            refundBlackItem.cardCut = AmountCut(
                itemPrices.cardAmount.toFloat() / itemPrices.unitPrice,
                refundBlackItem.unitPrice!!,
                null,
                null, maxCardAmount,
                minCardAmount
            )
            refundBlackItem.cashCut = AmountCut(
                itemPrices.cashAmount.toFloat() / itemPrices.unitPrice,
                refundBlackItem.unitPrice!!,
                null,
                null, maxCashAmount,
                minCashAmount
            )
            // A zero cut, because black-list items can never be refunded to a certificate.
            refundBlackItem.certCut = AmountCut(
                0.0f, 0.0, null, null,
                0.0, 0.0
            )
            authBasket.blackListItems.add(refundBlackItem.copy())
        }
        Log.d(TAG, "Final auth basket is $authBasket")
        // Publishing the basket before updateAmounts means the totals are always read from the
        // basket just built.
        authorisedBasket.value = authBasket

        updateAmounts()
    }

    fun updateAmounts() {
        // Does nothing while no authorised basket has been calculated, so the previous totals
        // stay.
        val refBasket = authorisedBasket.value ?: return
        currentAmountCert.value = refBasket.totalCert()
        currentAmountCard.value = refBasket.totalCard()
        currentAmountCash.value = refBasket.totalCash()
    }
}
