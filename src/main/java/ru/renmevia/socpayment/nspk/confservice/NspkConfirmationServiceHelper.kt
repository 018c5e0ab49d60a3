/*
 * Stores a pending confirmation record and hands back an Intent aimed at NspkConfirmationService.
 * The amount arrives as a Double and is converted to whole kopeks before storage. The Intent is
 * only built here, so the caller must start the service.
 */
package ru.renmevia.socpayment.nspk.confservice

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.utils.toKopeika
import ru.renmevia.socpayment.nspk.repositories.NspkConfirmationRepository

class NspkConfirmationServiceHelper @Inject constructor(
    private val nspkConfirmationRepository: NspkConfirmationRepository
) {
    suspend fun initServiceAndGetIntent(
        context: Context,
        evotorReceiptId: String,
        amountCert: Double,
        fiscalType: FiscalType,
        dbReceiptId: Long?,
        basketId: String
    ): Intent {
        val amountKop: Int = amountCert.toKopeika()
        // The insert finishes before the Intent is returned, so the record exists before the
        // caller can start the service.
        nspkConfirmationRepository.insertConfirmation(
            evotorReceiptId,
            amountKop,
            fiscalType.type,
            dbReceiptId,
            basketId
        )
        return Intent(context, NspkConfirmationService::class.java)
    }
}
