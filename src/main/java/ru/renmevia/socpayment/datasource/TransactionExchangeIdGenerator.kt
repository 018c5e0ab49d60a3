package ru.renmevia.socpayment.datasource

import java.util.concurrent.atomic.AtomicInteger

class TransactionExchangeIdGenerator {
    // Cyclic id shared by all instances, wraps at MAX_ID
    fun generate(): String {

        // Gives "0" to "999" until the Int counter overflows. After that it is negative, so ids
        // like "-648" appear.
        val current = nextId.getAndIncrement()

        return (current % MAX_ID).toString()
    }

    companion object {
        private val nextId = AtomicInteger(0)
        private const val MAX_ID = 1000
    }
}
