/*
 * Drives an NSPK refund for a sell receipt through the repositories, reporting every outcome to
 * the UI only through sendEvent. getOriginalTransaction looks up a basket id from the receipt's
 * fiscal data and on success chains into getBasket; getBasketManually enters that step with a
 * typed id. initiateBaskets stores the purchase and cuts the refund basket, sendRefundPreAuth
 * requests pre-authorization and checks the returned certificate counts, and sendConfirmation
 * emits the final event.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.nspk.models.BasketIdState
import ru.renmevia.socpayment.nspk.models.BasketState
import ru.renmevia.socpayment.nspk.models.NspkErrorCode
import ru.renmevia.socpayment.nspk.models.PreAuthState
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.nspk.utils.RefundBasketCutter
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class NspkPaybackViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    @Inject
    lateinit var nspkRepository: NspkRepository

    @Inject
    lateinit var evotorRepository: EvotorRepository

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    /**
     * Set only by initiateBaskets; like the other lateinit fields here, reading it before its step
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var originalBasketPurchase: ReceiptAndItems

    /**
     * Assigned only after a successful basket id answer in getOriginalTransaction;
     * getBasketManually leaves it untouched.
     */
    lateinit var basketIdState: BasketIdState

    lateinit var basketToRefund: Basket

    lateinit var refundingBasket: RefundingBasket

    /**
     * Holds the last successful pre-auth answer, which checkCorrectnessCertificates reads.
     */
    lateinit var refundingPreAuthState: PreAuthState

    fun getOriginalTransaction(sellFiscalReceipt: SellFiscalReceipt) {
        Log.d(TAG, "Start getting original transaction for $sellFiscalReceipt")
        // The receipt's fn, fd and fp are copied and tagged as SELL to identify the original
        // purchase.
        val fiscalData = EvotorFiscalData(
            sellFiscalReceipt.fn,
            sellFiscalReceipt.fd,
            sellFiscalReceipt.fp,
            FiscalType.SELL,
            "1187"
        )
        // Read once and passed on to getBasket, so both chained requests use the same merchant
        // settings.
        val merchantSettings = databaseRepository.getNspkSettings()
        makeJob(
            { nspkRepository.getBasketId(fiscalData, merchantSettings) },
            {
                Log.d(TAG, "basket id is ${it.basketId}")
                // Only the SUCCESSFUL code counts; any other code ends in ErrorBasketIdApiEvent
                // and the basket is never fetched.
                if (it.errorCode == NspkErrorCode.SUCCESSFUL.value) {
                    Log.d(TAG, "Receive successful business answer: $it")
                    sendEvent(SuccessfulBasketIdApiEvent())
                    // Stored before getBasket starts so later steps can read the id state.
                    basketIdState = it
                    getBasket(it, merchantSettings)
                } else {
                    Log.d(TAG, "Receive unsuccessful business answer: ${it.errorDescription}")
                    sendEvent(ErrorBasketIdApiEvent(it.errorDescription!!))
                }
            }
        ) {
            // Handles a failed call, as opposed to a business-level error code.
            Log.d(TAG, "Receive unsuccessful get original transaction answer. Error message: $it")
            sendEvent(ErrorBasketIdApiEvent(it))
        }
    }

    private fun getBasket(basketIdState: BasketIdState, settings: NspkMerchantSettings) {
        makeJob(
            { nspkRepository.getBasket(basketIdState, settings) },
            {
                if (it.errorCode == NspkErrorCode.SUCCESSFUL.value) {
                    Log.d(TAG, "Receive successful business answer: $it")
                    sendEvent(SuccessfulBasketApiEvent(it))
                } else {
                    Log.d(TAG, "Receive unsuccessful business answer: ${it.errorDescription}")
                    sendEvent(ErrorBasketApiEvent(it.errorDescription!!))
                }
            }
        ) { sendEvent(ErrorBasketApiEvent(it)) }
    }

    /**
     * Skips the id lookup: a BasketIdState is built from the given id with the current date text,
     * and the basket is fetched directly.
     */
    fun getBasketManually(basketId: String) {
        val basketIdState = BasketIdState(Date().toString(), basketId = basketId)
        val merchantSettings = databaseRepository.getNspkSettings()
        getBasket(basketIdState, merchantSettings)
    }

    fun initiateBaskets(basketToRefund: Basket, basketState: BasketState, originalBasket: ReceiptAndItems) {
        originalBasketPurchase = originalBasket
        Log.d(TAG, "Basket to refund is $basketToRefund basket state is $basketState")
        refundingBasket = RefundBasketCutter.cut(basketToRefund, basketState)
        Log.d(TAG, "Refunding basket is $refundingBasket")
        this.basketToRefund = basketToRefund
        // Every field is assigned before this launch, so a listener reacting to
        // SuccessfulInitiationOfBasketsApiEvent finds them set.
        viewModelScope.launch(coroutineDispatcherBaseIO) {
            sendEvent(SuccessfulInitiationOfBasketsApiEvent())
        }
    }

    /**
     * Works on the passed basket, not the refundingBasket field.
     */
    fun sendRefundPreAuth(basketToRefund: RefundingBasket, cardData: UposResponse) {
        Log.d(TAG, "Refunding basket is $basketToRefund")
        val merchantSettings = databaseRepository.getNspkSettings()
        makeJob(
            { nspkRepository.refundPreAuth(basketToRefund, cardData, merchantSettings) },
            {
                if (it.errorCode == NspkErrorCode.SUCCESSFUL.value) {
                    Log.d(TAG, "Receive successful business answer: $it")
                    // Must come before checkCorrectnessCertificates, which reads this field;
                    // swapping the lines would throw.
                    refundingPreAuthState = it
                    // A successful code is still reported as an error when the returned
                    // certificate counts disagree with the refund basket.
                    if (checkCorrectnessCertificates(basketToRefund)) {
                        sendEvent(SuccessfulRefundPreAuthApiEvent(it))
                    } else {
                        sendEvent(ErrorRefundPreAuthApiEvent("Ошибка корректности ответа НСПК"))
                    }
                } else {
                    Log.d(TAG, "Receive unsuccessful business answer: ${it.errorDescription}")
                    sendEvent(ErrorRefundPreAuthApiEvent(it.errorDescription!!))
                }
            }
        ) { sendEvent(ErrorRefundPreAuthApiEvent(it)) }
    }

    // Compares each certificated item's refund count with the certificate counts returned for its article number
    private fun checkCorrectnessCertificates(basketToRefund: RefundingBasket): Boolean {
        Log.d(TAG, "Check correctness certificates")
        // Items are matched by position: index 0 is compared with articles numbered 1, index 1
        // with number 2, and so on; the first mismatch returns false.
        basketToRefund.certificatedItems.forEachIndexed { index, item ->
            val itemToRefundCount = item.certCut!!.count
            // Example: articles numbered 1 with certificates of counts 2 and 1 give 3.0; item 0
            // with a certCut count of 3 passes, with 2 it fails. No matching article gives 0.0.
            val itemAnswerCount: Double = refundingPreAuthState.articlesBasket
                .filter { it.number == index + 1 }
                .sumBy { it.certificates.sumBy { it.certCount } }
                .toDouble()
            if (itemAnswerCount neq itemToRefundCount.toDouble()) {
                return false
            }
        }
        return true
    }

    /**
     * Makes no repository call; the launched Job is returned so the caller can wait on or cancel
     * it.
     */
    fun sendConfirmation(): Job {
        return viewModelScope.launch {
            sendEvent(SuccessfulRefundConfirmationApiEvent())
        }
    }

    companion object {
        private const val TAG = "NspkPaybackViewModel"
    }
}
