/*
 * Nests the batch answer as Message, then Inner, then Dataset. Every link is nullable, so reading
 * a result needs a null check at each level. Dataset.rejectedTxs names each refused transaction by
 * transactionNumberInBatch, with its response and code.
 */
package ru.renmevia.socpayment.network.dto.batch

class AcceptorBatchTransferResponse {
    var acceptorBatchResp: Message? = null

    class Message {
        var inner: Inner? = null
    }

    class Inner {
        var acceptorBatchResp: Dataset? = null
    }

    class Dataset {
        var totalTransactionsAmount: String = ""
        var datasetResult: String? = null
        var datasetCodeResult: String? = null
        var rejectedTxs: List<RejectedTransaction>? = null
    }

    class RejectedTransaction {
        var transactionNumberInBatch: Int = 0
        var response: String? = null
        var responseCode: String? = null
    }
}
