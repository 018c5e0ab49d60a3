/*
 * Runs a sale's payment flow. On create it reads the receipt id from the intent. A partly paid
 * receipt resumes at the split-sell screen; otherwise a message screen runs a goods check on the
 * basket. Fragment actions arrive through BaseFragment's shared flow and view-model results
 * through BaseViewModel's shared flow, and handleUIEvent or handleApiEvent turns each one into
 * navigation, a pre-authorisation request, or a result plus finish. Starting payment writes the
 * receipt and its items to Room under prevReceiptId before showing the split screen, and backing
 * out deletes that receipt again.
 */
package ru.renmevia.socpayment.nspk.ui.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorCanceledAllEventResult
import ru.evotor.framework.core.action.event.receipt.payment.combined.result.PaymentDelegatorSelectedEventResult
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.AuthorisedBasket
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.db.entities.SellFiscalReceipt
import ru.renmevia.socpayment.db.entities.SellItem
import ru.renmevia.socpayment.nspk.payments.NspkAuthBasketGenerator
import ru.renmevia.socpayment.nspk.payments.NspkPaymentHandler
import ru.renmevia.socpayment.nspk.ui.fragments.GoodsFragment
import ru.renmevia.socpayment.nspk.ui.fragments.HashPanUposFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkBasketFragment
import ru.renmevia.socpayment.nspk.ui.fragments.NspkNextPaymentPurposeUIEvent
import ru.renmevia.socpayment.nspk.ui.fragments.NspkSplitSellFragment
import ru.renmevia.socpayment.nspk.ui.fragments.StartCertPaymentUIEvent
import ru.renmevia.socpayment.nspk.ui.fragments.StartPaymentUIEvent
import ru.renmevia.socpayment.nspk.ui.fragments.StartRePreAuthUIEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorCheckGoodsApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.ErrorPreAuthApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulCheckGoodsApiEvent
import ru.renmevia.socpayment.nspk.ui.viewmodels.SuccessfulPreAuthApiEvent
import ru.renmevia.socpayment.repositories.NspkRoomRepository
import ru.renmevia.socpayment.ui.activities.InteractPaymentUIEvent
import ru.renmevia.socpayment.ui.activities.UIEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.socpayment.ui.fragment.SendCancellationDialog
import ru.renmevia.socpayment.ui.fragment.UposSuccessfulTransaction
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel
import javax.inject.Inject

@AndroidEntryPoint
class NspkPaymentActivity : Hilt_NspkPaymentActivity() {

    /**
     * Set in onCreate only after the receipt id is found, so on the early-return error path it
     * stays uninitialised and reading it throws.
     */
    lateinit var paymentsHandler: NspkPaymentHandler
    /**
     * Assigned only by a UposSuccessfulTransaction event; StartRePreAuthUIEvent reads it, so a
     * re-pre-authorisation before any successful terminal transaction throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUposResponse: UposResponse

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var evotorRepository: EvotorRepository

    @Inject
    lateinit var roomDatabaseRepository: NspkRoomRepository

    private val goodsViewModel: GoodsViewModel by viewModels()
    private val nspkViewModel: NspkViewModel by viewModels()

    /**
     * Each screen is created once per activity and the same instance is passed to navigateTo every
     * time, so values set on it, such as funcLiveData, carry over between visits.
     */
    private val messageFragment = MessageFragment()
    private val goodsFragment = GoodsFragment()
    private val hashPanUposFragment = HashPanUposFragment()
    private val nspkBasketFragment = NspkBasketFragment()
    private val splitSellFragment = NspkSplitSellFragment()

    private var evotorReceiptId: String? = null
    /**
     * Room id of the receipt written by startPayment. While it is null, startPayment inserts
     * instead of updating, and onBackPressed has nothing to delete.
     */
    internal var prevReceiptId: Long? = null

    /**
     * Logs the failure and swaps in a fresh scope. A failed child cancels the plain Job of the old
     * scope, so later launches from onBackPressed would not run there.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Log.d(TAG, "error happened in scope ${exception.message}")
        scope = CoroutineScope(Job() + Dispatchers.IO)
    }
    /**
     * Not tied to the activity lifecycle, so a delete launched from onBackPressed keeps running
     * after finish().
     */
    internal var scope = CoroutineScope(Job() + Dispatchers.IO)

    override val containerId: Int
        get() = R.id.main_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nspk_payment)

        // The message screen needs a context to resolve strings outside the activity.
        messageFragment.applicationContext = applicationContext

        // Collection starts here, before the goods check that the message screen starts on
        // onStart, so that no event is emitted before anyone collects it.
        lifecycleScope.launch {
            BaseFragment.tasksEventSharedFlow.collect {
                handleUIEvent(it)
            }
        }
        lifecycleScope.launch {
            BaseViewModel.tasksEventSharedFlow.collect {
                handleApiEvent(it)
            }
        }

        // Without this id neither the partial-payment check nor the basket lookup can run, so a
        // missing extra ends the flow with an error result.
        evotorReceiptId = intent.getStringExtra("RECEIPT_UUID")
        if (evotorReceiptId == null) {
            Log.e(TAG, "Could not get receipt id from evotor. Set error result")
            setErrorIntegrationResult(resources.getString(R.string.error_internal_title))
            return
        }
        paymentsHandler = NspkPaymentHandler(databaseRepository, this)
        // The lambda sets an error result with an empty message. The returned flag picks between
        // resuming at the split screen and starting from the goods check.
        val isPartlyPaid = NspkPaymentHandler.checkRemainPayments(this, evotorReceiptId!!) {
            setErrorIntegrationResult("")
        }
        if (isPartlyPaid) {
            Log.d(TAG, "The receipt was partly paid")
            navigateTo(splitSellFragment)
        } else {
            val currentBasket = evotorRepository.getBasketById(evotorReceiptId!!)
            if (currentBasket == null) {
                Log.e(TAG, "Could not get basket from evotor. Set error result")
                setErrorIntegrationResult(resources.getString(R.string.error_internal_title))
                return
            }
            // The lambda is stored, not run here. When the message screen runs it, it both
            // requests the goods check for this basket and switches the screen to its progress
            // state.
            messageFragment.funcLiveData.value = {
                goodsViewModel.checkGoods(currentBasket)
                messageFragment.setInProgress(getString(R.string.megar_check_goods_hint), getString(R.string.megar_check_goods_desc))
            }
            navigateTo(messageFragment)
        }
    }

    /**
     * We start payment.
     * Saves or updates the receipt in Room db, stores the remaining amounts
     * and shows the split sell screen.
     */
    private fun startPayment(authBasket: AuthorisedBasket) {
        Log.d(TAG, "Start payment with authorisation")
        // The destructuring order is cash, cert, card. saveRemainAmounts below takes cash, card,
        // cert, so the arguments are reordered on purpose.
        val (amountCashTotal, amountCertTotal, amountCardTotal) =
            Triple(authBasket.totalCash(), authBasket.totalCert(), authBasket.totalCard())
        Log.d(TAG, "prevReceiptId is $prevReceiptId")
        // The database write completes before the split screen, so the sale's later steps read
        // this receipt as the last one.
        if (prevReceiptId == null)
            // runBlocking holds the calling thread until the Room write ends. Any exception is
            // caught and only logged, so navigation still goes ahead, and after a failed insert
            // prevReceiptId may still be null.
            runBlocking(Dispatchers.IO) {
                withContext(handler) {
                    try {
                        saveFiscalReceiptAndItems(authBasket)
                    } catch (e: Exception) {
                        Log.e(TAG, "error happened while saving receipt ${e.message}")
                    }
                }
            }
        else
            runBlocking(Dispatchers.IO) {
                withContext(handler) {
                    try {
                        updateFiscalReceiptAndItems(authBasket)
                    } catch (e: Exception) {
                        Log.e(TAG, "error happened while updating receipt ${e.message}")
                    }
                }
            }
        // The card total is stored on its own as well as inside the remain amounts.
        databaseRepository.saveNspkCardAmount(amountCardTotal)
        databaseRepository.saveRemainAmounts(amountCashTotal, amountCardTotal, amountCertTotal)
        navigateTo(splitSellFragment, true)
    }

    /**
     * save receipt and its all items in Room db
     * @param authBasket is [AuthorisedBasket]
     */
    internal suspend fun saveFiscalReceiptAndItems(authBasket: AuthorisedBasket) {
        val newBasketId = authBasket.nspkBasketId
        // The row id returned by the insert becomes prevReceiptId. It links every item row to this
        // receipt and is what later updates and the back-press delete use.
        prevReceiptId = roomDatabaseRepository.saveFiscalReceipt(SellFiscalReceipt("0", newBasketId, "0", "0", "0", null))
        Log.d(TAG, "new receipt id is $prevReceiptId")
        // White-list and black-list items go under the same receipt; each SellItem keeps its own
        // isInWhiteList flag to tell them apart.
        val (whiteItems, blackItems) =
            Pair(
                getSellItemsList(prevReceiptId!!, authBasket.basketItems),
                getSellItemsList(prevReceiptId!!, authBasket.blackListItems)
            )
        val list = whiteItems + blackItems
        roomDatabaseRepository.saveSellItems(list)
    }

    /**
     * delete previous record of [SellItem] and save the new ones
     * @param authBasket is [AuthorisedBasket]
     */
    internal suspend fun updateFiscalReceiptAndItems(authBasket: AuthorisedBasket) {
        // The update replaces all items rather than matching them by code: every stored row for
        // the receipt is deleted and the new list inserted. An item dropped from the basket
        // therefore does not linger, and the receipt row itself is left as it is.
        val itemsByRcptId = roomDatabaseRepository.getItemsByReceiptId(prevReceiptId!!)
        val (whiteItems, blackItems) =
            Pair(
                getSellItemsList(prevReceiptId!!, authBasket.basketItems),
                getSellItemsList(prevReceiptId!!, authBasket.blackListItems)
            )
        val listToDel = itemsByRcptId.sellItems
        roomDatabaseRepository.deleteSellItems(listToDel)
        val list = whiteItems + blackItems
        roomDatabaseRepository.saveSellItems(list)
    }

    /**
     * convert [List]<[BasketItem]> to [List]<[SellItem]> to save in Room db to support the
     * pattern of one["receipt"] to many["items"] objects
     * @param sellReceiptId is an id of [SellFiscalReceipt] to associate with
     * @param basketItems is a [List]<[BasketItem]>
     */
    private fun getSellItemsList(sellReceiptId: Long, basketItems: List<BasketItem>): List<SellItem> =
        basketItems.map {
            // Money is stored as integer hundredths, rounded to the nearest, e.g. 12.5 becomes 1250
            // and 0.29 becomes 29. unitPrice must be non-null or this throws.
            SellItem(sellReceiptId, it.code, it.title, it.truCode,  it.isInWhiteList, (it.unitPrice!! * 100).roundToInt(), (it.amountAuth * 100).roundToInt(), (it.amountCard * 100).roundToInt(), (it.amountCash * 100).roundToInt())
        }


    /**
     * Routes fragment actions. The when is a statement, so event types not listed are ignored.
     */
    internal fun handleUIEvent(event: UIEvent) {
        when (event) {

            /**
             * Then [hashPanUposFragment] is showed for the user
             */
            is StartCertPaymentUIEvent -> {
                navigateTo(hashPanUposFragment)
            }

            is UposSuccessfulTransaction -> {
                // Kept for later: StartRePreAuthUIEvent sends a new pre-authorisation with this
                // same terminal response.
                currentUposResponse = event.uposResponse

                messageFragment.funcLiveData.value = {
                    messageFragment.setInProgress(getString(R.string.pre_auth_request_hint), getString(R.string.pre_auth_request_desc))
                }
                // Uses the basket that the goods check filled in the goods view model; the outcome
                // comes back as a Successful or Error PreAuthApiEvent.
                nspkViewModel.sendPreAuth(goodsViewModel.currentBasket, currentUposResponse)
                navigateTo(messageFragment)
            }

            is StartPaymentUIEvent -> {
                Log.d(TAG, "StartPaymentUIEvent")
                startPayment(event.authorisedBasket)
            }

            is StartRePreAuthUIEvent -> {
                messageFragment.funcLiveData.value = {
                    messageFragment.setInProgress(getString(R.string.pre_auth_request_hint), getString(R.string.pre_auth_request_desc))
                }
                val authorisedBasket = event.authorisedBasket
                val total = authorisedBasket.totalAmount
                val basketItems = authorisedBasket.basketItems
                val initAuthState = nspkViewModel.initialPreAuthState
                // Rebuilds the items from the authorised basket together with the articles of the
                // first pre-authorisation state, passing null when no such state exists. The new
                // Basket keeps the authorised basket's total.
                val repeatedAfterCertCancelledBasket = NspkAuthBasketGenerator.getCustomCertItems(basketItems, initAuthState?.articlesBasket)
                val currentBasket = Basket(repeatedAfterCertCancelledBasket.toMutableList(), total)
                Log.d(TAG, "current basket is $currentBasket")
                nspkViewModel.sendPreAuth(currentBasket, currentUposResponse)
                navigateTo(messageFragment)
            }

            is NspkNextPaymentPurposeUIEvent -> {
                // Hands the chosen payment purpose back to the register as the delegator result
                // and closes the activity.
                setIntegrationResult(PaymentDelegatorSelectedEventResult(event.paymentPurpose, null))
                finish()
            }

            is InteractPaymentUIEvent -> {
                // Handled exactly like the back button, so it also deletes any receipt already
                // saved in Room.
                onBackPressed()
            }
        }
    }

    /**
     * Turns view-model results into screens: both errors reuse the message screen with the server
     * message, and the successes move on to the goods or basket screen.
     */
    internal fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is ErrorCheckGoodsApiEvent -> {
                messageFragment.setError(getString(R.string.megar_check_goods_error_hint), event.msg, getString(R.string.return_btn_basket))
                navigateTo(messageFragment)
            }
            is SuccessfulCheckGoodsApiEvent -> {
                navigateTo(goodsFragment)
            }

            is SuccessfulPreAuthApiEvent -> {
                // Stored in a static field on the basket screen's companion before navigating, so
                // the value is in place when that screen is shown.
                NspkBasketFragment.partialCertPaymentItems = event.partialCertPaymentItems

                navigateTo(nspkBasketFragment)
            }

            is ErrorPreAuthApiEvent -> {
                messageFragment.setError(getString(R.string.pre_auth_request_error_hint), event.msg, getString(R.string.return_btn_basket))
                navigateTo(messageFragment)
            }
        }
    }

    override fun onBackPressed() {
        Log.d(TAG, "receipt id to delete from db $prevReceiptId")
        // Copied to a local so the launched coroutine deletes the id as it was at this moment.
        // prevReceiptId is cleared only once that delete has finished.
        val receiptIdToDelete = prevReceiptId
        if (receiptIdToDelete != null)
            scope.launch(handler) {
                withContext(handler) {
                    roomDatabaseRepository.deleteReceiptById(receiptIdToDelete)
                    prevReceiptId = null
                }
            }
        if (supportFragmentManager.backStackEntryCount > 0) {
            // With flag 0, popBackStackImmediate pops down to the entry named BACK_STACK and
            // leaves that entry on the stack.
            super.onBackPressed()
            supportFragmentManager.popBackStackImmediate(BACK_STACK_FRAGMENT, 0)
        }
        else {
            // With an empty back stack there is no screen to return to, so the user must confirm
            // cancelling the whole payment.
            SendCancellationDialog {
                successCallbackBackForDialog()
            }
            .show(supportFragmentManager, "NoticeDialogFragment")
        }
    }

    private fun successCallbackBackForDialog() {
        // Reports that every payment was cancelled, then closes.
        setIntegrationResult(PaymentDelegatorCanceledAllEventResult(null))
        finish()
    }


    companion object {
        private const val TAG = "NspkPaymentActivity"
        const val BACK_STACK_FRAGMENT = "BACK_STACK"
        const val EXTRA_NAME_OPERATION = "EXTRA_NAME_OPERATION"
    }

    /**
     * Splits each item that has chosen certificates into a certificate part and a leftover part.
     * Items absent from the chosen map are left out. Example: unitPrice 100, amountAuth 350,
     * chosen count 3 gives one copy with count 3, amountAuth 300 and certCut (1, 300), plus a
     * leftover copy where count is 1 and amountAuth, unitPrice, amount and certCut's second value
     * are all 50.
     */
    private fun getChosenCertItems(authorisedBasket: AuthorisedBasket): List<BasketItem> {
        val hmChosenQtCertItems = authorisedBasket.getChosenCertificatesPerItems()
        val basketItemsByChosenCertCount = mutableListOf<BasketItem>()
        val basketItems = authorisedBasket.basketItems
        basketItems.forEach { basketItem ->
            if (hmChosenQtCertItems.containsKey(basketItem.code)) {
                val itemToCopy = basketItem.copy()
                // A key mapped to null skips the item entirely, including its leftover part.
                val chosenCertCount = hmChosenQtCertItems[basketItem.code] ?: return@forEach
                // With a chosen count of 0 no certificate copy is made, and the leftover below
                // equals the item's whole amountAuth.
                if (chosenCertCount != 0) {
                    itemToCopy.count = chosenCertCount.toFloat()
                    val amount = chosenCertCount * itemToCopy.unitPrice!!
                    itemToCopy.amountAuth = amount
                    itemToCopy.certCut = AmountCut(1f, chosenCertCount*itemToCopy.unitPrice!!)
                    basketItemsByChosenCertCount.add(itemToCopy)
                }
                // The leftover is computed from the original item, not the copy, so it is what
                // remains of amountAuth after the certificate units are taken out.
                val remainder = (basketItem.amountAuth - basketItem.unitPrice!!*chosenCertCount)
                if (remainder neq 0.0) {
                    val itemToCopyReminder = basketItem.copy()
                    itemToCopyReminder.count = 1f
                    itemToCopyReminder.amountAuth = remainder
                    itemToCopyReminder.unitPrice = remainder
                    itemToCopyReminder.amount = remainder
                    itemToCopyReminder.certCut = AmountCut(1f, remainder)
                    basketItemsByChosenCertCount.add(itemToCopyReminder)
                }
            }
        }

        Log.d(TAG, "new basket according to cert chosen items $basketItemsByChosenCertCount")
        Log.d(TAG, basketItemsByChosenCertCount.joinToString {
            "amountAuth:${it.amountAuth} unitPrice:${it.unitPrice} certCut.count:${it.certCut?.count} certCut.unitPrice:${it.certCut?.unitPrice}"
        })

        return basketItemsByChosenCertCount
    }

}
