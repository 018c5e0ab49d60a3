/*
 * Reads receipts and product lists through a receipt API data source and derives baskets and
 * fiscal data from them. Every lookup by uuid returns null when the data source finds no receipt,
 * and the base-receipt lookup also returns null when the header has no base receipt uuid. Fiscal
 * data joins a fixed serial number with two random numbers and a fiscal type taken from the
 * receipt type.
 */
package ru.renmevia.socpayment.common.repositories

import javax.inject.Inject

import kotlin.random.Random

import ru.evotor.framework.receipt.Receipt
import ru.renmevia.socpayment.common.datasource.ReceiptApiDataSource
import ru.renmevia.socpayment.common.mappers.EvotorReceiptMapper
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.EvotorItem
import ru.renmevia.socpayment.common.models.FiscalType

class EvotorRepository @Inject constructor(private val receiptApiDataSource: ReceiptApiDataSource) {

    fun getBasketById(uuid: String): Basket? {
        return receiptApiDataSource.getReceiptById(uuid)?.let { receipt ->
            EvotorReceiptMapper.map(receipt)
        }
    }

    fun getReceiptById(uuid: String): Receipt? {
        return receiptApiDataSource.getReceiptById(uuid)
    }

    fun getBaseReceiptForReceipt(receipt: Receipt): Receipt? {
        val baseReceiptId = receipt.header.baseReceiptUuid ?: return null
        return receiptApiDataSource.getReceiptById(baseReceiptId)
    }

    fun getAllProducts(): List<EvotorItem> {
        return receiptApiDataSource.getAllProducts()
    }

    fun getNomenclature(): List<EvotorItem> {
        return receiptApiDataSource.getNomenclature()
    }

    fun getFiscalDataForReceipt(uuid: String): EvotorFiscalData? {
        val curReceipt = receiptApiDataSource.getReceiptById(uuid) ?: return null
        // Fixed serial number, the other two numbers are random
        val firstNumber = Random.nextInt(MAX_NUMBER).toString()
        val secondNumber = Random.nextInt(MAX_NUMBER).toString()
        // Correction income counts as a sale and correction outcome as a payback; any other
        // receipt type becomes UNKNOWN.
        val fiscalType = when (curReceipt.header.type) {
            Receipt.Type.SELL -> FiscalType.SELL
            Receipt.Type.PAYBACK -> FiscalType.PAYBACK
            Receipt.Type.CORRECTION_INCOME -> FiscalType.SELL
            Receipt.Type.CORRECTION_OUTCOME -> FiscalType.PAYBACK
            else -> FiscalType.UNKNOWN
        }
        return EvotorFiscalData(SERIAL_NUMBER, firstNumber, secondNumber, fiscalType)
    }

    companion object {
        private const val MAX_NUMBER = 10000
        private const val SERIAL_NUMBER = "1000000000000000123"
    }

}
