/*
 * Sends three kinds of acceptor SOAP request through NfpService and turns each reply into a typed
 * state object. Each method serializes its request to XML and posts it through the matching
 * service call. It then either passes the service error on unchanged or builds the state object
 * from the raw success data.
 */
package ru.renmevia.socpayment.datasource

import com.torsavio.nfpsoaplib.model.AuthorisationState
import com.torsavio.nfpsoaplib.model.BatchTransferState
import com.torsavio.nfpsoaplib.model.CancellationState
import com.torsavio.nfpsoaplib.soap.AcceptorAuthorisationRequest
import com.torsavio.nfpsoaplib.soap.AcceptorBatchTransferRequest
import com.torsavio.nfpsoaplib.soap.AcceptorCancellationRequest

import javax.inject.Inject

import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.network.services.NfpService

/**
 * Keeps no state besides the injected service, so the three methods are independent of each other.
 */
class NfpDataSource @Inject constructor(
    private val nfpService: NfpService
) {

    /**
     * The error is wrapped again instead of being returned as it is, because this method must
     * return Answer<AuthorisationState> rather than the service's own Answer type.
     */
    suspend fun sendAuthorizationRequest(req: AcceptorAuthorisationRequest): Answer<AuthorisationState> {
        val xmlBody = req.toXMLString()
        val acceptorAuthResponseAnswer = nfpService.acceptorAuth(xmlBody)
        return when (acceptorAuthResponseAnswer) {
            is Answer.Error -> Answer.Error(acceptorAuthResponseAnswer.error)
            is Answer.Success -> {
                val authorisationState = AuthorisationState(acceptorAuthResponseAnswer.data)
                Answer.Success(authorisationState)
            }
        }
    }

    suspend fun sendAcceptorBatchRequest(request: AcceptorBatchTransferRequest): Answer<BatchTransferState> {
        val xmlBody = request.toXMLString()
        val acceptorAuthResponseAnswer = nfpService.acceptorBatchTransfer(xmlBody)
        return when (acceptorAuthResponseAnswer) {
            is Answer.Error -> Answer.Error(acceptorAuthResponseAnswer.error)
            is Answer.Success -> {
                // Parsing happens here, so a failure inside the BatchTransferState constructor
                // escapes as an exception instead of an Answer.Error.
                val batchTransferState = BatchTransferState(acceptorAuthResponseAnswer.data)
                Answer.Success(batchTransferState)
            }
        }
    }
    suspend fun sendAcceptorCancellationRequest(request: AcceptorCancellationRequest): Answer<CancellationState> {
        val xmlBody = request.toXMLString()
        val acceptorAuthResponseAnswer = nfpService.acceptorCancellation(xmlBody)
        return when (acceptorAuthResponseAnswer) {
            is Answer.Error -> Answer.Error(acceptorAuthResponseAnswer.error)
            is Answer.Success -> {
                val cancellationState = CancellationState(acceptorAuthResponseAnswer.data)
                Answer.Success(cancellationState)
            }
        }
    }
}
