/*
 * Runs a payment session for a receipt. It loads the receipt's basket, authorises it against the
 * card data, and then either confirms it with a batch transfer or cancels it, reporting each stage
 * to the UI through sendEvent. An approved authorisation is saved through databaseRepository with
 * its total amount and the card hash, so acceptLastAuth can rebuild resultAnswer, uposResponse and
 * currentBasket after the in-memory state is gone. resultAnswer is the shared authorisation that
 * startAuth sets and that the batch and cancellation paths read through getAnswerState. The
 * expected order is receiveBasket, then sendBasketAuthRequest, then sendBatchRequest or
 * sendCancellationRequest.
 */
package ru.renmevia.socpayment.ui.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.cancservice.CancellationRequestRepository
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.TransactionResult
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.common.utils.eq
import ru.renmevia.socpayment.models.BatchTransactionState
import ru.renmevia.socpayment.models.CancellationState
import ru.renmevia.socpayment.repositories.NfpRepository
import ru.renmevia.socpayment.utils.ERRORS
import ru.renmevia.socpayment.utils.mapError

/**
 * nfpRepository and cancellationRequestRepository are field-injected lateinit properties. Code
 * that builds this view model through the secondary constructor without Hilt must assign them
 * before any request runs, or the first access throws.
 */
@HiltViewModel
class NFPViewModel @Inject constructor(
    private val evotorRepository: EvotorRepository,
    private val databaseRepository: DatabaseRepository,
    application: Application
) : BaseViewModel(application) {

    constructor(
        evotorRepository: EvotorRepository,
        databaseRepository: DatabaseRepository,
        application: Application,
        currentDispatcher: CoroutineDispatcher,
        baseDispatcherIO: CoroutineDispatcher,
        baseDispatcherMain: CoroutineDispatcher
    ) : this(evotorRepository, databaseRepository, application) {
        // A secondary constructor body runs after the primary constructor and all property
        // initializers, so this assignment replaces the Dispatchers.Main default declared below.
        coroutineDispatcher = currentDispatcher
        coroutineDispatcherBaseIO = baseDispatcherIO
        coroutineDispatcherBaseMain = baseDispatcherMain
    }

    @Inject
    lateinit var nfpRepository: NfpRepository
    @Inject
    lateinit var cancellationRequestRepository: CancellationRequestRepository

    /**
     * Set by receiveBasket, or by acceptLastAuth as an empty-item basket; startAuth and
     * acceptLastAuth check isInitialized before relying on it.
     */
    lateinit var currentBasket: Basket
    private var resultAnswer: AuthorisationState? = null

    /**
     * Card data, taken from sendBasketAuthRequest or rebuilt from the stored hash alone in
     * acceptLastAuth; every request path rejects it while it is null.
     */
    private var uposResponse: UposResponse? = null
    val TAG = NFPViewModel::class.simpleName

    /**
     * Must be assigned before receiveBasket runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptId: String

    /**
     * Guards resultAnswer in startAuth, getAnswerState, setAnswerState and
     * saveCancellatoinRequest.
     */
    private val cLock = ReentrantLock()

    /**
     * Only sendBatchRequest and acceptLastAuth launch on this dispatcher; the other launches use
     * viewModelScope's default.
     */
    private var coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main

    companion object {
        private const val TXID = 228
    }

    /**
     * Returns null when the repository has no basket for receiptId; receiveBasket treats that as a
     * failed receipt fetch.
     */
    private fun getEvotorBasket() : Basket? {
        return evotorRepository.getBasketById(receiptId)
    }

    /**
     * Clears the previously stored authorisation and amount before looking at the result, so a
     * declined attempt leaves nothing for basketIsAuthorized or acceptLastAuth to find.
     */
    private suspend fun endAuth(authStateAnswer: AuthorisationState) {
        removeLastTransactionData()
        if (authStateAnswer.transactionResult == TransactionResult.APPR) {
            saveTransactionData(authStateAnswer)
            sendEvent(
                BasketAuthFinishedAPIEvent(
                    "",
                    ""
                )
            )
        } else {
            // BLACK_LIST_NOT_EMPTY and LOW_BALANCE end as a finished event carrying the error
            // name, so they are not treated as failures. Every other code becomes an error event
            // whose title gets the raw error code.
            val error = mapError(authStateAnswer.errorCode)
            when (error) {
                ERRORS.BLACK_LIST_NOT_EMPTY,
                ERRORS.LOW_BALANCE -> sendEvent(
                    BasketAuthFinishedAPIEvent(
                        getResource(R.string.error_dialog_title, ""),
                        error.name
                    )
                )
                else -> sendEvent(
                    BasketAuthErrorAPIEvent(
                        getResource(R.string.error_prefix, "", authStateAnswer.errorCode),
                        error.message
                    )
                )
            }
        }
    }

    private fun removeLastTransactionData() {
        databaseRepository.removeLastAuthorisation()
        databaseRepository.removeAuthAmount()
    }

    /**
     * The authorisation is saved before the hash check, so with a missing hash the authorisation
     * and amount are stored but no hash is, and acceptLastAuth will later stop at its hash check.
     */
    private fun saveTransactionData(authState: AuthorisationState) {
        databaseRepository.saveAuthorisation(authState, authState.totalAmount)
        val currentUposResponse = uposResponse
        if (currentUposResponse?.hash == null) {
            Log.e(TAG, "Could not save successful authorisation, uposResponse is null")
            return
        }
        databaseRepository.saveHashPan(currentUposResponse.hash)
    }

    /**
     * Returns Answer.Error(ApiError.UNKNOWN) without contacting the server when receiveBasket has
     * not set the basket or no card data is present. In each case the UI has already received a
     * matching event.
     */
    private suspend fun startAuth(): Answer<AuthorisationState> {
        if (!this::currentBasket.isInitialized)  {
            sendEvent(
                EvotorReceiptReceivingFailEvent(
                    getResource(R.string.error_internal_title, "")
                )
            )
            return Answer.Error(ApiError.UNKNOWN)
        }
        sendEvent(
            BasketAuthStartedAPIEvent(
                getResource(R.string.auth_basket_message, ""),
                getResource(R.string.progress_dots, "")
            )
        )
        val currentUposResponse = uposResponse
        if (uposResponseIsValid(currentUposResponse)) {
            val settings = databaseRepository.getSettings()
            val ans = nfpRepository.acceptAuth(
                currentBasket,
                currentUposResponse!!,
                settings
            )
            // A non-success answer resets resultAnswer to null, so getAnswerState cannot return an
            // authorisation from an earlier attempt.
            cLock.withLock {
                resultAnswer = if (ans is Answer.Success) ans.data else null
            }
            return ans
        } else {
            sendNotValidUposEvent()
            return Answer.Error(ApiError.UNKNOWN)
        }
    }

    /**
     * Validity here means only non-null; the hash inside may still be null.
     */
    private fun uposResponseIsValid(currentUposResponse: UposResponse?): Boolean {
        return currentUposResponse != null
    }

    private fun basketIsAuthorized(): Boolean {
        // getLastAuthorisation returns an object even when nothing is stored, and a blank
        // transactionId marks that empty state.
        return databaseRepository.getLastAuthorisation().transactionId.isNotBlank()
    }

    /**
     * Marks every item with a blank code as isWithCode = false in place. The returned list holds
     * one Unit per such item and receiveBasket discards it, so the mutation is the only effect.
     */
    private fun setNoCodeProducts(basket: Basket): List<Unit> {
        return basket.basketItems.filter { it.code.isBlank() }.map {
            it.isWithCode = false
        }
    }

    private suspend fun sendNotValidUposEvent() {
        sendEvent(
            BasketAuthErrorAPIEvent(
                getResource(R.string.error_card_data_title, ""),
                getResource(R.string.error_card_data_desc, "")
            )
        )
    }

    /*
    Обработчики событий viewModel
     */

    // Запрос корзины у Эвотора
    fun receiveBasket(): Job {
        // getEvotorBasket is queried three times. The null check and the assignment read
        // separately, so the basket stored is the one returned by the last call.
        return viewModelScope.launch {
            if (getEvotorBasket() == null) {
                sendEvent(
                    EvotorReceiptReceivingFailEvent(
                        getResource(R.string.error_internal_title, "")
                    )
                )
                return@launch
            }
            Log.d(
                TAG,
                "current_basket_: ${getEvotorBasket()!!.basketItems.joinToString { it.title }}"
            )
            currentBasket = getEvotorBasket()!!
            setNoCodeProducts(currentBasket)
        }
    }

    // Запрос авторизации корзины
    fun sendBasketAuthRequest(uposResponse: UposResponse) {
        // Stored before the job starts, because startAuth reads uposResponse rather than taking it
        // as a parameter.
        this.uposResponse = uposResponse
        // startAuth is passed as the request and endAuth as the result handler; onError shows the
        // no-server message.
        makeJob<AuthorisationState>(
            ::startAuth,
            ::endAuth,
            onError = {
                sendEvent(
                    BasketAuthErrorAPIEvent(
                        getResource(R.string.error_no_server_title, ""),
                        getResource(R.string.error_no_server_hint, "")
                    )
                )
            }
        )
    }

    /**
     * Precondition: an authorisation must already be present, from a successful startAuth,
     * setAnswerState or acceptLastAuth. Otherwise the !! throws NullPointerException. The caller
     * gets the stored object itself, not a copy.
     */
    fun getAnswerState(): AuthorisationState {
        val retval: AuthorisationState?
        cLock.withLock {
            retval = resultAnswer
        }
        return retval!!
    }

    fun setAnswerState(state: AuthorisationState?) {
        // A null argument is ignored, so this method cannot clear resultAnswer.
        if (state == null) return
        cLock.withLock {
            resultAnswer = state
        }
    }

    fun sendBatchRequest(): Job {
        return viewModelScope.launch(coroutineDispatcher) {
            val currentUposResponse = uposResponse
            if (!uposResponseIsValid(currentUposResponse)) {
                sendNotValidUposEvent()
                return@launch
            }
            val settings = databaseRepository.getSettings()
            // The stored auth amount overrides the authorisation's totalAmount. For example, an
            // authorisation of 150.0 with a stored amount of 120.0 sends 120.0. Because
            // getAnswerState returns the stored object, resultAnswer keeps 120.0 afterwards.
            val purchaseAmount = databaseRepository.getAuthAmount()
            makeJob<BatchTransactionState>(
                {
                    nfpRepository.acceptBatchTransfer(
                        basket = currentBasket,
                        cardData = currentUposResponse!!,
                        auth = getAnswerState().also { it.totalAmount  = purchaseAmount},
                        settings = settings
                    )
                },
                {
                    // Any result other than APPR gets the generic problem description.
                    // onError's argument is shown as the description.
                    if (it.transactionResult == TransactionResult.APPR) {
                        // The finished event carries the purchase amount read from the database,
                        // not the basket total.
                        sendEvent(
                            BatchRequestFinishedAPIEvent(
                                it,
                                currentUposResponse!!,
                                purchaseAmount
                            )
                        )
                    } else {
                        sendEvent(
                            BatchRequestErrorAPIEvent(
                                getResource(R.string.error_prefix, ""),
                                getResource(R.string.base_problem_desc, "")
                            )
                        )
                    }
                },
                onStart = {
                    sendEvent(
                        BatchRequestStartedAPIEvent(
                            getResource(R.string.payment_progress_title, ""),
                            getResource(R.string.progress_dots, "")
                        )
                    )
                },
                onError = {
                    sendEvent(
                        BatchRequestErrorAPIEvent(
                            getResource(R.string.error_confirm_title, ""),
                            it
                        )
                    )
                }
            )
        }
    }

    /**
     * Rebuilds whichever pieces are missing in the order authorisation, card hash, basket, and
     * stops at the first one that is not stored. Each stop produces its own error event. Pieces
     * already in memory are kept as they are.
     */
    fun acceptLastAuth(): Job {
        return viewModelScope.launch(coroutineDispatcher) {
            if (resultAnswer == null) {
                val curResultAnswer = databaseRepository.getLastAuthorisation()
                Log.d(TAG, "Get last auth: $curResultAnswer")
                // Both the transaction id and the date-time are required, because the batch
                // transfer refers back to the original authorisation.
                if (curResultAnswer.transactionId.isBlank() || 
                    curResultAnswer.transactionDateTime.isBlank()
                ) {
                    Log.e(TAG, "Could not send BatchRequest. Transaction id and datetime is null")
                    sendEvent(
                        BatchRequestErrorAPIEvent(
                            getResource(R.string.internal_error_missing_auth, ""),
                            getResource(R.string.internal_error_missing_auth_desc, "")
                        )
                    )
                    return@launch
                }
                // Written without cLock, unlike the writes in startAuth and setAnswerState.
                resultAnswer = curResultAnswer
            }
            if (uposResponse == null) {
                val hash = databaseRepository.getHashPan()
                Log.d(TAG, "Get last hash: $hash")
                if (hash.isBlank()) {
                    Log.e(TAG, "Could not send BatchRequest. Hash is null")
                    sendEvent(
                        BatchRequestErrorAPIEvent(
                            getResource(R.string.internal_error_missing_card, ""),
                            getResource(R.string.internal_error_missing_card_desc, "")
                        )
                    )
                    return@launch
                }
                uposResponse = UposResponse(hash = hash)
            }
            if (!this@NFPViewModel::currentBasket.isInitialized) {
                val authAmount = databaseRepository.getAuthAmount()
                Log.d(TAG, "Get last amount: $authAmount")
                // A stored amount of 0.0 (compared with eq) counts as no basket, so no batch is
                // attempted for a zero purchase.
                if (authAmount.eq(0.0)) {
                    Log.e(TAG, "Could not send BatchRequest. Auth amount is zero")
                    sendEvent(
                        BatchRequestErrorAPIEvent(
                            getResource(R.string.internal_error_missing_basket, ""),
                            getResource(R.string.internal_error_missing_basket_desc, "")
                        )
                    )
                    return@launch
                }
                // Items are not restored; the basket carries only the stored amount.
                currentBasket = Basket(arrayListOf(),authAmount)
            }
            // Starts a separate job that reads the fields restored above. Its own card-data check
            // passes because uposResponse is now set.
            sendBatchRequest()
        }

    }

    // Запрос на отмену корзины
    fun sendCancellationRequest(): Job {
        return viewModelScope.launch {
            // Checks the persisted authorisation, not resultAnswer, so a successful earlier
            // cancellation, which removes the stored records, makes a repeat attempt fail here.
            if (!basketIsAuthorized()) {
                val errorDesc = getResource(R.string.unauthorized_basket_message, "")
                sendEvent(
                    CancellationErrorAPIEvent(
                        getResource(R.string.error_internal_title, ""),
                        errorDesc
                    )
                )
                return@launch
            }
            val currentUposResponse = uposResponse
            if (!uposResponseIsValid(currentUposResponse)) {
                sendNotValidUposEvent()
                return@launch
            }
            val settings = databaseRepository.getSettings()
            makeJob<CancellationState>(
                {
                    // The cancellation uses an empty-item basket and overrides the authorisation's
                    // totalAmount with the stored amount. getAuthAmount is read separately for the
                    // basket, the authorisation and the log.
                    val answer = nfpRepository.acceptCancellation(
                        basket = Basket(mutableListOf(),databaseRepository.getAuthAmount()),
                        cardData = currentUposResponse!!,
                        auth = getAnswerState().also { it.totalAmount = databaseRepository.getAuthAmount() },
                        settings = settings
                    )
                    Log.d(TAG,"_cancellation_sent_ for money="+databaseRepository.getAuthAmount() )
                    answer
                },
                {
                    if (it.transactionResult == TransactionResult.APPR) {
                        sendEvent(
                            CancellationFinishedAPIEvent(
                                it,
                                cardData = currentUposResponse!!
                            )
                        )
                        // Removing the stored authorisation and amount after approval makes later
                        // basketIsAuthorized checks return false. resultAnswer in memory is left
                        // as is.
                        databaseRepository.removeLastAuthorisation()
                        databaseRepository.removeAuthAmount()
                    } else {
                        sendEvent(
                            CancellationErrorAPIEvent(
                                getResource(R.string.error_prefix, ""),
                                getResource(R.string.base_problem_desc, "")
                            )
                        )
                    }
                },
                onStart = {
                    sendEvent(
                        CancellationStartedAPIEvent(
                            getResource(R.string.payment_progress_title, ""),
                            getResource(R.string.progress_dots, "")
                        )
                    )
                },
                onError = {
                    sendEvent(
                        CancellationErrorAPIEvent(
                            getResource(R.string.error_cancellation_message, ""),
                            it
                        )
                    )
                }
            )
        }
    }

    // Сохранение запроса на отмену
    fun saveCancellatoinRequest(): Job {
        // Hands the cancellation to cancellationRequestRepository instead of nfpRepository. Every
        // early return still sends CancellationSavingFinishedAPIEvent, so the UI gets one
        // finishing event on every path.
        return viewModelScope.launch {
            val lastAuthorisation = databaseRepository.getLastAuthorisation()
            if (lastAuthorisation.transactionId.isBlank()) {
                Log.d(TAG, "Successful authorisation not found")
                sendEvent(CancellationSavingFinishedAPIEvent)
                return@launch
            }
            if (!basketIsAuthorized()) {
                sendEvent(CancellationSavingFinishedAPIEvent)
                return@launch
            }
            val currentUposResponse = uposResponse
            // Without card data nothing is saved, yet the UI still receives the finished event.
            if (!uposResponseIsValid(currentUposResponse)) {
                sendEvent(CancellationSavingFinishedAPIEvent)
                return@launch
            }

            sendEvent(
                CancellationSavingStartedAPIEvent(
                    getResource(R.string.wait_title, ""),
                    getResource(R.string.cancellation_started_message, "")
                )
            )
            val settings = databaseRepository.getSettings()
            // Prefers the in-memory authorisation and falls back to the one stored in the
            // database, for example after the view model was recreated.
            val answerState = cLock.withLock { resultAnswer } ?: lastAuthorisation
            cancellationRequestRepository.saveCancellationRequest(
                Basket(mutableListOf(), databaseRepository.getAuthAmount()),
                currentUposResponse!!,
                answerState,
                settings,
                answerState.transactionDateTimeInXml?.toGregorianCalendar()?.timeInMillis
            )
            // Sent after saveCancellationRequest returns, so the UI leaves its waiting state only
            // once the request has been handed over.
            sendEvent(
                CancellationSavingFinishedAPIEvent
            )
        }
    }
}
