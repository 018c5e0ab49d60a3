/*
 * Hosts the payment flow for one receipt. It reads the receipt id from the launching intent, picks
 * the first screen, then reacts to two event streams, one from fragments and one from view models,
 * by swapping fragments in a single container or by returning a result. The same fragment
 * instances live as long as the activity, and the message screen is set up by handing it a lambda
 * through its funcLiveData. The database repository supplies merchant settings and per-payment
 * data: that data is cleared before a fresh terminal payment, and remaining amounts are saved when
 * a split payment starts. Backing out with an empty back stack asks the NFP view model to save a
 * cancellation request instead of closing.
 */
package ru.renmevia.socpayment.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.cancservice.CancellationService
import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.common.models.TransactionResult
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.payments.PaymentHandler
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.BasketFragment
import ru.renmevia.socpayment.ui.fragment.BasketRecalculateFragment
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.socpayment.ui.fragment.NextPaymentPurposeUIEvent
import ru.renmevia.socpayment.ui.fragment.SberUposFragment
import ru.renmevia.socpayment.ui.fragment.SplitSellFragment
import ru.renmevia.socpayment.ui.fragment.StartPaymentUIEvent
import ru.renmevia.socpayment.ui.fragment.UposSuccessfulTransaction
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel
import ru.renmevia.socpayment.ui.viewmodels.BasketAuthErrorAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.BasketAuthFinishedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.BasketAuthStartedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.BasketViewModel
import ru.renmevia.socpayment.ui.viewmodels.BatchRequestStartedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.CancellationErrorAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.CancellationFinishedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.CancellationSavingFinishedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.CancellationSavingStartedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.CancellationStartedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.EvotorReceiptReceivingFailEvent
import ru.renmevia.socpayment.ui.viewmodels.NFPViewModel
import ru.renmevia.socpayment.ui.viewmodels.ReAuthRequestSuccessEvent

/**
 * Hilt injects databaseRepository during super.onCreate, which onCreate relies on when it builds
 * PaymentHandler.
 */
@AndroidEntryPoint
class PaymentActivity: Hilt_PaymentActivity() {

    companion object {
        private const val TAG = "PaymentActivity"
        /**
         * Pause in milliseconds between showing the cancellation outcome and returning the result,
         * so the message stays visible for two seconds.
         */
        private const val WAIT_DELAY = 2000L
        /**
         * Back stack entry name that onBackPressed pops to; with flag 0 that entry itself is kept.
         */
        const val BACK_STACK_FRAGMENT = "BACK_STACK"

    }

    /**
     * Id of the fragment container in activity_payment, supplied to the superclass through this
     * override.
     */
    override val containerId: Int = R.id.main_fragment

    /**
     * nfpViewModel holds the receipt id and sends basket authorisation; basketViewModel is only
     * read here for its current authorisation state.
     */
    private val nfpViewModel by viewModels<NFPViewModel>()
    private val basketViewModel by viewModels<BasketViewModel>()

    /**
     * Created only after a receipt id is found, so it stays null if onCreate returns early.
     */
    private var paymentsHandler: PaymentHandler? = null

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    private var receiptId: String? = null

    /**
     * Each screen is created once with the activity and reused on every navigation, so state set
     * on it, such as messageFragment's applicationContext, persists across visits.
     */
    private val messageFragment = MessageFragment()
    private val basketFragment = BasketFragment()
    private val uposFragment = SberUposFragment()
    private val recalculateFragment = BasketRecalculateFragment()
    private val splitSellFragment = SplitSellFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)


        this.messageFragment.applicationContext = applicationContext

        // The cancellation service is started on every creation, before the receipt check, so it
        // also runs when the receipt id is missing.
        val intent = Intent(this, CancellationService::class.java)
        startService(intent)

        // Both collectors run only while the activity is resumed. They are launched before the
        // receipt check, so events are still handled on the error path.
        lifecycleScope.launchWhenResumed {
            BaseFragment.tasksEventSharedFlow.collect {
                handleUIEvent(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            BaseViewModel.tasksEventSharedFlow.collect {
                handleApiEvent(it)
            }
        }

        receiptId  = this.intent.getStringExtra("RECEIPT_UUID")
        if (receiptId == null) {
            Log.e(TAG, "Could not get receipt id from evotor. Set error result")
            setErrorIntegrationResult(resources.getString(R.string.error_internal_title))
            return
        }
        // receiptId is a mutable property, so the null check above gives no smart cast and !! is
        // needed here and below.
        nfpViewModel.receiptId = receiptId!!
        paymentsHandler = PaymentHandler(databaseRepository, this)


        // A true result, logged as a partly paid check, resumes at the split screen. The lambda
        // sets an error result with an empty message if PaymentHandler invokes it.
        if (PaymentHandler.checkRemainPayments(this, receiptId!!) {
                setErrorIntegrationResult("")
            }) {
            Log.d(TAG, "The check was partly paid")
            navigateTo(splitSellFragment)
        } else {
            // A fresh payment first deletes the stale authorisation, hashed PAN and amount, then
            // opens the terminal screen. Without complete merchant settings, the message screen
            // shows a settings error instead.
            if (isMerchantSettingSetUp()) {
                clearLastPaymentsData()
                navigateTo(uposFragment)
            } else {
                messageFragment.funcLiveData.value = {
                    this.messageFragment.setSettingsError()
                }
                navigateTo(messageFragment)
            }
        }
    }

    private fun isMerchantSettingSetUp(): Boolean {
        Log.d(TAG, "Check merchant settings")
        // Settings are read from the repository on every call; nothing is cached here.
        val merchantSettings = databaseRepository.getSettings()
        // Counts as set up only when merchant id, terminal id and company name are all
        // filled, so one blank field is enough to fail.
        val isSetUp =
            !(merchantSettings.merchantId.isBlank()
            || merchantSettings.terminalId.isBlank() ||
                    merchantSettings.companyName.isBlank())
        if (!isSetUp) {
            Log.d(TAG, "Missing one of the settings")
        }
        return isSetUp
    }

    /**
     * Called only before a fresh terminal payment and never on the partly paid path, so a split
     * payment keeps its saved data.
     */
    private fun clearLastPaymentsData() {
        Log.d(TAG, "Delete last payments data")
        databaseRepository.removeLastAuthorisation()
        databaseRepository.removeHashPan()
        databaseRepository.removeAuthAmount()
    }

    /**
     * Handling event from ViewModel
     */
    internal fun handleApiEvent(event: ApiEvent) {
        // Start events for basket auth, batch request and cancellation share one in-progress
        // screen. Here navigation happens before the lambda is set, while the error branches set
        // the lambda first.
        when(event) {
            is BasketAuthStartedAPIEvent, is BatchRequestStartedAPIEvent, is CancellationStartedAPIEvent -> {
                navigateTo(messageFragment)
                messageFragment.funcLiveData.value = {
                    this.messageFragment.setInProgress()
                }
            }
            is BasketAuthFinishedAPIEvent -> {
                navigateTo(basketFragment)
            }
            is BasketAuthErrorAPIEvent -> {
                messageFragment.funcLiveData.value = {
                    this.messageFragment.setError(event.message, event.desc, resources.getString(R.string.return_to_payment))
                }
                navigateTo(this.messageFragment)
            }
            is CancellationFinishedAPIEvent -> {
                val message: String
                // Only an APPR transaction result counts as a successful cancellation. Any other
                // result shows the error message with a back button label.
                if (event.cancellationState.transactionResult == TransactionResult.APPR) {
                    message = resources.getString(R.string.success_cancellation_title)
                    messageFragment.funcLiveData.value = {
                        this.messageFragment.setSuccess(message)
                    }
                }
                else {
                    message = resources.getString(R.string.error_cancellation_message)
                    messageFragment.funcLiveData.value = {
                        this.messageFragment.setError(message, "",
                            resources.getString(R.string.back_text)
                        )
                    }
                }
                navigateTo(this.messageFragment)
                // In either case the decline result follows after WAIT_DELAY, 2000 ms after the
                // message is shown. The coroutine is tied to lifecycleScope, so it is dropped if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    delay(WAIT_DELAY)
                    setErrorIntegrationResult(resources.getString(R.string.decline_socpayment_title), false)
                }
            }
            is EvotorReceiptReceivingFailEvent -> {
                // Returns the event's description as the error result.
                setErrorIntegrationResult(event.errorDesc)
            }
            is CancellationErrorAPIEvent -> {
                setErrorIntegrationResult(event.desc)
            }
            is CancellationSavingStartedAPIEvent -> {
                messageFragment.funcLiveData.value = {
                    this.messageFragment.setInProgress(event.message, event.desc)
                }
                navigateTo(this.messageFragment)
            }
            // Matched by equality rather than by type, because this event is a single object. It
            // starts the cancellation service again, then returns an error result labelled with
            // the cancel-payment text.
            CancellationSavingFinishedAPIEvent -> {
                val cancellationIntent = Intent(this, CancellationService::class.java)
                startService(cancellationIntent)
                setErrorIntegrationResult(getString(R.string.cancel_payment_btn))
            }
            is ReAuthRequestSuccessEvent -> {
                // After a successful re-authorisation, passes the basket view model's current
                // authorisation state on to the NFP view model.
                nfpViewModel.setAnswerState(basketViewModel.currentAuthorisationState)
            }
        }
    }
    /**
     * Handling event from fragments
     */
    internal fun handleUIEvent(event: UIEvent) {
        when(event) {
            is ReceiptPrintStartedEvent -> {
                // Passes the fragment's result straight through as the integration result.
                setIntegrationResult(event.result)
            }
            is UposSuccessfulTransaction -> {
                // invokeOnCompletion fires however the basket job ends, including failure or
                // cancellation, so the authorisation request is sent with the terminal response
                // even if receiving the basket did not succeed.
                nfpViewModel.receiveBasket().invokeOnCompletion {
                    nfpViewModel.sendBasketAuthRequest(event.uposResponse)
                }
            }
            is InteractPaymentUIEvent -> {
                setErrorIntegrationResult(event.msg)
            }
            is StartPaymentUIEvent -> {
                startPayment(event.authorisedBasket)
            }
            is RecalculateFragmentOpenedEvent -> {
                // Opens the recalculation screen with navigateTo's second argument set to true, as
                // startPayment does for the split screen.
                navigateTo(recalculateFragment, true)
            }
            is NextPaymentPurposeUIEvent -> {
                // Hands the selected payment purpose back as the delegator result, with null as
                // the second argument, then closes the activity.
                val result = PaymentDelegatorSelectedEventResult(event.paymentPurpose, null)
                setIntegrationResult(result)
                finish()
            }
        }
    }

    private fun startPayment(authBasket: AuthorisedBasket) {
        Log.d(TAG, "Start payment with authorisation")

        // The three totals are stored as the remaining amounts before the split screen opens. They
        // are passed in cash, card, cert order, which differs from the order they are computed in.
        val amountCashTotal = authBasket.totalCash()
        val amountCertTotal = authBasket.totalCert()
        val amountCardTotal = authBasket.totalCard()
        databaseRepository.saveRemainAmounts(amountCashTotal, amountCardTotal, amountCertTotal)
        navigateTo(splitSellFragment, true)
    }

    override fun onBackPressed() {
        // With back stack entries, the default back action pops one, then the stack is popped to
        // the BACK_STACK_FRAGMENT entry. With an empty stack, back never closes the activity; it
        // saves a cancellation request through the NFP view model instead.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            supportFragmentManager.popBackStackImmediate(BACK_STACK_FRAGMENT, 0)
        } else {
            nfpViewModel.saveCancellatoinRequest()

        }
    }
}
