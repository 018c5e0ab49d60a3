/*
 * Maps a result code string onto TransactionResult: APPR, DECL and PART map to their own values,
 * and anything else becomes TECH.
 */
package ru.renmevia.socpayment.mappers

import ru.renmevia.socpayment.common.mappers.Mapper
import ru.renmevia.socpayment.common.models.TransactionResult

object TransactionResultMapper : Mapper<String?, TransactionResult> {
    override fun map(from: String?): TransactionResult = when (from) {
        "APPR" -> TransactionResult.APPR
        "DECL" -> TransactionResult.DECL
        "PART" -> TransactionResult.PART
        "TECH" -> TransactionResult.TECH
        // A null code is treated the same as a technical failure.
        null -> TransactionResult.TECH
        else -> TransactionResult.TECH
    }
}
