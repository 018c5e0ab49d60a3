/*
 * Runs a sale paid partly by certificate and partly by card. onCreate reads the basket id and both
 * amounts from DatabaseRepository, takes the receipt id from the launching intent and opens a
 * payment fragment for the total. After that, events from two shared flows drive the flow: a
 * successful card transaction stores its response and asks NspkViewModel to send a confirmation,
 * and a successful confirmation starts the confirmation service, waits, then builds the receipt
 * text. The amounts, receipt id and card response are fields shared across these handlers, so the
 * card response has to be stored before the confirmation result arrives.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.common.utils.toKopeika
import ru.renmevia.socpayment.common.utils.toRubles
import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper
import ru.renmevia.socpayment.nspk.models.upos.UposPaymentResponse
import ru.renmevia.socpayment.nspk.ui.fragments.PaymentUposFragment
import ru.renmevia.socpayment.nspk.ui.fragments.UposPaymentRequest
import ru.renmevia.socpayment.nspk.ui.fragments.UposPaymentSuccessfulTransaction
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorConfirmationApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulConfirmationApiEvent
import ru.renmevia.socpayment.repositories.NspkRoomRepository
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@AndroidEntryPoint
class NspkSellActivity : Hilt_NspkSellActivity() {
    companion object {
        private const val TAG = "NspkSellActivity"
        /**
         * Milliseconds passed to delay after the confirmation service is started and before the
         * receipt text is built.
         */
        private const val PRINT_DELAY = 2000L
    }

    /**
     * One MessageFragment instance is reused for the progress, success and error states; each
     * handler sets funcLiveData to a lambda that configures it, then navigates to it.
     */
    private val messageFragment = MessageFragment()
    override val containerId: Int = R.id.sell_fragment

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkConfirmationServiceHelper: NspkConfirmationServiceHelper

    @Inject
    lateinit var nspkRoomRepository: NspkRoomRepository

    private val nspkViewModel: NspkViewModel by viewModels()

    /**
     * Amounts in rubles, loaded in onCreate and used for both the payment request and the success
     * title.
     */
    private var amountCard = 0.0
    private var amountCert = 0.0
    private var evotorReceiptId: String? = null
    private var basketId: String = ""
    /**
     * Set only by a successful card transaction; while null, the receipt has no card part.
     */
    private var uposSuccessfulPaymentResponse: UposPaymentResponse? = null

    private fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is SuccessfulConfirmationApiEvent -> {
                // The title gets the combined amount, e.g. cert 300.0 plus card 200.0 gives 500.0.
                messageFragment.funcLiveData.value =
                    {
                        messageFragment.setSuccess(
                            resources.getString(
                                R.string.success_payment_title,
                                amountCert + amountCard,
                            ),
                            "",
                        )
                    }
                navigateTo(messageFragment)
                // Runs in lifecycleScope, so the service start, delay and result are cancelled if
                // the activity is destroyed; the !! on evotorReceiptId throws if onCreate never
                // set it.
                lifecycleScope.launch {
                    val intent = nspkConfirmationServiceHelper.initServiceAndGetIntent(
                        this@NspkSellActivity,
                        evotorReceiptId!!,
                        amountCert,
                        FiscalType.SELL,
                        event.dbReceiptId,
                        basketId,
                    )
                    startService(intent)
                    // Receipt items are looked up by the rrn carried in the confirmation event.
                    val receiptItems = nspkRoomRepository.getItemsByReceiptRrn(event.rrn)
                    delay(PRINT_DELAY)
                    withContext(Dispatchers.Main) {
                        val certReceiptText = createCertReceipt(
                            basketId,
                            basket = filterWhiteListItems(receiptItems),
                            type = FiscalType.SELL,
                        )
                        // The card receipt is appended after the certificate receipt only when a
                        // card response was stored; otherwise the certificate text is used alone.
                        val cardReceiptText = uposSuccessfulPaymentResponse?.let(::createCardReceipt)
                        setSuccessfulPaymentResult(
                            event.rrn,
                            basketId,
                            if (cardReceiptText != null) certReceiptText.plus(cardReceiptText) else certReceiptText,
                        )
                    }
                }
            }

            is ErrorConfirmationApiEvent -> {
                // On a failed confirmation, the message from the event is shown with a button
                // labelled to return to payment.
                messageFragment.funcLiveData.value =
                    {
                        messageFragment.setError(
                            message = event.msg,
                            description = "",
                            buttonText = resources.getString(R.string.return_to_payment),
                        )
                    }
                navigateTo(messageFragment)
            }
        }
    }

    private fun handleUIEvent(event: UIEvent) {
        when (event) {
            is InteractPaymentUIEvent -> setErrorIntegrationResult(event.msg)
            is UposPaymentSuccessfulTransaction -> {
                messageFragment.funcLiveData.value =
                    {
                        messageFragment.setInProgress(
                            getString(R.string.confirm_request_hint),
                            getString(R.string.confirm_request_desc),
                        )
                    }
                // Stored before sendConfirmation so the success handler can later add the card
                // receipt.
                uposSuccessfulPaymentResponse = event.response
                nspkViewModel.sendConfirmation()
                navigateTo(messageFragment)
            }
        }
    }

    /**
     * Builds a basket of only the whitelisted items with a nonzero certificate amount, which is
     * the part paid by certificate.
     */
    private fun filterWhiteListItems(items: ReceiptAndItems): Basket {
        val items =
            items.sellItems
                .filter { it.isInWhiteList && it.certAmount != 0 }
                .map {
                    // count is the certificate share of one unit: certAmount 2500 with unitPrice
                    // 5000 gives 0.5; prices and amounts go through toRubles.
                    BasketItem(
                        title = it.title,
                        code = it.code ?: "",
                        unitPrice = it.unitPrice.toRubles(),
                        count = it.certAmount.toFloat() / it.unitPrice,
                        amount = it.certAmount.toRubles(),
                        amountAuth = it.certAmount.toRubles(),
                        truCode = it.trueCode,
                    )
                }

        // The basket total is the sum of the converted item amounts.
        return Basket(items.toMutableList(), items.sumOf { it.amount })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell)
        messageFragment.applicationContext = applicationContext
        // Both collectors are started before the data is loaded, so events emitted after this
        // point reach the handlers.
        lifecycleScope.launch {
            BaseViewModel.tasksEventSharedFlow.collect {
                handleApiEvent(it)
            }
        }
        lifecycleScope.launch {
            BaseFragment.tasksEventSharedFlow.collect {
                handleUIEvent(it)
            }
        }

        basketId = databaseRepository.getBasketId()
        amountCert = databaseRepository.getNspkCertAmount()
        amountCard = databaseRepository.getNspkCardAMount()
        evotorReceiptId = intent.getStringExtra("RECEIPT_UUID")
        // Without the receipt id, the activity returns an error result and never opens the payment
        // fragment.
        if (evotorReceiptId == null) {
            Log.e(TAG, "Could not get receipt id from evotor. Set error result")
            setErrorIntegrationResult(resources.getString(R.string.error_internal_title))
            return
        }
        // Both amounts are sent as kopeck strings: amount is the total and amountCert is the
        // certificate part, e.g. card 200.0 and cert 300.0 give a total from 500.0.
        navigateTo(
            PaymentUposFragment(
                UposPaymentRequest(
                    amount = (amountCard + amountCert).toKopeika().toString(),
                    amountCert = amountCert.toKopeika().toString(),
                    basketId = basketId,
                ).apply {
                    // The log prints the card-only amount, so it differs from the request's
                    // amount, which is the total.
                    Log.d(TAG, "Upos payment for cert: ${this.amountCert}, card: ${this@NspkSellActivity.amountCard.toKopeika()}")
                },
            ),
        )
    }
}
