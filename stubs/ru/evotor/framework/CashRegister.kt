// Stand-in for the smart cash register that hosts this plug-in: its in-process store, which the start example and the tests fill.
package ru.evotor.framework

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import ru.evotor.framework.component.PaymentPerformer
import ru.evotor.framework.core.IntegrationResult
import ru.evotor.framework.inventory.Product
import ru.evotor.framework.receipt.Receipt

/**
 * What the cash register holds. Nothing is filled in here: the caller puts the receipts (by uuid),
 * products and installed payment performers in, and writes back into a receipt what the real cash
 * register would after a result (its payments, the SetExtra json as header.extra).
 */
object CashRegister {
    val receipts: MutableMap<String, Receipt> = ConcurrentHashMap()
    val products: MutableList<Product> = CopyOnWriteArrayList()
    val paymentPerformers: MutableList<PaymentPerformer> = CopyOnWriteArrayList()

    /** Intent extra that ties a started activity to the request waiting for its result. */
    const val EXTRA_REQUEST_ID = "ru.evotor.framework.REQUEST_ID"

    private val nextRequestId = AtomicInteger()
    private val pendingRequests = ConcurrentHashMap<Int, (IntegrationResult?) -> Unit>()

    internal fun addRequest(onResult: (IntegrationResult?) -> Unit): Int =
        nextRequestId.incrementAndGet().also { pendingRequests[it] = onResult }

    /** Hands the result (null: cancelled) to the request once; later calls for it do nothing. */
    internal fun finishRequest(requestId: Int, result: IntegrationResult?) {
        pendingRequests.remove(requestId)?.invoke(result)
    }
}
