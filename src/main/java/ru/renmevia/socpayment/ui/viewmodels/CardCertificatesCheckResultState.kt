/*
 * Sealed set of lookup states: Loading with no data, Success with certificates, or Error with its
 * throwable. A `when` over it can be exhaustive.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.models.CertificateItem

sealed class CardCertificatesCheckResultState {
    object Loading: CardCertificatesCheckResultState()
    data class Success(
        val certificates: List<CertificateItem>
    ): CardCertificatesCheckResultState()
    data class Error(
        val throwable: Throwable
    ): CardCertificatesCheckResultState()
}
