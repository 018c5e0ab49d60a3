// Stand-in for the cash register's integration library (ru.evotor.framework): a fiscal document of a receipt.
package ru.evotor.framework.receipt

/** A number is 0 when missing. */
data class FiscalReceipt(
    val fiscalStorageNumber: Long,
    val documentNumber: Long,
    val fiscalIdentifier: Long,
    val settlementType: SettlementType
)

enum class SettlementType { INCOME, OUTCOME, RETURN_OF_INCOME, RETURN_OF_OUTCOME }
