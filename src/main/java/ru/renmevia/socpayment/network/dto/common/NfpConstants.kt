/*
 * Fixed string codes for NFP messages, kept as compile-time constants.
 */
package ru.renmevia.socpayment.network.dto.common

object NfpConstants {
    /**
     * Const values are copied into each caller at compile time, so changing one needs every user
     * recompiled.
     */
    const val PROTOCOL_VERSION = "01.00"
    const val DEFAULT_TRANSACTION_TYPE = "CRDP"
    const val DEFAULT_CARD_PROFILE_FOR_PAN = "0010"
    const val DEFAULT_CARD_PROFILE_FOR_HASHPAN = "0060"
    const val DEFAULT_CURRENCY_CODE = "SOC"
    const val MERCHANT_CATEGORY_ID_FOR_CANCELLATION = "5411"
    const val ZERO_CARD_PAN = "0000000000000000"
    const val DEFAULT_TRANSACTION_APPROVE_STATUS = "APPR"
    const val CARD_ENTRY_METADATA_BARCODE = "BRCD"
}
