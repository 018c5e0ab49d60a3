/*
 * Keeps a queue of pending cancellation requests stored through SharedPrefDataSource and runs each
 * read-modify-write on the IO dispatcher. Every change loads the whole stored
 * CancellationsSharedPrefDto, edits its list in memory and writes the full list back. Entries
 * leave in insertion order through getAndRemoveFirst, and both save overloads skip any entry whose
 * authCode is already stored.
 */
package ru.renmevia.socpayment.cancservice

import com.torsavio.nfpsoaplib.soap.AcceptorCancellationRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renmevia.socpayment.cancservice.internal.CancellationSpMapper
import ru.renmevia.socpayment.cancservice.internal.SavedModels
import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.CancellationsSharedPrefDto
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.UposResponse

class CancellationRequestRepository @Inject constructor(
    private val sharedPrefDataSource: SharedPrefDataSource,
) {

    /**
     * Returns true only when removeByCode reports a match and the save succeeds; because of the
     * short-circuiting &&, nothing is written when no entry matched.
     */
    suspend fun removeCancellationByAuthCode(authCode: String, origTxId: String): Boolean =
        withContext(Dispatchers.IO) {
            val current = getCancellationRequestsInt()
            current.removeByCode(authCode,origTxId) && sharedPrefDataSource.saveCancellations(
                CancellationsSharedPrefDto.from(
                    current
                )
            )
        }

    suspend fun getAndRemoveFirst(): SavedModels? =
        withContext(Dispatchers.IO) {
            val cancellationsSharedPref = getCancellationRequestsInt()
            if (cancellationsSharedPref.cancellations.size == 0) {
                return@withContext null
            }
            // Takes the oldest entry (index 0) and drops it from the list before saving. The save
            // result is not checked, so the mapped entry is returned whether or not the shortened
            // list was written.
            val result = cancellationsSharedPref.cancellations[0]
            cancellationsSharedPref.cancellations.removeAt(0)
            sharedPrefDataSource.saveCancellations(
                CancellationsSharedPrefDto.from(
                    cancellationsSharedPref
                )
            )
            CancellationSpMapper.mapToModels(result)
        }

    /**
     * Maps the whole stored list to protocol requests without changing what is stored.
     */
    suspend fun getCancellations(): ArrayList<AcceptorCancellationRequest> = withContext(Dispatchers.IO) {
        CancellationSpMapper.map(getCancellationRequestsInt())
    }

    private suspend fun getCancellationRequestsInt(): CancellationsSharedPrefDto = sharedPrefDataSource.getCancellations()

    suspend fun saveCancellationRequest(
        basket: Basket,
        cardData: UposResponse,
        auth: AuthorisationState,
        settings: MerchantSettings,
        millis: Long?
    ) = withContext(Dispatchers.IO) {
        var successed = false
        val currentCancellations = sharedPrefDataSource.getCancellations().cancellations
        // Duplicates are judged by authCode alone: saving twice with the same code stores one
        // entry, and the second call returns false without writing.
        if (currentCancellations.map { it.authCode }.contains(auth.authCode).not()) {
            currentCancellations.add(CancellationSpMapper.map(basket, cardData, auth, settings, millis))
            successed = sharedPrefDataSource.saveCancellations(
                CancellationsSharedPrefDto(currentCancellations)
            )
        }
        successed
    }

    suspend fun saveCancellationRequest(
        savedModels: SavedModels
    ) = withContext(Dispatchers.IO) {
        // Uses the same authCode rule, but converts ready SavedModels back with mapToSp, so an
        // entry taken by getAndRemoveFirst can be queued again.
        var successed = false
        val currentCancellations = sharedPrefDataSource.getCancellations().cancellations
        if (currentCancellations.map { it.authCode }.contains(savedModels.auth.authCode).not()) {
            currentCancellations.add(CancellationSpMapper.mapToSp(savedModels))
            successed = sharedPrefDataSource.saveCancellations(
                CancellationsSharedPrefDto(currentCancellations)
            )
        }
        successed
    }
}
