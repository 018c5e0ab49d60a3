/*
 * Converts the app's basket, card data, authorisation state and merchant settings into the NFP
 * SOAP library's request types, sends them through NfpDataSource and turns the replies back into
 * app models wrapped in Answer. All three operations take the same path: map the inputs, build one
 * request, send it, and then either save the card hash and convert the reply, or pass the data
 * source's error through. Batch transfer and cancellation also take an AuthorisationState, the
 * type acceptAuth returns, and convert it with the settings. Only a failed cancellation keeps its
 * converted request parts in the cancellation store.
 */
package ru.renmevia.socpayment.repositories

import com.torsavio.nfpsoaplib.soap.AcceptorAuthorisationRequest
import com.torsavio.nfpsoaplib.soap.AcceptorBatchTransferRequest
import com.torsavio.nfpsoaplib.soap.AcceptorCancellationRequest

import javax.inject.Inject

import ru.renmevia.socpayment.cancservice.CancellationRequestRepository
import ru.renmevia.socpayment.cancservice.internal.SavedModels
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.network.MissingXmlTagApiError
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.datasource.NfpDataSource
import ru.renmevia.socpayment.models.BatchTransactionState
import ru.renmevia.socpayment.models.CancellationState

class NfpRepository @Inject constructor(
    private val nfpDataSource: NfpDataSource,
    private val cancellationRequestRepository: CancellationRequestRepository,
    private val databaseRepository: DatabaseRepository
) {

    suspend fun acceptAuth(
        basket: Basket,
        cardData: UposResponse,
        settings: MerchantSettings
    ): Answer<AuthorisationState> {
        // Settings go to the basket mapper as well as to their own mapper, so the basket
        // conversion can depend on merchant settings.
        val nfpBasket = NfpLibModelsMapper.toNfpLibBasket(basket, settings)
        val nfpCardData = NfpLibModelsMapper.toNfpLibCardData(cardData)
        val nfpSettings = NfpLibModelsMapper.toNfpLibMerchantSettings(settings)

        val nfpAuthReq = AcceptorAuthorisationRequest(
            nfpBasket,
            nfpCardData,
            nfpSettings
        )

        // Suspends until the data source answers with either Success carrying the library reply or
        // Error.
        val transactionResponse = nfpDataSource.sendAuthorizationRequest(nfpAuthReq)

        return when (transactionResponse) {
            is Answer.Success -> {
                val authState = transactionResponse.data
                // The card hash is saved only on a successful reply, before the reply is mapped;
                // the error branch saves nothing.
                databaseRepository.saveHashPan(cardData.hash)
                // Unlike the batch and cancellation paths, this mapping is not inside a
                // MissingXmlTagApiError catch, so anything it throws reaches the caller.
                val state = NfpLibModelsMapper.fromNfpLibAuthState(authState!!)
                Answer.Success(state)
            }

            is Answer.Error -> {
                Answer.Error(transactionResponse.error)
            }
        }
    }

    suspend fun acceptBatchTransfer(
        basket: Basket,
        cardData: UposResponse,
        auth: AuthorisationState,
        settings: MerchantSettings
    ): Answer<BatchTransactionState> {
        val nfpBasket = NfpLibModelsMapper.toNfpLibBasket(basket, settings)
        val nfpCardData = NfpLibModelsMapper.toNfpLibCardData(cardData)
        val nfpSettings = NfpLibModelsMapper.toNfpLibMerchantSettings(settings)
        // with makes the mapper the receiver for toNfpLibAuthState, which needs the settings as
        // well as the auth state.
        val nfpAuthState = with(NfpLibModelsMapper) { toNfpLibAuthState(auth, settings) }
        val request = AcceptorBatchTransferRequest(
            nfpBasket,
            nfpCardData,
            nfpAuthState,
            nfpSettings
        )

        val transactionResponse = nfpDataSource.sendAcceptorBatchRequest(request)

        return when (transactionResponse) {
            is Answer.Success -> {
                // The catch covers both the hash save and the mapping, so a MissingXmlTagApiError
                // from the mapper becomes Answer.Error, by which point the hash is already saved.
                try {
                    val batchState = transactionResponse.data
                    databaseRepository.saveHashPan(cardData.hash)
                    Answer.Success(NfpLibModelsMapper.fromNfpLibBatchState(batchState!!))
                } catch (e: MissingXmlTagApiError) {
                    Answer.Error(e)
                }
            }

            is Answer.Error -> {
                // The data source's error is returned unchanged and nothing is stored.
                Answer.Error(transactionResponse.error)
            }
        }
    }

    suspend fun acceptCancellation(
        basket: Basket,
        cardData: UposResponse,
        auth: AuthorisationState,
        settings: MerchantSettings
    ): Answer<CancellationState> {
        val nfpBasket = NfpLibModelsMapper.toNfpLibBasket(basket, settings)
        val nfpCardData = NfpLibModelsMapper.toNfpLibCardData(cardData)
        val nfpSettings = NfpLibModelsMapper.toNfpLibMerchantSettings(settings)
        // Kept in a local because the error branch reuses it, both in the stored models and as the
        // source of the stored timestamp.
        val nfpAuthState = with(NfpLibModelsMapper) { toNfpLibAuthState(auth, settings) }

        val request = AcceptorCancellationRequest(
            nfpBasket,
            nfpCardData,
            nfpAuthState,
            nfpSettings
        )

        val transactionResponse = nfpDataSource.sendAcceptorCancellationRequest(request)

        return when (transactionResponse) {
            is Answer.Success -> {
                try {
                    val data = transactionResponse.data
                    databaseRepository.saveHashPan(cardData.hash)
                    Answer.Success(NfpLibModelsMapper.fromNfpLibCancellationState(data!!))
                } catch (e: MissingXmlTagApiError) {
                    Answer.Error(e)
                }
            }

            is Answer.Error -> {
                // Keep the failed cancellation so it can be sent again later
                val modelsToSave = SavedModels(
                    nfpBasket,
                    nfpCardData,
                    nfpAuthState,
                    nfpSettings,
                    nfpAuthState.transactionDateTime.toGregorianCalendar().timeInMillis
                )
                // The library models are stored, not the app models, together with the
                // authorisation's transactionDateTime as epoch milliseconds from
                // Calendar.timeInMillis.
                cancellationRequestRepository.saveCancellationRequest(modelsToSave)
                // The caller still gets the original error even though the request was stored for
                // a later resend.
                Answer.Error(transactionResponse.error)
            }
        }
    }
}
