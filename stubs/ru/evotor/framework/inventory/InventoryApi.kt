// Stand-in for the cash register's integration library (ru.evotor.framework): reading the cash register's products.
package ru.evotor.framework.inventory

import android.content.Context
import ru.evotor.framework.CashRegister

data class Product(val code: String, val barcode: String, val name: String, val truCode: String? = null)

object InventoryApi {
    @JvmStatic
    fun getAllProducts(context: Context): List<Product> = CashRegister.products.toList()
}
