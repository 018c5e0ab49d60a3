/*
 * The amount to cancel, plus the OriginalTransaction it refers to.
 */
package ru.renmevia.socpayment.network.dto.cancel

import ru.renmevia.socpayment.network.dto.batch.OriginalTransaction

data class CancellationTransaction(val amount: String, val originalTransaction: OriginalTransaction)
