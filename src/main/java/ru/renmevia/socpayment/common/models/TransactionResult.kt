/*
 * Lists transaction outcomes; fromName uses valueOf, so an unknown name throws
 * IllegalArgumentException.
 */
package ru.renmevia.socpayment.common.models

enum class TransactionResult {
    APPR,
    DECL,
    PART,
    TECH;

    companion object {
        fun fromName(name: String) = TransactionResult.valueOf(name)
    }

    fun getName(): String = name
}
