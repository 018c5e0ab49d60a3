/*
 * Maps transaction status names to their numeric result codes, with SUCCESS as zero.
 */
package ru.renmevia.socpayment.common.models

enum class UposTransactionCode(val code: Int) {
    SUCCESS(0),
    NOT_CONNECTED(99),
    BUSY(115),
    CANCEL(2000),
}
