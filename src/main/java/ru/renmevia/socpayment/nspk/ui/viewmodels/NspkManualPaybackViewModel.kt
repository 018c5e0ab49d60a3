/*
 * Holds a manually entered basket identifier and keeps isValid in step with it, true once the text
 * reaches at least 15 characters.
 */
package ru.renmevia.socpayment.nspk.ui.viewmodels

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel

@HiltViewModel
class NspkManualPaybackViewModel @Inject constructor(app: Application) : BaseViewModel(app) {
    companion object {
        private const val MIN_BASKETID_LENGTH = 15
    }

    val basketId = MutableLiveData<String>("")
    val isValid: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        // MediatorLiveData reacts to the source only while isValid has an active observer.
        isValid.addSource(basketId) { validateBasketId() }
    }

    private fun validateBasketId() {
        isValid.value = basketId.value != null && basketId.value?.length!! >= MIN_BASKETID_LENGTH
    }
}
