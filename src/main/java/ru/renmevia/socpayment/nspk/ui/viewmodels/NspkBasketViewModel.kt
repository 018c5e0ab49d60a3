/*
 * Splits a payment basket into items covered by pre-authorised certificates and items paid only by
 * cash or card, then publishes the result and running totals as LiveData. recalculateBasket builds
 * a new AuthorisedBasket from the pre-auth state and keeps cash amounts already entered for
 * matching items in the previously published basket. It then stores a snapshot of the items and
 * calls updateAmounts. isBasketChanged compares the published basket's certificate amounts with
 * that snapshot and replaces the snapshot whenever it reports a change. updateAmounts does nothing
 * until authorisedBasket holds a value.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.eq
import ru.renmevia.socpayment.common.utils.ge
import ru.renmevia.socpayment.nspk.models.PreAuthState
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class NspkBasketViewModel @Inject constructor(app: Application) : BaseViewModel(app) {

    companion object {
        const val TAG = "NspkBasketViewModel"
    }

    val authorisedBasket = MutableLiveData<AuthorisedBasket>()

    val currentAmountCash = MutableLiveData<Double>(0.0)
    val currentAmountCert = MutableLiveData<Double>(0.0)
    val currentAmountCard = MutableLiveData<Double>(0.0)

    val isBasketCertItemsChanged = MutableLiveData<Boolean>(false)
    val isButtonDisabled = MutableLiveData<Boolean>(false)

    /**
     * Copy of the item list taken at recalculation; isBasketChanged compares against it and
     * replaces it whenever it returns true.
     */
    var initialAuthorisedBasket : AuthorisedBasket? = null
    var currentPreAuthState: PreAuthState? = null

    /**
     * Writes amountAuth, certCut, amountCash and amountCard onto the items of currentBasket in
     * place, then stores copies in the new basket, so later edits to currentBasket leave the
     * published lists alone.
     */
    fun recalculateBasket(currentBasket: Basket, preAuthState: PreAuthState) {
        currentPreAuthState = preAuthState

        AuthorisedBasket().apply {
            nspkBasketId = preAuthState.basketId
            totalAmount = currentBasket.totalAmount

            val preAuthBasket = preAuthState.articlesBasket

            Log.d(TAG, "current basket $currentBasket preAuthState $preAuthBasket")

            for (basketItem in currentBasket.basketItems) {
                basketItem.amountAuth = 0.0

                val truCode = basketItem.truCode
                val code = basketItem.code

                // One item can match several pre-auth articles; the authorised sum is price times
                // count over every certificate of every match, e.g. 100.00×2 plus 50.00×1 gives
                // 250.00.
                val articles = preAuthBasket
                .filter { it.truCode == truCode && it.articleCode == code }

                var sum = BigDecimal.valueOf(0)
                for (article in articles) {
                    var sumArticle = BigDecimal.valueOf(0)
                    for (cert in article.certificates) {
                        val itemSum = cert.certPrice.multiply(BigDecimal.valueOf(cert.certCount.toLong()))
                        sumArticle= sumArticle.add(itemSum)
                    }
                    sum += sumArticle
                }

                // Items with no certificate value keep amountAuth at 0 and are handled by the
                // second pass.
                if (sum == BigDecimal.ZERO)
                    continue

                basketItem.amountAuth = sum.toDouble()
                // certCut quantity is the authorised sum over the unit price, e.g. 250.0 / 50.0 =
                // 5 units.
                basketItem.certCut = AmountCut((basketItem.amountAuth / basketItem.unitPrice!!).toFloat(), basketItem.unitPrice!!)

                val prevBasketItem: BasketItem? = authorisedBasket.value?.basketItems?.filter { it.truCode == truCode && it.code == code }?.getOrNull(0)

                val prevCashAmount = prevBasketItem?.amountCash

                // Cash entered earlier is kept only if it still fits beside the certificate share,
                // otherwise cash drops to 0 and card takes the rest. With amount 300 and auth 250,
                // earlier cash 30 gives rest 20, cash 30, card 20; earlier cash 80 gives rest -30,
                // cash 0, card 50.
                val rest = basketItem.amount - basketItem.amountAuth - (prevCashAmount ?: 0.0)
                basketItem.amountCash = if (rest.ge(0.0) && prevCashAmount != null) prevCashAmount else 0.0
                basketItem.amountCard = if (rest.ge(0.0)) rest else basketItem.amount - basketItem.amountAuth

                basketItems.add(basketItem.copy())
                Log.d(TAG, "White list: $basketItems")
            }

            // Second pass covers items with no pre-auth article whose truCode is non-empty and
            // matches; non-white-listed ones go to blackListItems and white-listed ones join
            // basketItems with a zero certificate share.
            for (basketItem in currentBasket.basketItems) {
                val foundBlackItems = preAuthState.articlesBasket
                .filter { !it.truCode.isNullOrEmpty() && it.truCode == basketItem.truCode && it.articleCode == basketItem.code}

                if (foundBlackItems.isNullOrEmpty()) {
                    if (!basketItem.isInWhiteList) {
                        // Earlier black-list entries are matched by code alone, unlike
                        // basketItems, which match truCode and code.
                        val prevBasketItem: BasketItem? = authorisedBasket.value?.blackListItems?.filter { it.code == basketItem.code }?.getOrNull(0)
                        val prevCashAmount = prevBasketItem?.amountCash
                        basketItem.amountCash = prevCashAmount ?: 0.0
                        basketItem.amountCard = basketItem.amount - basketItem.amountCash
                        blackListItems.add(basketItem.copy())

                        Log.d(TAG, "$basketItem hasn't got certificate, adding to black list")
                        continue
                    } else if (basketItem.isInWhiteList) {
                        val prevBasketItem: BasketItem? = authorisedBasket.value?.basketItems?.filter { basketItem.truCode == it.truCode &&  it.code == basketItem.code}?.getOrNull(0)
                        val prevCashAmount = prevBasketItem?.amountCash
                        basketItem.amountAuth = 0.0
                        // Unit price falls back from the earlier item to the current one, then to
                        // 0.0.
                        basketItem.certCut = AmountCut(0f, prevBasketItem?.unitPrice ?: basketItem.unitPrice ?: 0.0)
                        basketItem.amountCash = prevCashAmount ?: 0.0
                        basketItem.amountCard = basketItem.amount - basketItem.amountCash
                        basketItems.add(basketItem.copy())
                    }
                }
            }

            Log.d(TAG, "Final black list: $blackListItems")

            // True whenever basketItems has entries, including white-listed items with a zero
            // certificate share.
            isAuthorised = basketItems.isNotEmpty()
            authorisedBasket.value = this

            initialAuthorisedBasket = AuthorisedBasket(
                    basketItems = basketItems.map { it.copy() }.toMutableList()
            )

            // With an empty list, totals are refreshed and both flags become false.
            updateAmounts(listOf())
        }
    }

    fun isBasketChanged(): Boolean {
        Log.d(TAG, "Check whether basket has changed...")

        // Throws if no basket has been published yet.
        val newAuthBasket = authorisedBasket.value!!

        Log.d(TAG, " \n prev basket $initialAuthorisedBasket \n new basket $newAuthBasket")
        for (basketItem in newAuthBasket.basketItems) {
            // Items are matched by title, and a current item missing from the snapshot counts as a
            // change; only items present in the current basket are checked.
            val prevBasketItem = initialAuthorisedBasket?.basketItems?.firstOrNull { it.title == basketItem.title }
            if (prevBasketItem != null) {
                val isSumRemain = prevBasketItem.amountAuth.eq(basketItem.amountAuth)
                if (!isSumRemain) {
                    Log.d(TAG, "At least one item has changed: ${basketItem.title}")
                    initialAuthorisedBasket = AuthorisedBasket(basketItems = newAuthBasket.basketItems.map { it.copy() }.toMutableList())
                    return true
                }
            } else {
                Log.d(TAG, "Missing item: ${basketItem.title}")
                initialAuthorisedBasket = AuthorisedBasket(basketItems = newAuthBasket.basketItems.map { it.copy() }.toMutableList())
                return true
            }
        }

        Log.d(TAG, "Nothing has changed")
        return false
    }

    fun updateAmounts(items: List<NspkBasketItemViewModel>) {
        val currentBasket = authorisedBasket.value ?: return
        currentAmountCert.value = currentBasket.totalCert()
        currentAmountCard.value = currentBasket.totalCard()
        currentAmountCash.value = currentBasket.totalCash()

        // Each item's LiveData must hold a value or this throws.
        isBasketCertItemsChanged.value = items.any { it.isChangedCertAmount.value!! }

        val vmItems = items.filter { it.basketItem.isInWhiteList }
        // Disabled only when at least one white-listed item exists and every such item has a zero
        // certificate amount.
        isButtonDisabled.value = vmItems.isNotEmpty() && vmItems.all { it.isZeroCertAmount.value!! }
    }

    /**
     * Certificate-side items come first, then black-list items; empty when no basket is published.
     */
    fun getAllItems() = (authorisedBasket.value?.basketItems ?: listOf()) + (authorisedBasket.value?.blackListItems ?: listOf())

}
