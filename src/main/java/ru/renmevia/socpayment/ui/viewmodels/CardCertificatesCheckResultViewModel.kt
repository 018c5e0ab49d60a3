package ru.renmevia.socpayment.ui.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.torsavio.nspksplib.model.CertificateListCertificate
import com.torsavio.nspksplib.model.CertificateListTru

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.models.CertificateItem
import ru.renmevia.socpayment.models.TruItem
import ru.renmevia.socpayment.nspk.repositories.NspkRepository

@HiltViewModel
class CardCertificatesCheckResultViewModel @Inject constructor(
    val application: Application
) : BaseViewModel(application) {

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    @Inject
    lateinit var nspkRepository: NspkRepository

    val cardCertificatesCheckResultState =
        MutableStateFlow<CardCertificatesCheckResultState>(CardCertificatesCheckResultState.Loading)

    /**
     * Any exception thrown inside the launched block, including a rethrown Answer.Error, ends here
     * and becomes the Error state.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        cardCertificatesCheckResultState.value = CardCertificatesCheckResultState.Error(throwable)
        throwable.printStackTrace()
    }

    fun getCardCertificates(hashPan: String?) {
        // A null or blank hashPan fails at once without a request. The return keeps Loading from
        // replacing that Error.
        if (hashPan.isNullOrBlank()) {
            cardCertificatesCheckResultState.value = CardCertificatesCheckResultState.Error(
                RuntimeException("Ошибка: в CardCertificatesCheckResultFragment не был передан hashPan")
            )
            return
        }

        // Resets to Loading so a repeated call shows progress again before its new result.
        cardCertificatesCheckResultState.value = CardCertificatesCheckResultState.Loading
        // The settings read and the certificate request both run off the main thread.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val nspkSettings = databaseRepository.getNspkSettings()
            val result = nspkRepository.getCertificates(hashPan, nspkSettings)

            Log.d("CERT_LIST", "getCardCertificates result: $result")

            // Error answers are rethrown so that exceptionHandler publishes them as state.
            when (result) {
                is Answer.Success -> {
                    cardCertificatesCheckResultState.emit(
                        CardCertificatesCheckResultState.Success(
                            result.data.toCertificateItemList()
                        )
                    )
                }

                is Answer.Error -> throw result.error
            }
        }
    }

    /**
     * Produces one CertificateItem per certificate in the same order, mapping the nested tru list
     * into trus.
     */
    private fun List<CertificateListCertificate>.toCertificateItemList(): List<CertificateItem> {
        return this.map { certificate ->
            CertificateItem(
                id = certificate.id,
                startDate = certificate.startDate,
                expiryDate = certificate.expiryDate,
                balanceCount = certificate.balanceCount,
                balanceMoney = certificate.balanceMoney,
                limitMoney = certificate.limitMoney,
                trus = certificate.tru.toTruItemList()
            )
        }
    }

    /**
     * The truCode value becomes the item id.
     */
    private fun List<CertificateListTru>.toTruItemList(): List<TruItem> {
        return this.map { tru ->
            TruItem(
                id = tru.truCode,
                balanceCount = tru.balanceCount,
                balanceMoney = tru.balanceMoney,
                limitMoney = tru.limitMoney
            )
        }
    }
}
