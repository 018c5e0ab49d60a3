/*
 * Wraps a cancellation answer as Message, then Inner, then CancellationResponse. That last level
 * reuses the authorisation answer's Transaction and TransactionResponse types, and tx and txResp
 * start as empty instances, not null.
 */
package ru.renmevia.socpayment.network.dto.cancel

import ru.renmevia.socpayment.network.dto.auth.AccptrAuthstnRspn

class AcceptorCancellationResponse {
    var acceptorCancellationResp: Message? = null

    class Message {
        var inner: Inner? = null
    }

    class Inner {
        var resp: CancellationResponse? = null
    }

    class CancellationResponse {
        var tx: AccptrAuthstnRspn.Transaction = AccptrAuthstnRspn.Transaction()
        var txResp: AccptrAuthstnRspn.TransactionResponse = AccptrAuthstnRspn.TransactionResponse()
    }
}
