package ru.renmevia.socpayment.network.dto.auth

/**
 * Authorisation answer. The nested types also serve the cancellation answer, which carries the
 * same transaction and transaction response blocks.
 */
class AccptrAuthstnRspn {
    var transaction: Transaction? = null
    var transactionResponse: TransactionResponse? = null

    class Transaction {
        var amount: String = ""
        var transactionDatetime: String? = null
        var transactionRef: String? = null
    }

    class TransactionResponse {
        var result: Result = Result()
        var balance: String? = null
        var declinedProductCodes: List<DeclinedProduct>? = null
        // Items of several kinds may come here; TransactionResponseMapper takes the first as a CommerceAuthResult.
        var userData: List<Any>? = null
    }

    class Result {
        var response: String? = null
        var responseCode: String? = null
        var authCode: String? = null
    }

    class DeclinedProduct {
        var declinedProductCode: String = ""
    }
}
