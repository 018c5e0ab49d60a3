/*
 * Converts an Evotor FiscalReceipt into EvotorFiscalData. Storage number, document number and
 * fiscal identifier are copied as strings, and the settlement type is mapped to a FiscalType.
 */
package ru.renmevia.socpayment.common.mappers

import kotlin.random.Random
import ru.evotor.framework.receipt.FiscalReceipt
import ru.evotor.framework.receipt.SettlementType
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.FiscalType

object EvotorFiscalReceiptMapper: Mapper<FiscalReceipt, EvotorFiscalData>
{
  private const val NULL_FN = "0"

  // A zero value means the field is missing, so a random number is used in its place
  override fun map(from: FiscalReceipt): EvotorFiscalData = with(from)
  {
    EvotorFiscalData(
      fn = "$fiscalStorageNumber".takeUnless { it == NULL_FN } ?: Random.nextInt(100).toString(),
      fd = "$documentNumber".takeUnless { it == NULL_FN } ?: Random.nextInt(100).toString(),
      fp =  "$fiscalIdentifier".takeUnless { it == NULL_FN } ?: Random.nextInt(100).toString(),
      type = when (settlementType)
      {
        SettlementType.INCOME -> FiscalType.SELL
        SettlementType.OUTCOME -> FiscalType.PAYBACK
        SettlementType.RETURN_OF_INCOME -> FiscalType.PAYBACK
        SettlementType.RETURN_OF_OUTCOME -> FiscalType.PAYBACK_CANCEL
        else -> FiscalType.UNKNOWN
      }
    )
  }
}
