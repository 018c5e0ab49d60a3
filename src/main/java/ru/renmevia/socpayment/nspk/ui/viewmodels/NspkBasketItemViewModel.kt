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
import ru.renmevia.socpayment.common.utils.eq
import ru.renmevia.socpayment.common.utils.toCurrencyBigDecimal
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class NspkBasketItemViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    lateinit var basketItem: BasketItem

    val application: Application = application
    private val decimalFormat: DecimalFormat = DecimalFormat(FINANCIAL_FORMAT).apply {
        isParseBigDecimal = true
    }

    /**
     * Признак того, что сумма на НСПК сертификат изменена относительно исходного значения.
     */
    var isChangedCertAmount = MutableLiveData(false)

    val amountCertString = MutableLiveData("")
    val amountCardString = MutableLiveData("")
    val amountCashString = MutableLiveData("")

    /**
     * Флаг того, что сумма на НСПК сертификат равна нулю
     */
    val isZeroCertAmount = MutableLiveData(false)

    /**
     * Исходное значение суммы на НСПК сертификат.
     *
     * @see saveItemAmounts
     */
    var initialValueCertValue = MutableLiveData<Double?>(null)

    /**
     * Состояние суммы разнесения
     * @see SplitStatus
     */
    val isAmountValid = MediatorLiveData<SplitStatus>()

    /**
     * Sources fire only while isAmountValid is observed. Validation reads basketItem, so
     * inflateBasketItem must run first.
     */
    init {
        isAmountValid.addSource(amountCertString) { validateAmount() }
        isAmountValid.addSource(amountCashString) { validateAmount() }
        isAmountValid.addSource(amountCardString) { validateAmount() }
    }

    /**
     * Заполнить поля экрана данными о позиции чека
     * @param basketItem позиция чека
     */
    fun inflateBasketItem(basketItem: BasketItem) {
        this@NspkBasketItemViewModel.basketItem = basketItem

        // Each assignment reruns validation, so the status is final only once all three fields are
        // set.
        amountCertString.value = decimalFormat.format(basketItem.amountAuth)
        amountCardString.value = decimalFormat.format(basketItem.amountCard)
        amountCashString.value = decimalFormat.format(basketItem.amountCash)
        isZeroCertAmount.value = basketItem.amountAuth eq 0.0

        // Every inflate takes a new baseline and clears the change flag, so a change is judged
        // against the last inflated value.
        initialValueCertValue.value = basketItem.amountAuth
        isChangedCertAmount.value = false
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

        val valueCertNumber = if(valueCert.isNullOrBlank()) BigDecimal(0.0) else valueCert.toCurrencyBigDecimal()
        val valueCardNumber = if(valueCard.isNullOrBlank()) BigDecimal(0.0) else valueCard.toCurrencyBigDecimal()
        val valueCashNumber = if(valueCash.isNullOrBlank()) BigDecimal(0.0) else valueCash.toCurrencyBigDecimal()

        val basketItemAmountNumber = basketItem.amount.toCurrencyBigDecimal()
        // True when the parts do not add up to the item amount; compareTo ignores scale.
        val isSumMismatch = valueCardNumber.add(valueCertNumber).add(valueCashNumber)
            .compareTo(basketItemAmountNumber) != 0

        // Only the total is checked here; no part has its own bounds.
        if (isSumMismatch) {
            isAmountValid.value = SplitStatus.SUM_ERROR
            return
        }

        isAmountValid.value = SplitStatus.SUM_OK
    }

    /**
     * Сохранить введенные значения разнесения в поля позиции чека
     */
    fun saveItemAmounts() {
        basketItem.amountAuth = amountCertString.value!!.toCurrencyBigDecimal().toDouble()
        basketItem.amountCard = amountCardString.value!!.toCurrencyBigDecimal().toDouble()
        basketItem.amountCash = amountCashString.value!!.toCurrencyBigDecimal().toDouble()

        // Exact Double comparison against the baseline from the last inflate.
        isChangedCertAmount.value = basketItem.amountAuth != initialValueCertValue.value

        isZeroCertAmount.value = basketItem.amountAuth eq 0.0

        // unitPrice must be set before saving.
        val unitPrice = basketItem.unitPrice!!
        // Whole units covered by the cert amount, rounded toward zero: 250.0 at a unit price of
        // 100.0 gives 2.0.
        val certAmountQuantity = (basketItem.amountAuth / unitPrice).toInt().toFloat()
        basketItem.certCut = AmountCut(certAmountQuantity, unitPrice)
    }

    /**
     * Состояние введеной суммы разнесения позиции чека на три НСПК бонуса
     * @see NspkBasketItemViewModel.amountCertString
     * @see NspkBasketItemViewModel.amountCashString
     * @see NspkBasketItemViewModel.amountCardString
     */
    enum class SplitStatus {
        /** Сумма разнесения равна сумме позиции **/
        SUM_OK,

        /** Сумма разнесения не равна сумме позиции **/
        SUM_ERROR,
    }

    companion object {
        const val FINANCIAL_FORMAT = "###,###.00"
    }
}
