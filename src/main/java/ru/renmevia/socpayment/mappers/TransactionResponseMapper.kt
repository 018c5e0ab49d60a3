/*
 * Converts an authorisation response into an AuthorisationState. It throws MissingXmlTagApiError
 * when the transaction response, the transaction or its reference is absent.
 * TransactionResultMapper classifies the result string, and the first user-data entry supplies
 * userNameData.
 */
package ru.renmevia.socpayment.mappers

import java.util.Date

import ru.renmevia.socpayment.common.mappers.Mapper
import ru.renmevia.socpayment.common.models.AuthorisationState
import ru.renmevia.socpayment.common.network.MissingXmlTagApiError
import ru.renmevia.socpayment.network.dto.auth.AccptrAuthstnRspn
import ru.renmevia.socpayment.network.dto.auth.CommerceAuthResult

object TransactionResponseMapper : Mapper<AccptrAuthstnRspn, AuthorisationState> {
    override fun map(from: AccptrAuthstnRspn): AuthorisationState {
        // Both checks run before the !! dereferences below, so those dereferences cannot throw.
        if (from.transactionResponse == null || from.transaction == null) throw MissingXmlTagApiError("TxRspn")

        val txResponse = from.transactionResponse!!
        val txResult = TransactionResultMapper
            .map(txResponse.result.response)
        if (from.transaction!!.transactionRef == null) throw MissingXmlTagApiError("TxRef")
        // Only the first entry is read, and an entry that is not a CommerceAuthResult makes the
        // cast throw.
        val userNameData =
            if (txResponse.userData?.isNotEmpty() == true) (txResponse.userData!![0] as CommerceAuthResult).data else null
        // A missing transaction date is replaced by the current time as Date.toString text.
        return AuthorisationState(
            totalAmount = from.transaction!!.amount.toDouble(),
            transactionResult = txResult,
            transactionDateTime = from.transaction!!.transactionDatetime ?: Date().toString(),
            transactionId = from.transaction!!.transactionRef!!,
            authCode = txResponse.result.authCode,
            errorCode = txResponse.result.responseCode,
            certBalance = txResponse.balance?.toDouble(),
            blackList = txResponse.declinedProductCodes?.map {
                it.declinedProductCode
            },
            userNameData = userNameData
        )
    }
}
