/*
 * Lists fiscal operation kinds with numeric codes; UNKNOWN uses -1, outside the positive range.
 */
package ru.renmevia.socpayment.common.models

enum class FiscalType(val type: Int) {
    SELL(1),
    SELL_CANCEL(2),
    PAYBACK(3),
    PAYBACK_CANCEL(4),
    UNKNOWN(-1)
}
