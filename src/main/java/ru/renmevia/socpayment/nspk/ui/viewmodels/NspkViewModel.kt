/*
 * Sends a pre-authorization for the basket items that carry a TRU code, keeps the answer, and
 * reports the outcome to the UI as events. The request, success handler and error handler are
 * passed together to makeJob from the base class. A successful answer is stored in preAuthState
 * before isPartialCertPayment runs, because that method reads the certificates from it.
 * sendConfirmation works apart from the pre-auth state: it gives the last stored receipt a new rrn
 * and saves it.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.repositories.EvotorRepository
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.nspk.models.NspkErrorCode
import ru.renmevia.socpayment.nspk.models.PreAuthState
import ru.renmevia.socpayment.nspk.repositories.NspkRepository
import ru.renmevia.socpayment.repositories.NspkRoomRepository
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class NspkViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkRepository: NspkRepository

    @Inject
    lateinit var evotorRepository: EvotorRepository

    @Inject
    lateinit var roomDatabaseRepository: NspkRoomRepository

    /**
     * Holds the latest successful pre-auth answer; reading it before any successful sendPreAuth
     * throws UninitializedPropertyAccessException.
     */
    lateinit var preAuthState: PreAuthState
    /**
     * Keeps only the first successful answer; later successes change preAuthState but not this
     * field.
     */
    var initialPreAuthState: PreAuthState? = null

    companion object {
        private const val TAG = "NspkViewModel"
    }

    fun sendPreAuth(
        basket: Basket,
        cardData: UposResponse
    ) {
        Log.d(TAG, "Send pre-auth request with basket: $basket")

        val nspkSettings = databaseRepository.getNspkSettings()
        // Items without a TRU code are left out of both the request and the partial-payment check.
        val itemsWithTruCode = basket.basketItems.filter { it.truCode != null }
        // The total is the sum of the kept items only, e.g. coded items of 100 and 50 plus an
        // uncoded one of 30 give 150.
        val truCodeBasket = itemsWithTruCode.let { Basket(it.toMutableList(), totalAmount = itemsWithTruCode.sumOf { item -> item.amount }) }

        makeJob(
            {
                nspkRepository.preAuth(truCodeBasket, cardData, nspkSettings)
            }, { answer ->
                Log.d(TAG, "Receive pre-auth answer: $answer")
                if (answer.errorCode == NspkErrorCode.SUCCESSFUL.value) {
                    // Must be assigned before the event below, since isPartialCertPayment reads
                    // preAuthState.
                    preAuthState = answer
                    if (initialPreAuthState == null) {
                        initialPreAuthState = answer
                    }
                    // Only a successful answer reaches these writes, so stored values always come
                    // from a successful pre-auth.
                    databaseRepository.saveBasketId(answer.basketId)
                    // Throws if a successful answer has a null totalAmount.
                    databaseRepository.saveNspkCertAmount(answer.totalAmount?.toDouble()!!)
                    sendEvent(SuccessfulPreAuthApiEvent(partialCertPaymentItems = isPartialCertPayment(truCodeBasket)))
                } else {
                    // Throws if a failed answer carries no error description.
                    sendEvent(ErrorPreAuthApiEvent(answer.errorDescription!!))
                }
            },
            onError = { errorMessage ->
                Log.d(TAG, "Receive unsuccessful pre-auth answer. Error message: $errorMessage")
                sendEvent(ErrorPreAuthApiEvent(errorMessage))
            }
        )
    }

    /**
     * Returns the Job so the caller can wait for the receipt update and event.
     */
    fun sendConfirmation(): Job {

        return viewModelScope.launch {
            Log.d(TAG, "Create rrn and saves it for last receipt from database")
            val receipt = roomDatabaseRepository.getLastReceipt()
            Log.d(TAG, "Last receipt: $receipt")

            // The rrn is a locally generated random UUID, not a value from the answer.
            val rrn = UUID.randomUUID().toString()
            receipt.rrn = rrn
            Log.d(TAG, "Create rrn: ${receipt.rrn} and updates it in database")
            // Saved before the event, so listeners see a receipt already updated in the database.
            roomDatabaseRepository.updateReceipt(receipt)

            sendEvent(SuccessfulConfirmationApiEvent(receipt.rrn, receipt.id))
        }
    }

    /**
     * Метод для проверки полной или частичной оплаты сертификатами
     * @param basket корзина, отправленная покупателем
     * @return список трукодов, оплаченных сертификатами частично
     */
    private fun isPartialCertPayment(basket: Basket): MutableList<String> {
        // Список трукодов, оплаченных частично
        val partiallyPaidTrucodes = mutableListOf<String>()

        // Заполнение списка всех трукодов
        val allTruCodes = basket.basketItems.map { it.truCode }.toSet()

        // Перебор по трукодам
        for (truCode in allTruCodes) {


            // Сумма сертификатов, покрывшая позицию корзины с трукодом
            val currentAuthAmount = preAuthState.articlesBasket.filter { it.truCode == truCode }
                // Получение списка сертификатов, которые оплачивают позиции корзины с определенным трукодом
                .flatMap { it.certificates }
                .fold(BigDecimal.valueOf(0)) { totalsAmount, certificate ->
                    // Получение общей стоимость сертификатов с одним трукодом
                    val productAmount = certificate.certPrice * certificate.certCount.toBigDecimal()
                    // For example, a certificate priced 200 with count 2 adds 400 to the running
                    // sum.
                    totalsAmount + productAmount
                }
                .toDouble()

            // Сумма позиций корзины покупателя с текущим трукодом
            val currentUserCertAmount = basket.basketItems.filter { it.truCode == truCode }
                .fold(0.0) { totalAmount, basketItem ->
                    totalAmount + (basketItem.unitPrice!! * basketItem.count!!)
                }

            // Если сумма не покрыта
            if (currentAuthAmount.neq(currentUserCertAmount)) {
                // If certificates cover 400 but the items cost 450, the code counts as partly
                // paid; a null code is never added.
                truCode?.let { partiallyPaidTrucodes.add(truCode) }
            }
        }
        // An empty list means every TRU code in the basket was fully covered by certificates.
        return partiallyPaidTrucodes
    }

}
