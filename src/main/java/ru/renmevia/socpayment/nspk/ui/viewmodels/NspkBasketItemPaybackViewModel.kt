/*
 * Holds the refund split of one basket item into certificate, card and cash amounts, kept as
 * formatted strings alongside a min/max cut for each part. inflateBasketItem fills the strings
 * from the item and takes the cuts only while they are still unset. Each change to any of the
 * three strings makes the mediator run validateAmount, which publishes a SplitStatus.
 * validateAmount reads basketItem, the three cuts and availableCertAmounts. saveItemAmounts parses
 * the strings and writes them back to the item as doubles.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.text.DecimalFormat

import javax.inject.Inject

import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.toCurrencyBigDecimal
import ru.renmevia.socpayment.nspk.payments.NspkRefundingBasketGenerator
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class NspkBasketItemPaybackViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    lateinit var basketItem: BasketItem

    val application: Application = application
    /**
     * The pattern always gives two fraction digits, so 1234.5 formats as 1,234.50, with the
     * grouping symbol taken from the default locale. isParseBigDecimal makes parse return
     * BigDecimal rather than Double.
     */
    val decimalFormat: DecimalFormat = DecimalFormat(FINANCIAL_FORMAT).apply {
        isParseBigDecimal = true
    }

    val amountCertString = MutableLiveData("")
    val amountCardString = MutableLiveData("")
    val amountCashString = MutableLiveData("")

    /**
     * These cuts hold the allowed min and max for each part and stay null until inflateBasketItem
     * copies them from the item.
     */
    val certCut = MutableLiveData<AmountCut?>(null)
    val cardCut = MutableLiveData<AmountCut?>(null)
    val cashCut = MutableLiveData<AmountCut?>(null)

    /**
     * These values are certificate denominations in hundredths. They are compared against the
     * certificate amount after validateAmount shifts it two places right.
     */
    var availableCertAmounts: List<Int> = emptyList()

    /**
     * Состояние суммы разнесения
     * @see SplitStatus
     */
    val isAmountValid = MediatorLiveData<SplitStatus>()

    init {
        // All three inputs feed one status. The mediator only delivers these callbacks while it
        // has an active observer.
        isAmountValid.addSource(amountCertString) { validateAmount() }
        isAmountValid.addSource(amountCashString) { validateAmount() }
        isAmountValid.addSource(amountCardString) { validateAmount() }
    }

    /**
     * Заполнить поля экрана данными о позиции чека
     * @param basketItem позиция чека
     */
    fun inflateBasketItem(basketItem: BasketItem) {
        this@NspkBasketItemPaybackViewModel.basketItem = basketItem

        amountCertString.value = decimalFormat.format(basketItem.amountAuth)
        amountCardString.value = decimalFormat.format(basketItem.amountCard)
        amountCashString.value = decimalFormat.format(basketItem.amountCash)

        // The cuts are copied only when unset, so inflating again keeps the cuts taken the first
        // time.
        if(certCut.value == null)
            certCut.value = basketItem.certCut

        if(cardCut.value == null)
            cardCut.value = basketItem.cardCut

        if(cashCut.value == null)
            cashCut.value = basketItem.cashCut
    }

    /**
     * Валидация деления суммы позиции чека на три НСПК бонуса.
     *
     * Левый рандеву подписан на изменение изменение каждого из трех мест ввода суммы.
     */
    @SuppressLint("CheckResult")
    private fun validateAmount() {
        val valueCert = amountCertString.value
        val valueCash = amountCashString.value
        val valueCard = amountCardString.value

        // A blank or null field counts as zero, so an empty input still takes part in the range
        // and sum checks.
        val valueCertNumber = if(valueCert.isNullOrBlank()) BigDecimal(0.0) else valueCert.toCurrencyBigDecimal()
        val valueCardNumber = if(valueCard.isNullOrBlank()) BigDecimal(0.0) else valueCard.toCurrencyBigDecimal()
        val valueCashNumber = if(valueCash.isNullOrBlank()) BigDecimal(0.0) else valueCash.toCurrencyBigDecimal()

        val basketItemAmountNumber = basketItem.amount.toCurrencyBigDecimal()
        // compareTo ignores scale, so 10.0 and 10.00 count as equal, where equals would report a
        // mismatch.
        val isSumMismatch = valueCardNumber.add(valueCertNumber).add(valueCashNumber)
            .compareTo(basketItemAmountNumber) != 0


        // The checks run in a fixed order: certificate range, card range, cash range, total, then
        // decomposability. The first failure wins. For example, a card amount above its max yields
        // INVALID_CARD_AMOUNT even if the total is also wrong.
        if (valueCertNumber < certCut.value!!.minValue!!.toCurrencyBigDecimal()) {
            isAmountValid.value = SplitStatus.INVALID_CERT_AMOUNT
            return
        }
        if (valueCertNumber > certCut.value!!.maxValue!!.toCurrencyBigDecimal()) {
            isAmountValid.value = SplitStatus.INVALID_CERT_AMOUNT
            return
        }

        if (valueCardNumber < cardCut.value!!.minValue!!.toCurrencyBigDecimal()) {
            isAmountValid.value = SplitStatus.INVALID_CARD_AMOUNT
            return
        }
        if (valueCardNumber > cardCut.value!!.maxValue!!.toCurrencyBigDecimal()) {
            isAmountValid.value = SplitStatus.INVALID_CARD_AMOUNT
            return
        }

        if (valueCashNumber < cashCut.value!!.minValue!!.toCurrencyBigDecimal()) {
            isAmountValid.value = SplitStatus.INVALID_CASH_AMOUNT
            return
        }
        if (valueCashNumber > cashCut.value!!.maxValue!!.toCurrencyBigDecimal()) {
            isAmountValid.value = SplitStatus.INVALID_CASH_AMOUNT
            return
        }

        if (isSumMismatch) {
            isAmountValid.value = SplitStatus.SUM_ERROR
            return
        }

        // The amount is turned into hundredths, so 150.25 becomes 15025. Any digits past the
        // second are dropped by toInt.
        if (!NspkRefundingBasketGenerator.isDecomposable(
                availableCertAmounts.toIntArray(),
                k = valueCertNumber.movePointRight(2).toInt()
            )
        ) {
            isAmountValid.value = SplitStatus.CERT_AMOUNT_UNDECOMPOSABLE
            return
        }

        isAmountValid.value = SplitStatus.SUM_OK
    }

    /**
     * Сохранить введенные значения разнесения в поля позиции чека
     */
    fun saveItemAmounts() {
        // Unlike validateAmount, this parses each string without a blank check and stores the
        // result as a Double.
        basketItem.amountAuth = amountCertString.value!!.toCurrencyBigDecimal().toDouble()
        basketItem.amountCard = amountCardString.value!!.toCurrencyBigDecimal().toDouble()
        basketItem.amountCash = amountCashString.value!!.toCurrencyBigDecimal().toDouble()
    }

    /**
     * Состояние введеной суммы разнесения позиции чека на три НСПК бонуса
     * @see NspkBasketItemPaybackViewModel.amountCertString
     * @see NspkBasketItemPaybackViewModel.amountCashString
     * @see NspkBasketItemPaybackViewModel.amountCardString
     */
    enum class SplitStatus {
        /** Сумма разнесения равна сумме позиции **/
        SUM_OK,

        /** Сумма разнесения не равна сумме позиции **/
        SUM_ERROR,

        /** Сумма разнесения выходит за границы диапазона **/
        INVALID_CERT_AMOUNT,
        /**
         * These are the card and cash counterparts of INVALID_CERT_AMOUNT, set when that part
         * falls outside its cut.
         */
        INVALID_CARD_AMOUNT,
        INVALID_CASH_AMOUNT,
        /**
         * This is set when the certificate amount passes every other check but isDecomposable
         * rejects it for availableCertAmounts.
         */
        CERT_AMOUNT_UNDECOMPOSABLE,
    }

    companion object {
        const val TAG: String = "NspkBasketItemPaybackViewModel"
        const val FINANCIAL_FORMAT = "###,###.00"
    }
}
