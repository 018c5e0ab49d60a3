/*
 * Runs a payback (refund) of a sale that was paid through this payment system, and returns the
 * outcome to the Evotor cash register as a payment-system or payment-delegator result. On start it
 * either pays out the cash left from an earlier partial payback, or it finds the original sale by
 * its RRN. If no RRN or stored sale is found, it rebuilds the sale from a basket the cashier
 * enters by hand. After that the steps are driven by two shared event flows: UI events from
 * fragments go to handleUIEvent and API events from the view model go to handleApiEvent. These
 * handlers move through the basket request, the hash-PAN screen, basket selection, certificate
 * pre-authorisation, the card refund on the terminal and the final confirmation. Fields filled by
 * earlier events (basket state, refunding basket, terminal responses) are read by later ones, so
 * the events must arrive in that order.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import ru.evotor.framework.core.action.event.receipt.changes.receipt.SetExtra
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.evotor.framework.core.action.event.receipt.payment.system.result.PaymentSystemPaymentErrorResult
import ru.renmevia.socpayment.PaymentService
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.common.utils.eq
import ru.renmevia.socpayment.common.utils.l
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.db.entities.ReceiptAndItems
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.confservice.NspkConfirmationServiceHelper
import ru.renmevia.socpayment.nspk.models.BasketArticleState
import ru.renmevia.socpayment.nspk.models.BasketState
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.nspk.models.upos.UposPaybackResponse
import ru.renmevia.socpayment.nspk.payments.NspkPaybackHandler
import ru.renmevia.socpayment.nspk.payments.NspkRefundingBasketGenerator
import ru.renmevia.socpayment.nspk.ui.fragments.HashPanUposFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkManualPaybackFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkPaybackBasketFragment
import ru.renmevia.socpayment.nspk.ui.fragments.PaybackUposFragment
import ru.renmevia.socpayment.nspk.ui.fragments.StartManualPaybackUIEvent
import ru.renmevia.socpayment.nspk.ui.fragments.StartRefundUIEvent
import ru.renmevia.socpayment.nspk.ui.fragments.UposPayBackSuccessfulTransaction
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorBasketApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorBasketIdApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorRefundConfirmationApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorRefundPreAuthApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulBasketApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulInitiationOfBasketsApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulRefundConfirmationApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulRefundPreAuthApiEvent
import ru.renmevia.socpayment.repositories.NspkRoomRepository
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.socpayment.ui.fragment.SendCancellationDialog
import ru.renmevia.socpayment.ui.fragment.UposSuccessfulTransaction
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

/**
 * Hilt injects the repositories and the helper below before onCreate runs. All screens are
 * fragments shown in containerId through navigateTo.
 */
@AndroidEntryPoint
class NspkPaybackActivity : Hilt_NspkPaybackActivity() {

    companion object {
        const val TAG = "NspkPaybackActivity"

        /**
         * Keys of the JSON extra attached to a combined payback result, read by whoever handles
         * the selected payment purpose.
         */
        const val IS_COMBO_PAYBACK = "IS_COMBO_PAYBACK"
        const val PAYBACK_BASKET_ID = "PAYBACK_BASKET_ID"
        const val PAYBACK_RECEIPT_TEXT = "PAYBACK_RECEIPT_TEXT"
        const val PAYBACK_ORIGINAL_RRN = "PAYBACK_ORIGINAL_RRN"
        /**
         * Pause in milliseconds between the basket success screen and the hash-PAN terminal
         * screen.
         */
        private const val POS_DELAY: Long = 4000
        /**
         * Written into all three fiscal fields of a sale receipt that is rebuilt in manual mode,
         * because that sale has no real fiscal data here.
         */
        private const val PLACEHOLDER_FISCAL_DATA = "-1"
        /**
         * Pause in milliseconds that keeps a success screen visible before the result is set and
         * the activity closes.
         */
        private const val PRINT_DELAY = 2000L
    }

    @Inject
    lateinit var nspkRoomRepository: NspkRoomRepository

    @Inject
    lateinit var evotorRepository: EvotorRepository

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkConfirmationServiceHelper: NspkConfirmationServiceHelper

    /**
     * One shared status screen is reused for progress, success and error; each caller first puts a
     * lambda into funcLiveData that fills it, then calls navigateTo.
     */
    val messageFragment = MessageFragment()
    /**
     * Created in onCreate before any branch uses it to look up cash or certificate-and-card
     * payment purposes.
     */
    private lateinit var paybackHandler: NspkPaybackHandler

    override val containerId: Int = R.id.main_fragment

    /**
     * The current Evotor receipt's basket. It is set in onCreate and then used by manual
     * validation and by basket initiation.
     */
    private lateinit var currentBasketToRefund: Basket
    /**
     * The stored sale record for the RRN. It stays null when none is found, until manual mode
     * creates one.
     */
    private var sellFiscalReceipt: SellFiscalReceipt? = null
    /**
     * Items of the original sale. They must be loaded, in onCreate or in the manual branch's
     * coroutine, before UposSuccessfulTransaction or validateRoomDataBase reads them.
     */
    private lateinit var prevBasketWithItems: ReceiptAndItems
    /**
     * The original sale's payment identifier, or a random UUID when the sale is rebuilt by hand.
     */
    private var rrn: String? = null
    /**
     * Set by UposSuccessfulTransaction; the later certificate pre-authorisation sends it along.
     */
    private lateinit var currentUposResponse: UposResponse
    /**
     * Set by StartRefundUIEvent. Every later step reads its cash, card and certificate totals.
     */
    private lateinit var currentRefundingBasket: RefundingBasket
    /**
     * Set only after a successful pre-authorisation with a stored sale record. When it is null,
     * the refunding basket's own basketId serves as the authorisation id.
     */
    private var currentRefundBasketId: String? = null
    /**
     * Stays null unless the terminal card refund finished; it decides whether card receipt lines
     * are added.
     */
    private var uposPaybackResponse: UposPaybackResponse? = null
    private var evotorReceiptId: String = ""
    /**
     * Set by SuccessfulBasketApiEvent before the hash-PAN step, which passes it to
     * initiateBaskets.
     */
    private lateinit var currentBasketState: BasketState

    private val hashPanUposFragment = HashPanUposFragment()
    private val nspkPaybackBasketFragment = NspkPaybackBasketFragment()
    private val manualPaybackFragment = NspkManualPaybackFragment()

    /**
     * Overwritten in onCreate from the operation type; it chooses between delegator results and
     * payment-system results.
     */
    private var isComboPayback: Boolean = true
    /**
     * True once the original sale can't be found. The next basket answer is then checked and
     * stored as a rebuilt sale.
     */
    private var isManuallyPayback = false

    private val nspkPaybackViewModel: NspkPaybackViewModel by viewModels()

    /**
     * Handles the start of a payback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nspk_payback)
        val operationType = intent.extras?.getString("EXTRA_NAME_OPERATION")
        Log.d(TAG, "Operation type: $operationType")
        // Any operation type other than PAYBACK_COMBO, including a missing one, is treated as a
        // plain payment-system payback.
        isComboPayback = operationType == PaymentService.EventType.PAYBACK_COMBO.value

        val context = applicationContext
        messageFragment.applicationContext = context

        // Both collectors run only while the activity is resumed. The flows sit in companions, so
        // events from any BaseFragment or BaseViewModel arrive here.
        lifecycleScope.launchWhenResumed {
            BaseFragment.tasksEventSharedFlow.collect { handleUIEvent(it) }
        }

        lifecycleScope.launchWhenResumed {
            BaseViewModel.tasksEventSharedFlow.collect { handleApiEvent(it) }
        }

        // Checks whether this receipt has already been partly paid back
        evotorReceiptId = getCurrentReceiptId()
        // The payback handler must exist before checkRemainPaybacks, because the cash branch uses
        // it right away.
        paybackHandler = NspkPaybackHandler(packageManager, databaseRepository)
        // A true answer means this receipt already had a partial payback, so only the stored cash
        // remainder is paid out. The onError callback shows the generic payback error screen.
        if (NspkPaybackHandler.checkRemainPaybacks(this, evotorReceiptId, onError = {
                messageFragment.funcLiveData.value =
                    { messageFragment.setError(this.getString(R.string.payback_error_message), this.getString(R.string.payback_error_description), this.getString(R.string.return_btn_basket)) }
                navigateTo(messageFragment)
            })
        ) {
            // Takes the element at index 1 of the stored remaining amounts as the cash to hand
            // out.
            val cashAmountRemainToBePaid = databaseRepository.getPaybackRemainAmounts()[1]
            Log.d(TAG, "There was payback before. Start refund with cash $cashAmountRemainToBePaid")
            // A zero remainder leaves nothing to pay out, so the flow stops on an error screen
            // without setting a result.
            if (cashAmountRemainToBePaid.eq(0.0)) {
                Log.e(TAG, "Cash amount is zero")
                messageFragment.funcLiveData.value =
                    { messageFragment.setError(this.getString(R.string.cash_payback_error_message), this.getString(R.string.cash_payback_error_description), this.getString(R.string.return_btn_basket)) }
                navigateTo(messageFragment)
                return
            }

            // A null purpose means no cash payment option was found to pay the remainder through.
            val cashPaybackPurpose = paybackHandler.paybackWithCash(cashAmountRemainToBePaid)
            if (cashPaybackPurpose == null) {
                Log.e(TAG, "Could not find cash payment purpose")
                messageFragment.funcLiveData.value =
                    { messageFragment.setError(this.getString(R.string.cash_payback_error_message), this.getString(R.string.cash_payback_error_description), this.getString(R.string.return_btn_basket)) }
                navigateTo(messageFragment)
                return
            } else {
                messageFragment.funcLiveData.value =
                    { messageFragment.setSuccess(this.getString(R.string.cash_payback_message), this.getString(R.string.cash_payback_description, cashAmountRemainToBePaid)) }
                navigateTo(messageFragment)
                // The result is set after PRINT_DELAY so the success screen stays visible;
                // finish() follows the result.
                lifecycleScope.launch {
                    delay(PRINT_DELAY)
                    // A payment-system payback takes a payment-system result: it declines with the cash to hand out
                    if (isComboPayback) setIntegrationResult(PaymentDelegatorSelectedEventResult(cashPaybackPurpose, null))
                    else setIntegrationResult(PaymentSystemPaymentErrorResult(getString(R.string.cash_payback_description, cashAmountRemainToBePaid)))
                    finish()
                }
            }
        } else {
            // Without a basket for the receipt nothing can be refunded, so a cancellation result
            // is returned and the activity closes.
            currentBasketToRefund = evotorRepository.getBasketById(evotorReceiptId)
                ?: run {
                    Log.e(
                        TAG,
                        "Could not get current basket to refund. Basket is null for receipt uuid: $evotorReceiptId"
                    )
                    successCallbackBackDialog(resources.getString(R.string.error_internal_title))
                    return
                }

            rrn = getRrn(evotorReceiptId)
            // An empty or missing identifier sends the cashier to enter the basket by hand.
            if (rrn.isNullOrEmpty()) {
                Log.w(TAG, "Could not get original transaction. Rrn is null or empty")
                isManuallyPayback = true
                navigateTo(manualPaybackFragment)
            } else {
                Log.d(TAG, "Saves rrn with evotor receipt id: $evotorReceiptId, $rrn")
                // The receipt-to-RRN link is stored before the sale lookup, so it is kept even if
                // no stored sale turns up.
                databaseRepository.saveRrn(evotorReceiptId, rrn!!)
                lifecycleScope.launch {
                    // Room access runs inside the coroutine; the branches below must wait for it.
                    sellFiscalReceipt = nspkRoomRepository.getFiscalReceiptByRrn(rrn!!)
                    sellFiscalReceipt?.let {
                        Log.d(TAG, "Get sell fiscal receipt: $it")
                        prevBasketWithItems = nspkRoomRepository.getItemsByReceiptRrn(rrn!!)
                        Log.d(TAG, "prev basket is $prevBasketWithItems")
                        messageFragment.funcLiveData.value =
                            { messageFragment.setInProgress(getString(R.string.basket_request_hint), getString(R.string.basket_request_desc)) }
                        // Requests the basket state of the original transaction; handleApiEvent
                        // takes up the basket events that come back.
                        nspkPaybackViewModel.getOriginalTransaction(it)
                        navigateTo(messageFragment)
                    } ?: run {
                        Log.w(TAG, "Could not get original transaction. There is no original sell receipt by rrn: $rrn")
                        isManuallyPayback = true
                        navigateTo(manualPaybackFragment)
                    }
                }
            }
        }
    }

    /**
     * Walks from the current receipt to its base (sale) receipt, then to the payment made through
     * this application's payment system, and returns that payment's identifier. Each missing link
     * is logged and gives null.
     */
    private fun getRrn(currentReceiptId: String): String? {
        val currentReceipt = evotorRepository.getReceiptById(currentReceiptId) ?: run {
            Log.e(TAG, "Error while getting rrn: current receipt is null. ReceiptId: $currentReceiptId")
            return null
        }
        val baseReceipt = evotorRepository.getBaseReceiptForReceipt(currentReceipt) ?: run {
            Log.e(TAG, "Error while getting rrn: base receipt is null. BaseReceiptId: ${currentReceipt.header.baseReceiptUuid}")
            return null
        }
        // The payment is matched by payment system id; only the first match is used.
        val recentPayment = baseReceipt.payments.find { payment ->
            payment.paymentPerformer.paymentSystem?.paymentSystemId == "ru.renmevia.socpayment"
        } ?: run {
            Log.e(TAG, "Error while getting rrn: certificate payment is null. Payments: ${baseReceipt.payments}.")
            return null
        }
        return recentPayment.identifier
    }

    /**
     * Reads the receipt UUID from the intent extra. When it is missing, it sets a cancellation
     * result, finishes, and still returns an empty string to its caller.
     */
    private fun getCurrentReceiptId(): String {
        val receiptUuid = intent.getStringExtra("RECEIPT_UUID")
        receiptUuid?.let {
            return receiptUuid
        } ?: run {
            Log.e(TAG, "Could not get receipt id from evotor. Set error result")
            successCallbackBackDialog(resources.getString(R.string.error_internal_title))
            return ""
        }
    }

    /**
     * Moves the payback forward on fragment events. Each branch relies on fields set by earlier
     * API events, such as currentBasketState and prevBasketWithItems.
     */
    fun handleUIEvent(event: UIEvent) {
        when (event) {
            is UposSuccessfulTransaction -> {
                // The hash-PAN terminal answer is kept for the certificate pre-authorisation that
                // comes after basket selection.
                currentUposResponse = event.uposResponse
                messageFragment.funcLiveData.value =
                    { messageFragment.setInProgress(this.getString(R.string.refund_request_hint), this.getString(R.string.refund_request_desc)) }
                // Combines the Evotor basket, the basket state and the original sale items; a
                // SuccessfulInitiationOfBasketsApiEvent then opens the basket fragment.
                nspkPaybackViewModel.initiateBaskets(currentBasketToRefund, currentBasketState, prevBasketWithItems)
                navigateTo(messageFragment)
            }
            is StartRefundUIEvent -> {
                // The cashier's chosen refund split; validateRoomDataBase and the result builder
                // read it later.
                currentRefundingBasket = event.refundingBasket
                Log.d(TAG, "currentRefundingBasket $currentRefundingBasket")
                messageFragment.funcLiveData.value =
                    { messageFragment.setInProgress(this.getString(R.string.refund_request_hint), this.getString(R.string.refund_request_desc)) }
                // There are three routes. With certificate items and a non-zero certificate total,
                // a pre-authorisation comes first and then the card step. With only a non-zero
                // card total, the terminal refund starts at once without an authorisation id. With
                // neither, only confirmation is sent and the cash part is settled when it
                // succeeds.
                if (currentRefundingBasket.certificatedItems.isNotEmpty() && currentRefundingBasket.totalCert()
                        .neq(0.0)
                ) {
                    Log.d(TAG, "Payback basket has items from certificate")
                    val basketToRefund =
                        NspkRefundingBasketGenerator.createRefundingBasket(currentRefundingBasket)
                    nspkPaybackViewModel.sendRefundPreAuth(basketToRefund, currentUposResponse)
                    navigateTo(messageFragment)
                } else if (currentRefundingBasket.totalCard().neq(0.0)) {
                    Log.d(
                        TAG,
                        "Empty list of cert items, but sum by card = ${currentRefundingBasket.totalCard()}. Start refunding"
                    )
                    navigateTo(PaybackUposFragment(currentRefundingBasket))
                } else {
                    Log.d(TAG, "Sum by cert and card is zero. Start payback with cash")
                    nspkPaybackViewModel.sendConfirmation()
                }
            }
            is UposPayBackSuccessfulTransaction -> {
                messageFragment.funcLiveData.value =
                    { messageFragment.setInProgress(this.getString(R.string.confirmation_refund_hint), "") }
                // Kept so the card receipt lines can be added to the receipt text later.
                uposPaybackResponse = event.response
                // The stored sale items are updated before sendConfirmation, so the amounts to
                // refund are saved even if confirmation then fails.
                lifecycleScope.launch {
                    // The refund is marked on the sale items before the result is handed back
                    validateRoomDataBase()
                    nspkPaybackViewModel.sendConfirmation()
                }
                navigateTo(messageFragment)
            }

            is InteractPaymentUIEvent -> {
                // Uses the same cancellation dialog as the back button.
                onBackPressed()
            }

            is StartManualPaybackUIEvent -> {
                messageFragment.funcLiveData.value = {
                    messageFragment.setInProgress(
                        getString(R.string.basket_request_hint),
                        getString(R.string.basket_request_desc)
                    )
                }
                navigateTo(messageFragment)
                // The status screen is set before the request, so the basket answer always finds
                // it showing.
                nspkPaybackViewModel.getBasketManually(event.basketId)
            }
        }
    }

    /**
     * Amounts are stored in hundredths as Int, so 12.5 becomes 1250, rounded to the nearest
     * hundredth.
     */
    private suspend fun validateRoomDataBase() {
        val cashAmount = currentRefundingBasket.totalCash()
        val cardAmount = currentRefundingBasket.totalCard()
        val certAmount = currentRefundingBasket.totalCert()
        Log.d(TAG, "Saves amount to payback: $cashAmount, $cardAmount, $certAmount")
        databaseRepository.savePaybackRemainAmounts(cashAmount, cardAmount, certAmount)

        currentRefundingBasket.certificatedItems.forEach {
            Log.d(TAG, "basket item certificated to refund is $it")
            // Certificate items are matched by both TRU code and item code, and all three amounts
            // are written, for example 3.456 becomes 346.
            val items =
                prevBasketWithItems.sellItems.filter { dbItem -> it.truCode == dbItem.trueCode && it.code == dbItem.code }
            items[0].certAmountToRefund =
                (it.amountAuth * 100).roundToInt() // умножаю на 100, чтобы использовать вместо Double целые числа
            items[0].cardAmountToRefund = (it.amountCard * 100).roundToInt()
            items[0].cashAmountToRefund = (it.amountCash * 100).roundToInt()
            nspkRoomRepository.updateSellItem(items[0])
        }

        currentRefundingBasket.blackListItems.forEach {
            Log.d(TAG, "basket item black to refund is $it")
            // Black-list items are matched by code alone and get only their card and cash amounts;
            // their certificate amount is left as it was.
            val items = prevBasketWithItems.sellItems.filter { dbItem -> it.code == dbItem.code }
            items[0].cardAmountToRefund =
                (it.amountCard * 100).roundToInt() // умножаю на 100, чтобы использовать вместо Double целые числа
            items[0].cashAmountToRefund = (it.amountCash * 100).roundToInt()
            nspkRoomRepository.updateSellItem(items[0])
        }
    }

    /**
     * Handles view-model answers. Success events move to the next screen, and error events show
     * the server message on the status screen with a return button.
     */
    fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is SuccessfulBasketApiEvent -> {
                // Stored for the hash-PAN step, which passes it to initiateBaskets.
                currentBasketState = event.basketState
                messageFragment.funcLiveData.value =
                    { messageFragment.setSuccess(this.getString(R.string.basket_request_success_hint), this.getString(R.string.basket_request_success_desc)) }
                navigateTo(messageFragment)
                if (isManuallyPayback) {
                    // In manual mode the entered basket must agree with the server's articles
                    // before a sale record is built from them.
                    if (validateManualBasket(currentBasketToRefund.basketItems, currentBasketState.articles)) {
                        rrn = UUID.randomUUID().toString()
                        // The random UUID stands in as the RRN of the rebuilt sale, so later
                        // lookups by RRN find it.
                        sellFiscalReceipt = SellFiscalReceipt(rrn!!, event.basketState.basketId!!, PLACEHOLDER_FISCAL_DATA, PLACEHOLDER_FISCAL_DATA, PLACEHOLDER_FISCAL_DATA, true)
                        lifecycleScope.launch {
                            // The saved receipt's row id is written back so the items and later
                            // updates refer to it.
                            val sellReceiptId = nspkRoomRepository.saveFiscalReceipt(sellFiscalReceipt!!)
                            sellFiscalReceipt!!.id = sellReceiptId
                            val items = mutableListOf<SellItem>()
                            for (article in event.basketState.articles) {
                                // Amounts are turned into hundredths with
                                // movePointRight(2).toInt(). A price of 12.34 gives 1234, and two
                                // certificates at 50.25 give 10050. A missing price becomes 0.
                                val sellItem = SellItem(
                                    sellReceiptId,
                                    article.articleCode, "",
                                    article.truCode, true,
                                    article.price?.movePointRight(2)?.toInt() ?: 0,
                                    article.certificates.sumOf { it.certPrice.multiply(it.certCount.toBigDecimal()) }.movePointRight(2).toInt(),
                                    0, 0
                                )
                                items.add(sellItem)
                            }
                            nspkRoomRepository.saveSellItems(items)
                            databaseRepository.saveRrn(evotorReceiptId, rrn!!)
                            // Reloading gives prevBasketWithItems the stored form of the items
                            // just saved.
                            prevBasketWithItems = nspkRoomRepository.getItemsByReceiptRrn(rrn!!)
                        }
                    } else {
                        messageFragment.funcLiveData.value =
                            { messageFragment.setError(this.getString(R.string.payback_error_message), this.getString(R.string.manual_payback_error_desc), this.getString(R.string.cancel_payment_btn)) }
                        navigateTo(messageFragment)
                        // Returning here skips the hash-PAN step, so the flow stays on the error
                        // screen.
                        return
                    }
                }
                // The delay keeps the success screen visible before the terminal step starts.
                lifecycleScope.launch {
                    delay(POS_DELAY)
                    navigateTo(hashPanUposFragment)
                }
            }
            is ErrorBasketIdApiEvent -> {
                messageFragment.funcLiveData.value =
                    { messageFragment.setError(this.getString(R.string.basket_request_error_hint), event.msg, this.getString(R.string.return_btn_basket)) }
                navigateTo(messageFragment)
            }
            is ErrorBasketApiEvent -> {
                messageFragment.funcLiveData.value =
                    { messageFragment.setError(this.getString(R.string.basket_request_error_hint), event.msg, this.getString(R.string.return_btn_basket)) }
                navigateTo(messageFragment)
            }
            is SuccessfulInitiationOfBasketsApiEvent -> {
                navigateTo(nspkPaybackBasketFragment)
            }
            is SuccessfulRefundPreAuthApiEvent -> {
                // The basket id in the pre-authorisation answer is then used as the authorisation
                // id for the terminal refund and the receipt text.
                val authorisationId = event.refundPreAuthState.basketId
                // Saving the id and setting currentRefundBasketId run in a coroutine. The
                // navigation below does not wait for them.
                lifecycleScope.launch {
                    sellFiscalReceipt?.let {
                        it.refundBasketId = authorisationId
                        nspkRoomRepository.updateReceipt(it)
                        currentRefundBasketId = authorisationId
                    } ?: run {
                        Log.e(TAG, "Current sell fiscal is null")
                    }
                }
                navigateTo(PaybackUposFragment(currentRefundingBasket, authorisationId))
            }
            is ErrorRefundPreAuthApiEvent -> {
                messageFragment.funcLiveData.value =
                    { messageFragment.setError(this.getString(R.string.refund_request_error_hint), event.msg, this.getString(R.string.return_btn_basket)) }
                navigateTo(messageFragment)
            }
            is SuccessfulRefundConfirmationApiEvent -> {
                // A combined payback hands the register a payment purpose to use. A plain one
                // reports success with the refund's receipt text.
                if (isComboPayback) {
                    // When the certificate and card totals are both zero, the whole refund is paid
                    // out through a cash purpose.
                    if (currentRefundingBasket.totalCert().eq(0.0)
                        && currentRefundingBasket.totalCard().eq(0.0)
                    ) {
                        val cashPaybackPurpose =
                            paybackHandler.paybackWithCash(currentRefundingBasket.totalCash())
                        if (cashPaybackPurpose == null) {
                            Log.e(TAG, "Could not find cash payment purpose")
                            messageFragment.funcLiveData.value =
                                { messageFragment.setError(this.getString(R.string.cash_payback_error_message), this.getString(R.string.cash_payback_error_description), this.getString(R.string.return_btn_basket)) }
                            navigateTo(messageFragment)
                            return
                        } else {
                            val paymentResult = PaymentDelegatorSelectedEventResult(cashPaybackPurpose, null)
                            setIntegrationResult(paymentResult)
                            finish()
                        }
                    } else {
                        // Certificate and card amounts are paid back through one purpose. For
                        // example, 300.0 by certificate and 150.0 by card give 450.0.
                        val amountForCertAndCard = currentRefundingBasket.totalCert() + currentRefundingBasket.totalCard()
                        val certPaybackPurpose = paybackHandler.paybackWithCertAndCard(amountForCertAndCard)
                        if (certPaybackPurpose == null) {
                            messageFragment
                                .apply {
                                    funcLiveData.value = {
                                        setError(
                                            this@NspkPaybackActivity.getString(R.string.payback_error_message),
                                            this@NspkPaybackActivity.getString(R.string.payback_error_description),
                                            this@NspkPaybackActivity.getString(R.string.return_btn_basket)
                                        )
                                    }
                                }.also { navigateTo(it) }
                            return
                        } else {
                            val cBundle = JSONObject()
                            // The id falls back to the basket's own id, and the !! throws if that
                            // id is also null.
                            val authorisationId = currentRefundBasketId ?: currentRefundingBasket.basketId!!
                            cBundle.put(IS_COMBO_PAYBACK, true)
                            cBundle.put(PAYBACK_BASKET_ID, authorisationId)
                            // The receipt lines go in as a JSON array of strings.
                            cBundle.put(PAYBACK_RECEIPT_TEXT, JSONArray(getPaybackReceiptText(authorisationId)))
                            // The original RRN, or the generated UUID in manual mode, goes with
                            // the extra.
                            cBundle.put(PAYBACK_ORIGINAL_RRN, rrn)
                            val setExtra = SetExtra(cBundle)
                            val paymentResult = PaymentDelegatorSelectedEventResult(certPaybackPurpose, setExtra)
                            setIntegrationResult(paymentResult)
                            finish()
                        }
                    }
                } else {
                    messageFragment.funcLiveData.value =
                        { messageFragment.setSuccess(this.resources.getString(R.string.success_payback_title, currentRefundingBasket.totalAmount.toDouble()), "") }
                    navigateTo(messageFragment)

                    // After PRINT_DELAY the result is reported with the authorisation id in both
                    // id slots, together with the receipt text.
                    lifecycleScope.launch {
                        delay(PRINT_DELAY)
                        val authorisationId = currentRefundBasketId ?: currentRefundingBasket.basketId!!
                        setSuccessfulPaymentResult(
                            authorisationId,
                            authorisationId,
                            getPaybackReceiptText(authorisationId)
                        )
                    }
                }
            }
            is ErrorRefundConfirmationApiEvent -> {
                messageFragment.setError(
                    this.getString(R.string.confirm_refund_request_error_hint),
                    event.msg,
                    this.getString(R.string.return_btn_basket)
                )
                navigateTo(messageFragment)
            }
        }
    }

    /**
     * Checks each entered item against the server's articles with the same code. The check fails
     * if there are no such articles, if the entered count (truncated to Int, so 2.7 counts as 2)
     * is larger than the summed certificate counts, or if l(item.amount) holds for the summed
     * certificate amounts. For example, certificates counted 2 and 1 cover an item of count 3 but
     * not one of count 4. An empty basket passes.
     */
    private fun validateManualBasket(basketItems: List<BasketItem>, articles: List<BasketArticleState>): Boolean {
        basketItems.forEach { item ->
            Log.d(TAG, "Item with code ${item.code}")
            val articlesWithCode = articles.filter { it.articleCode == item.code }
            Log.d(TAG, "Is empty nspk response: ${articlesWithCode.isEmpty()}")
            if (articlesWithCode.isEmpty()) {
                return false
            }
            val certCount = articlesWithCode.sumBy { articleState ->
                articleState.certificates.sumBy { it.certCount }
            }

            val count: Int = item.count?.toInt() ?: 0
            val isCountMismatch = count > certCount
            Log.d(TAG, "Is count mismatch with nspk response: $isCountMismatch")
            if (isCountMismatch) {
                return false
            }

            // цена - по одной единице
            val certAmounts = articlesWithCode.sumByDouble { articleState ->
                articleState.certificates.sumByDouble { it.certPrice.multiply(it.certCount.toBigDecimal()).toDouble() }
            }
            // Each certificate contributes certPrice times certCount; for example, price 10.0 and
            // count 3 give 30.0.
            val isSumMismatch = certAmounts.l(item.amount)
            Log.d(TAG, "Is sum mismatch with nspk response: $isSumMismatch")
            if (isSumMismatch) {
                return false
            }
        }
        return true
    }

    /**
     * Joins the certificate receipt lines for this authorisation id with the card receipt lines,
     * which are added only if a terminal payback response was kept.
     */
    private fun getPaybackReceiptText(authorisationId: String): List<String> {
        val textCertReceipt = createCertReceipt(
            authorisationId = authorisationId,
            basket = filterCertPaidItems(currentRefundingBasket.certificatedItems),
            type = FiscalType.PAYBACK
        )
        val textCardReceipt = uposPaybackResponse?.let {
            createCardReceipt(it)
        } ?: listOf()
        return textCertReceipt + textCardReceipt
    }

    /**
     * Keeps white-listed items with a non-zero certificate amount and builds a basket of just
     * their certificate part. The count comes from amount divided by unit price, so 150.0 at 50.0
     * gives 3.0. A null unitPrice throws. The basket total is the sum of the kept amounts.
     */
    private fun filterCertPaidItems(items: List<BasketItem>): Basket {
        val certItems = items
            .filter { basketItem ->
                basketItem.isInWhiteList && basketItem.amountAuth.neq(0.0)
            }.map {
                BasketItem(
                    title = it.title,
                    code = it.code,
                    count = (it.amountAuth / it.unitPrice!!).toFloat(),
                    unitPrice = it.unitPrice,
                    amount = it.amountAuth,
                    amountAuth = it.amountAuth,
                    truCode = it.truCode
                )
            }
        val totalAmount = certItems.sumByDouble { basketItem -> basketItem.amount }
        return Basket(certItems.toMutableList(), totalAmount)
    }

    /**
     * Ends the activity with a cancellation: the combined payback gets a canceled-all delegator
     * result, and a plain payback gets an error result carrying msg.
     */
    private fun successCallbackBackDialog(msg: String = getString(R.string.payback_cancel_event)) {
        val errorResult = PaymentSystemPaymentErrorResult(msg)
        // The combined payback's delegator takes a delegator result
        if (isComboPayback) setIntegrationResult(PaymentDelegatorCanceledAllEventResult(null)) else setIntegrationResult(errorResult)
        finish()
    }

    /**
     * Back does not close the activity at once. It opens a confirmation dialog, and only its
     * success callback sets the cancellation result and finishes.
     */
    override fun onBackPressed() {
        SendCancellationDialog(successCallBack = {
            successCallbackBackDialog()
        })
            .show(supportFragmentManager, "NoticeDialogFragment")
    }
}
