/*
 * Turns a completed purchase into the acceptor cancellation XML request and reads the reply back
 * into a CancellationState. toDto refers to the original authorisation the same way the batch
 * capture does, through an OriginalTransaction built from AuthorisationState and the terminal id.
 * The card block comes from CancellationCardMapper. toModel unwraps the nested reply and throws
 * MissingXmlTagApiError when a required part is absent.
 */
package ru.renmevia.socpayment.mappers

import java.util.Date
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.MissingXmlTagApiError
import ru.renmevia.socpayment.models.CancellationState
import ru.renmevia.socpayment.network.dto.cancel.AcceptorCancellation
import ru.renmevia.socpayment.network.dto.cancel.AcceptorCancellationEnvironment
import ru.renmevia.socpayment.network.dto.cancel.AcceptorCancellationHeder
import ru.renmevia.socpayment.network.dto.cancel.AcceptorCancellationRequest
import ru.renmevia.socpayment.network.dto.cancel.AcceptorCancellationRequestInner
import ru.renmevia.socpayment.network.dto.cancel.AcceptorCancellationResponse
import ru.renmevia.socpayment.network.dto.cancel.CancellationRequestContext
import ru.renmevia.socpayment.network.dto.cancel.CancellationTransaction
import ru.renmevia.socpayment.network.dto.batch.OriginalTransaction

object CancellationMapper
{
	fun toDto(
		basket: Basket,
		cardData: UposResponse,
		auth: AuthorisationState,
		settings: MerchantSettings,
		exchangeId: String
	): AcceptorCancellationRequest
	{
		return AcceptorCancellationRequest().apply {
			inner = AcceptorCancellationRequestInner(
				header = AcceptorCancellationHeder(
					sender = settings.companyName,
					transactionExchangeId = exchangeId
				),
				body = AcceptorCancellation(
					context = CancellationRequestContext(),
					environment = AcceptorCancellationEnvironment(
						merchantId = settings.merchantId,
						poiId = settings.terminalId,
						card = CancellationCardMapper.map(cardData)
					),
					transaction = CancellationTransaction(
						amount = basket.totalAmount.toString(),
						originalTransaction = OriginalTransaction(
							transactionDatetime = auth.transactionDateTime,
							transactionId = auth.transactionId,
							poiId = settings.terminalId,
							transactionType = auth.transactionResult.name,
							approvalCode = auth.authCode!!
						)
					)
				)
			)
		}
	}

	fun toModel(response: AcceptorCancellationResponse): CancellationState
	{
		val tx = response.acceptorCancellationResp?.inner?.resp
			?: throw MissingXmlTagApiError("CxlRspn")

		return CancellationState(
			totalAmount = tx.tx.amount.toDouble(),
			transactionResult = TransactionResultMapper.map(tx.txResp.result.response),
			errorCode = tx.txResp.result.responseCode,
			transactionDateTime = tx.tx.transactionDatetime ?: Date().toString(),
			transactionId = tx.tx.transactionRef ?: throw MissingXmlTagApiError("TxRef")
		)
	}
}
