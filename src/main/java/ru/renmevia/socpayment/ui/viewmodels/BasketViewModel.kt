/*
 * Splits a basket into certificate-eligible and cash-only items from an authorisation result, lets
 * the certificate, cash and card sums be redistributed, and drives reauthorisation and
 * cancellation through NfpRepository. recalculateBasket builds the AuthorisedBasket published in
 * authorisedBasket and, on its first call, keeps a copy in initialAuthorisedBasket.
 * recalculateBasketWithState rewrites amounts on that same published object, and updateAmounts
 * pushes the per-means totals into three LiveData. cancelLastAuth compares the current items with
 * the kept copy, then skips the request, cancels through acceptCancellation, or sends the
 * cancellation-success event. sendReAuthRequest authorises only items with a certificate part and
 * replaces the kept copy on approval; both network flows run through makeJob and report through
 * sendEvent.
 */
package ru.renmevia.socpayment.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.TransactionResult
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.repositories.NfpRepository
import ru.renmevia.socpayment.utils.ERRORS
import ru.renmevia.socpayment.utils.mapError

@HiltViewModel
class BasketViewModel @Inject constructor(application: Application) : BaseViewModel(application) {
    /**
     * Field-injected lateinit properties are only set after construction, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var databaseRepository: DatabaseRepository
    @Inject
    lateinit var nfpRepository: NfpRepository
    val TAG = BasketViewModel::class.simpleName
    /**
     * Holds the state passed to recalculateBasket or approved by reauthorisation, and is cleared
     * to null after an approved cancellation.
     */
    var currentAuthorisationState: AuthorisationState? = null
    /**
     * Reference copy used by isBasketChanged; it is set only by the first recalculateBasket and
     * replaced only after an approved reauthorisation.
     */
    var initialAuthorisedBasket: AuthorisedBasket? = null

    /**
     * recalculateBasketWithState mutates this same instance in place and reassigns it so that
     * observers are notified.
     */
    val authorisedBasket = MutableLiveData<AuthorisedBasket>()
    /**
     * These three totals change only inside updateAmounts.
     */
    val currentAmountCash = MutableLiveData(0.0)
    val currentAmountCert = MutableLiveData(0.0)
    val currentAmountCard = MutableLiveData(0.0)

    /**
     * Puts authorised items before cash-only ones and returns an empty list when no basket has
     * been published.
     */
    fun getAllItems(): List<BasketItem> {
        val basket = authorisedBasket.value
        val items = arrayListOf(basket?.basketItems.orEmpty(), basket?.blackListItems.orEmpty())
        return items.flatten()
    }

    fun recalculateBasket(basket: Basket, authorisationState: AuthorisationState) {
        currentAuthorisationState = authorisationState
        // The certificate balance, or 0.0 when none is given.
        val certBalance = authorisationState.certBalance ?: 0.0
        val authBasket = AuthorisedBasket()
        val blackList = authorisationState.blackList
        // An item goes to the cash-only list with its whole amount as cash when its code is
        // blacklisted or it has no code; every other item is flagged as whitelisted.
        basket.basketItems.forEach { item ->
            if (blackList?.contains(item.code) == true || !item.isWithCode) {
                val blItem = item.copy()
                blItem.amountCash = item.amount
                authBasket.blackListItems.add(blItem)
            } else {
                val whiteItem = item.copy()
                whiteItem.isInWhiteList = true
                authBasket.basketItems.add(whiteItem)
            }
        }

        // On low balance with several whitelisted items nothing is authorised and all goes to
        // cash. With exactly one item the balance is authorised and the rest is cash, e.g. amount
        // 500 and balance 300 give auth 300 and cash 200. The event is launched in a coroutine, so
        // it is sent asynchronously.
        if (authorisationState.errorCode != null && mapError(authorisationState.errorCode) == ERRORS.LOW_BALANCE) {
            viewModelScope.launch {
                sendEvent(LowBalanceEvent())
            }
            if (authBasket.basketItems.size > 1) {
                authBasket.basketItems.forEach { item ->
                    item.amountAuth = 0.0
                    item.amountCash = item.amount
                }
            } else if (authBasket.basketItems.size == 1) {
                val item = authBasket.basketItems[0]
                item.amountAuth = certBalance
                item.amountCash = item.amount - item.amountAuth
            }
        } else {
            // Without a low-balance error every whitelisted item is authorised in full.
            authBasket.basketItems.forEach { item ->
                item.amountAuth = item.amount
            }
        }
        authBasket.totalAmount = basket.totalAmount
        // Cash-only items never add to the authorised total.
        authBasket.totalAuthorisedAmount = authBasket.basketItems.map { it.amountAuth }.sum()
        authBasket.balance = authorisationState.certBalance ?: 0.0
        // Results other than the four listed leave isAuthorised at its AuthorisedBasket default.
        when (authorisationState.transactionResult) {
            TransactionResult.APPR -> {
                authBasket.isAuthorised = true
            }

            TransactionResult.DECL,
            TransactionResult.TECH,
            TransactionResult.PART -> {
                authBasket.isAuthorised = false
            }

            else -> {}
        }
        authorisedBasket.value = authBasket
        // Items are copied so that later in-place edits by recalculateBasketWithState do not alter
        // the reference used for change detection.
        if (initialAuthorisedBasket == null) {
            initialAuthorisedBasket = AuthorisedBasket(basketItems = authBasket.basketItems.map { it.copy() }.toMutableList())
        }
        updateAmounts()
    }

    /**
     * If recalculateBasket has not run yet, this only logs an error and leaves everything
     * unchanged.
     */
    fun recalculateBasketWithState(recalculationState: RecalculationState) {
        val auth = authorisedBasket.value
        if (auth == null) {
            Log.e(TAG, "Current authorised basket is null")
            return
        }
        var sumCert = recalculationState.sumCert
        var sumCash = recalculationState.sumCash
        var sumCard = recalculationState.sumCard
        // Spread the certificate, cash and card sums over the items in order
        auth.basketItems.forEach { item ->
            item.amountAuth = min(item.amount, sumCert)
            sumCert -= item.amountAuth
            val restAmount = item.amount - item.amountAuth
            item.amountCash = min(restAmount, sumCash)
            sumCash -= item.amountCash
            val restAmount2 = restAmount - item.amountCash
            item.amountCard = min(restAmount2, sumCard)
            sumCard -= item.amountCard
        }
        // Cash-only items never take certificate money and get only the cash and card left over by
        // the whitelisted items.
        auth.blackListItems.forEach { item ->
            item.amountCash = min(item.amount, sumCash)
            sumCash -= item.amountCash
            val restAmount1 = item.amount - item.amountCash
            item.amountCard = min(restAmount1, sumCard)
            sumCard -= item.amountCard
        }
        auth.totalAuthorisedAmount = auth.basketItems.map { it.amountAuth }.sum()
        authorisedBasket.value = auth
        updateAmounts()
    }

    /**
     * Does nothing while no basket is published.
     */
    fun updateAmounts() {
        val result = authorisedBasket.value ?: return
        currentAmountCert.value = result.totalCert()
        currentAmountCard.value = result.totalCard()
        currentAmountCash.value = result.totalCash()
    }

    /**
     * The stored authorisation and the amount it was made for are both read before any decision; a
     * blank transactionId means nothing is left to cancel.
     */
    fun cancelLastAuth() = viewModelScope.launch {
        Log.d(TAG, "Start canceling last authorisation")
        val successfulAuthorisation: AuthorisationState
        val authAmount: Double
        with(databaseRepository) {
            successfulAuthorisation = getLastAuthorisation()
            authAmount = getAuthAmount()
        }
        if (successfulAuthorisation.transactionId.isBlank()) {
            Log.d(TAG, "Successful authorisation not found. Send event to reauthorisate basket")
            sendEvent(LastAuthCancellationSuccessfulApiEvent())
        } else {
            Log.d(TAG, "Found successful authorisation. TransactionId = ${successfulAuthorisation.transactionId}")
            // When no item's split has changed, this reports reauthorisation success without any
            // network request.
            if (!isBasketChanged()) {
                Log.d(TAG, "Basket was not changed. Skip reauthorisation")
                sendEvent(ReAuthRequestSuccessEvent())
                return@launch
            }
            Log.d(TAG, "Basket was changed. Start canceling last authorisation")
            val lastHash = databaseRepository.getHashPan()
            Log.d(TAG, "Get last hash: $lastHash")
            // Without a stored card hash no request can be built, so the error text joins the
            // title and description resources.
            if (lastHash.isBlank()) {
                Log.e(TAG, "Could not send cancellation. Hash from database is null")
                val msg = with(StringBuilder()) {
                    append(getResource(R.string.error_card_data_title, ""))
                    append(getResource(R.string.error_card_data_desc, ""))
                    toString()
                }
                sendEvent(LastAuthCancellationErrorApiEvent(msg))
            } else {
                val uposResponse = UposResponse(hash = lastHash)
                val settings = databaseRepository.getSettings()
                // The cancellation carries the current items but the total saved with the last
                // authorisation, and the job also writes that total into the authorisation before
                // the call.
                val cancellation = Basket(
                    basketItems = authorisedBasket.value!!.basketItems,
                    totalAmount = authAmount
                )
                makeJob(
                    job = {
                        successfulAuthorisation.totalAmount = authAmount
                        nfpRepository.acceptCancellation(cancellation, uposResponse, successfulAuthorisation, settings)
                    },
                    onAnswer = { cancellationResult ->
                        if (cancellationResult.transactionResult == TransactionResult.APPR) {
                            // On approval the in-memory state and the stored authorisation and
                            // amount are cleared before the success event.
                            Log.d(TAG, "Authorisation has been canceled")
                            currentAuthorisationState = null
                            databaseRepository.removeLastAuthorisation()
                            databaseRepository.removeAuthAmount()
                            sendEvent(LastAuthCancellationSuccessfulApiEvent())
                        } else {
                            val trRsl = cancellationResult.transactionResult
                            val errCode = cancellationResult.errorCode
                            Log.e(
                                TAG,
                                "Authorisation has not been canceled. TrRsl = ${trRsl}, ErrorCode = ${errCode}"
                            )
                            // Falls back to the generic unknown-error message when the answer has
                            // none.
                            val msg = cancellationResult.errorMessage ?: ApiError.UNKNOWN.message
                            sendEvent(LastAuthCancellationErrorApiEvent(msg))
                        }
                    },
                    onStart = { sendEvent(LastAuthCancellationStartApiEvent()) },
                    onError = { error ->
                        Log.e(TAG, "Authorisation has not been canceled. Error: $error")
                        sendEvent(LastAuthCancellationErrorApiEvent(error))
                    }
                )

            }
        }
    }

    /**
     * The published basket must exist, because the !! throws otherwise.
     */
    fun sendReAuthRequest() = viewModelScope.launch {
        Log.d(TAG, "Start reauthorisation")
        val basket = authorisedBasket.value!!
        val lastHash = databaseRepository.getHashPan()
        Log.d(TAG, "Get last hash: $lastHash")
        if (lastHash.isBlank()) {
            Log.e(TAG, "Could not send reauthorisation. Hash from database is null")
            val msg = with(StringBuilder()) {
                append(getResource(R.string.error_card_data_title, ""))
                append(getResource(R.string.error_card_data_desc, ""))
                toString()
            }
            sendEvent(ReAuthRequestFailEvent(msg))
        } else {
            val uposResponse = UposResponse(hash = lastHash)
            // Only items passing neq against 0.0 are sent, each with amount replaced by its
            // amountAuth. For example, items authorised at 100 and 0 produce one item of 100 and a
            // total of 100.
            val basketCopy = basket.basketItems.filter {
                it.amountAuth neq 0.0
            }
            val totalAuthorisedAmount = basketCopy.sumOf { it.amountAuth }
            val basketToAuthorise = Basket(
                basketItems = basketCopy.map { it.copy(amount = it.amountAuth) }.toMutableList(),
                totalAmount = totalAuthorisedAmount
            )
            val settings = databaseRepository.getSettings()
            // The full item list is copied before the request, so on approval the new reference
            // matches the split that was sent.
            val sentItems = basket.basketItems.map { it.copy() }.toMutableList()
            makeJob(
                job = {
                    nfpRepository.acceptAuth(
                        basketToAuthorise,
                        uposResponse,
                        settings
                    )
                },
                onAnswer = { authStateAnswer ->
                    if (authStateAnswer.transactionResult == TransactionResult.APPR) {
                        currentAuthorisationState = authStateAnswer
                        initialAuthorisedBasket = AuthorisedBasket(basketItems = sentItems)
                        // Saves the total reported in the answer, which cancelLastAuth later reads
                        // back as the cancellation amount.
                        databaseRepository.saveAuthorisation(
                            authStateAnswer,
                            authStateAnswer.totalAmount
                        )
                        Log.d(TAG, "Successful reathorisation")
                        sendEvent(ReAuthRequestSuccessEvent())
                    } else {
                        // The failure text comes from mapping the answer's error code.
                        val errName = mapError(authStateAnswer.errorCode)
                        Log.e(TAG, "Unsuccessful reauthorisation. Error: ${errName}")
                        sendEvent(ReAuthRequestFailEvent(errName.message))
                    }
                },
                onStart = { sendEvent(ReAuthRequestStartEvent()) },
                onError = { error ->
                    Log.e(TAG, "Unsuccessful reauthorisation. Error: $error")
                    sendEvent(ReAuthRequestFailEvent(error))
                }
            )

        }
    }

    // Compares the current basket with the one saved at the first authorisation, matching items by title
    private fun isBasketChanged(): Boolean {
        Log.d(TAG, "Check whether basket has changed...")
        // Only current items are checked, so an item present only in the reference copy does not
        // count as a change. With duplicate titles the first match is used, and amounts are
        // compared with exact Double equality.
        val currentAuthBasket = authorisedBasket.value!!
        currentAuthBasket.basketItems.forEach { item ->
            val editedItem = initialAuthorisedBasket?.basketItems?.firstOrNull {
                it.title == item.title
            }
            if (editedItem == null) {
                Log.d(TAG, "Missing item: ${item.title}")
                return true
            } else {
                val isSumRemain = editedItem.amountAuth == item.amountAuth
                        && editedItem.amountCash == item.amountCash
                        && editedItem.amountCard == item.amountCard
                if (!isSumRemain) {
                    Log.d(TAG, "At least one item has changed: ${item.title}")
                    return true
                }
            }
        }
        Log.d(TAG, "Nothing has changed")
        return false
    }
}
