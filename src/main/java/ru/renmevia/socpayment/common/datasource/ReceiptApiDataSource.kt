package ru.renmevia.socpayment.common.datasource

import android.content.Context
import ru.evotor.framework.inventory.InventoryApi
import ru.evotor.framework.receipt.Receipt
import ru.evotor.framework.receipt.ReceiptApi
import ru.renmevia.socpayment.common.models.EvotorItem

/**
 * Reads the cash register's receipts and products; give it the application context.
 */
class ReceiptApiDataSource(private val context: Context) {

    /**
     * Null when the cash register has no receipt with this uuid.
     */
    fun getReceiptById(uuid: String): Receipt? = ReceiptApi.getReceipt(context, uuid)

    fun getAllProducts(): List<EvotorItem> = InventoryApi.getAllProducts(context).map {
        EvotorItem(it.code, it.barcode, it.name, it.truCode)
    }

    /**
     * The goods to choose from: every product of the cash register.
     */
    fun getNomenclature(): List<EvotorItem> = getAllProducts()
}
