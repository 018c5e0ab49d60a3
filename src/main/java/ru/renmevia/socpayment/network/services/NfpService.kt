/*
 * Retrofit interface that posts a raw XML string body to one endpoint. The three methods differ
 * only in their SOAPAction header, which names the operation the envelope carries. Each call
 * suspends and returns the reply as Answer<String>.
 */
package ru.renmevia.socpayment.network.services

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import ru.renmevia.socpayment.common.network.Answer

interface NfpService {
    @POST(NFP_ENDPOINT)
    @Headers("$CONTENT_TYPE", "$SOAP_ACTION_TAG${NfpCommunicationType.AUTHENTICATION}")
    suspend fun acceptorAuth(@Body xmlBody: String): Answer<String>

    @POST(NFP_ENDPOINT)
    @Headers("$CONTENT_TYPE", "$SOAP_ACTION_TAG${NfpCommunicationType.BATCH}")
    suspend fun acceptorBatchTransfer(@Body xmlBody: String): Answer<String>

    @POST(NFP_ENDPOINT)
    @Headers("$CONTENT_TYPE", "$SOAP_ACTION_TAG${NfpCommunicationType.CANCEL}")
    suspend fun acceptorCancellation(@Body xmlBody: String): Answer<String>

    companion object {
        // The leading slash resolves this path against the host of the Retrofit base URL, dropping
        // any path in that base URL.
        private const val NFP_ENDPOINT = "/ws/cardTransactionServicesMock"
        private const val CONTENT_TYPE = "Content-Type: text/xml; charset=utf-8"
        private const val SOAP_ACTION_TAG = "SOAPAction: "
    }
}
