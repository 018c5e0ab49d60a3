// Stand-in for the cash register's integration library (ru.evotor.framework): reading the cash register's receipts.
package ru.evotor.framework.receipt

import android.content.Context
import ru.evotor.framework.CashRegister

object ReceiptApi {
    /** Null when the cash register holds no receipt with this uuid. */
    @JvmStatic
    fun getReceipt(context: Context, uuid: String): Receipt? = CashRegister.receipts[uuid]
}
