/*
 * Lets the user split one basket item's amount into cert, card and cash parts, kept as formatted
 * strings, and reports whether the three parts add up to the item's total. inflateBasketItem
 * stores the item and fills the strings. Every string change then triggers validateAmount, which
 * publishes a SplitStatus. isAmountValid must not be observed before inflateBasketItem, because
 * validation reads basketItem. saveItemAmounts writes the parsed strings back onto the item.
 */
package ru.renmevia.socpayment.ui.viewmodels

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.toCurrencyBigDecimal

@HiltViewModel
class BasketItemViewModel @Inject constructor(val application:Application) : BaseViewModel(application) {

    lateinit var basketItem: BasketItem

    /**
     * Formats values with grouping and exactly two fraction digits, so 1234.5 becomes "1,234.50"
     * with English separators.
     */
    private val decimalFormat = DecimalFormat(FINANCIAL_FORMAT).apply {
        isParseBigDecimal = true
    }

    val amountCertString = MutableLiveData<String>("")
    val amountCardString = MutableLiveData<String>("")
    val amountCashString = MutableLiveData<String>("")
    val isAmountValid = MediatorLiveData<SplitStatus>()

    fun inflateBasketItem(basketItem: BasketItem) {
        this.basketItem = basketItem
        amountCertString.value = decimalFormat.format(basketItem.amountAuth)
        amountCardString.value = decimalFormat.format(basketItem.amountCard)
        amountCashString.value = decimalFormat.format(basketItem.amountCash)
    }

    /**
     * Changing any of the three fields re-validates the whole split.
     */
    init {
        isAmountValid.addSource(amountCertString) {
            validateAmount()
        }
        isAmountValid.addSource(amountCashString) {
            validateAmount()
        }
        isAmountValid.addSource(amountCardString) {
            validateAmount()
        }
    }

    private fun validateAmount() {
        val valueCert = amountCertString.value
        val valueCash = amountCashString.value
        val valueCard = amountCardString.value
        // Blank fields count as zero, so a split that is only partly filled in can still match the
        // total.
        val valueCertNumber = if (valueCert.isNullOrBlank()) BigDecimal(0.0) else valueCert.toCurrencyBigDecimal()
        val valueCardNumber = if (valueCard.isNullOrBlank()) BigDecimal(0.0) else valueCard.toCurrencyBigDecimal()
        val valueCashNumber = if (valueCash.isNullOrBlank()) BigDecimal(0.0) else valueCash.toCurrencyBigDecimal()
        val basketItemAmountNumber = basketItem.amount.toCurrencyBigDecimal()
        // compareTo ignores scale, so 100.0 equals 100.00. For example, a total of 100.00 with
        // cert 40, card 60 and a blank cash field gives SUM_OK.
        if (valueCardNumber.add(valueCertNumber).add(valueCashNumber).compareTo(basketItemAmountNumber) != 0) {
            isAmountValid.value = SplitStatus.SUM_ERROR
            return
        }
        isAmountValid.value = SplitStatus.SUM_OK
    }

    fun saveItemAmounts() {
        // Overwrites all three amounts as Doubles. Nothing here checks isAmountValid first.
        basketItem.amountAuth = amountCertString.value!!.toCurrencyBigDecimal().toDouble()
        basketItem.amountCard = amountCardString.value!!.toCurrencyBigDecimal().toDouble()
        basketItem.amountCash = amountCashString.value!!.toCurrencyBigDecimal().toDouble()
    }

    enum class SplitStatus {
        SUM_OK, SUM_ERROR
    }

    companion object {
        const val FINANCIAL_FORMAT = "###,###.00"
    }
}
