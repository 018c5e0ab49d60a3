/*
 * Converts between app models and the acceptor batch-transfer XML DTOs. toDto packs one authorised
 * purchase into a capture request, and toModel reads the server reply into a
 * BatchTransactionState. The request repeats the original authorisation, so it needs an
 * AuthorisationState from an earlier authorisation, card data from the UPOS response and the
 * merchant settings. The caller supplies the exchange id, which goes into the header.
 */
package ru.renmevia.socpayment.mappers

import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.TransactionResult
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.MissingXmlTagApiError
import ru.renmevia.socpayment.models.BatchTransactionState
import ru.renmevia.socpayment.models.RejectedTransaction
import ru.renmevia.socpayment.network.dto.auth.AuthorizationRequestEnvironment
import ru.renmevia.socpayment.network.dto.batch.AcceptorBatchDataset
import ru.renmevia.socpayment.network.dto.batch.AcceptorBatchRequestHeader
import ru.renmevia.socpayment.network.dto.batch.AcceptorBatchRequestInner
import ru.renmevia.socpayment.network.dto.batch.AcceptorBatchTransferRequest
import ru.renmevia.socpayment.network.dto.batch.AcceptorBatchTransferResponse
import ru.renmevia.socpayment.network.dto.batch.BatchTransaction
import ru.renmevia.socpayment.network.dto.batch.OriginalTransaction
import ru.renmevia.socpayment.network.dto.batch.TransactionToCapture

object AcceptorBatchMapper {

    /**
     * The dataset always holds exactly one transaction numbered 1, so the header count is 1. Both
     * amount fields come from the same basket.totalAmount.toString(), which keeps the dataset
     * total equal to that transaction's amount.
     */
    fun toDto(
        basket: Basket,
        uposResponse: UposResponse,
        auth: AuthorisationState,
        settings: MerchantSettings,
        exchangeId: String
    ): AcceptorBatchTransferRequest {
        return AcceptorBatchTransferRequest().apply {
            inner = AcceptorBatchRequestInner(
                header = AcceptorBatchRequestHeader(
                    sender = settings.companyName,
                    transactionExchangeId = exchangeId
                ),
                body = AcceptorBatchDataset(
                    totalTransactionsQuantity = 1,
                    totalTransactionsAmount = basket.totalAmount.toString(),
                    signedTransactions = listOf(
                        TransactionToCapture(
                            transactionNumberInDataset = 1,
                            environment = AuthorizationRequestEnvironment(
                                merchantId = settings.merchantId,
                                poiId = settings.terminalId,
                                card = UposMapper.map(uposResponse)
                            ),
                            tx = BatchTransaction(
                                originalTransaction = OriginalTransaction(
                                    transactionDatetime = auth.transactionDateTime,
                                    transactionId = auth.transactionId,
                                    poiId = settings.terminalId,
                                    transactionType = auth.transactionResult.name,
                                    approvalCode = auth.authCode!!
                                ),
                                transactionType = (auth.transactionResult == TransactionResult.APPR).toString(),
                                amount = basket.totalAmount.toString()
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Missing wrapper levels are reported with the tag name AccptrBtchTrfRspn instead of a null,
     * so callers can tell a malformed reply from a rejected one.
     */
    fun toModel(response: AcceptorBatchTransferResponse): BatchTransactionState {
        val datasetResp = response.acceptorBatchResp?.inner?.acceptorBatchResp
            ?: throw MissingXmlTagApiError("AccptrBtchTrfRspn")

        return BatchTransactionState(
            certAmountRemains = datasetResp.totalTransactionsAmount.toFloat(),
            transactionResult = TransactionResultMapper.map(datasetResp.datasetResult),
            transactionResultCode = datasetResp.datasetCodeResult,
            rejectedTransactions = datasetResp.rejectedTxs?.map {
                RejectedTransaction(
                    transactionNumberInBatch = it.transactionNumberInBatch,
                    response = it.response,
                    errorCode = it.responseCode
                )
            } ?: emptyList()
        )
    }
}
