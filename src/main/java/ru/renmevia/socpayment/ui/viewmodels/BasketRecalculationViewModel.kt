/*
 * Builds a running cert, card and cash sum state from edit-field text. textChanged parses the text
 * and updates only the sum tied to the given view id. Other ids are ignored. Text that cannot be
 * parsed is logged and treated as 0.0.
 */
package ru.renmevia.socpayment.ui.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.DecimalFormat
import java.text.ParseException
import ru.renmevia.socpayment.R

class BasketRecalculationViewModel : ViewModel() {
    private val _state = MutableLiveData<RecalculationState>()
    val state: LiveData<RecalculationState>
        get() = _state

    private val decimalFormat = DecimalFormat("###,###.00")

    fun textChanged(text: String, viewId: Int) {
        val value = convertCurrencyToDouble(text)
        when (viewId) {
            // On the first change the state does not exist yet, so it is created with zeros in the
            // other sums. For example, "1,500.00" typed in the card field gives sumCard 1500.0.
            // Later changes copy the existing state.
            R.id.certSumEditText -> _state.value = _state.value?.copy(sumCert = value) ?: RecalculationState(value, 0.0, 0.0)
            R.id.cardSumEditText -> _state.value = _state.value?.copy(sumCard = value) ?: RecalculationState(0.0, value, 0.0)
            R.id.cashSumEditText -> _state.value = _state.value?.copy(sumCash = value) ?: RecalculationState(0.0, 0.0, value)
        }
    }

    private fun convertCurrencyToDouble(value: String): Double {
        return try {
            // A null result and a ParseException both log the text and return 0.0.
            decimalFormat.parse(value)?.toDouble() ?: run {
                Log.e(TAG, "Error while parsing currency: $value")
                0.0
            }
        } catch (e: ParseException) {
            Log.e(TAG, "Error while parsing currency: $value")
            0.0
        }
    }

    companion object {
        private const val TAG = "BasketRecalculationViewModel"
    }
}
