/*
 * Resends RequestHashPan at most once for each time a pending flag is raised. cancelRequest only
 * raises the flag, and a later repeatRequest sends. onServiceConnected raises the flag and sends
 * at once.
 */
package ru.renmevia.socpayment.ui.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.nspk.ui.fragments.RequestHashPan

@HiltViewModel
class CardCertificatesCheckUposViewModel @Inject constructor(val application: Application) : BaseViewModel(application) {

    /**
     * repeatRequest clears this before launching, so repeated calls without a new raise emit
     * nothing.
     */
    private var isRequestRepeatNeeded = false

    fun repeatRequest() {
        if (isRequestRepeatNeeded) {
            isRequestRepeatNeeded = false
            viewModelScope.launch { sendEvent(RequestHashPan) }
        }
    }

    fun cancelRequest() {
        isRequestRepeatNeeded = true
    }

    fun onServiceConnected() {
        isRequestRepeatNeeded = true
        repeatRequest()
    }
}
