/*
 * Describes an item by code, barcode and name, with an optional truCode that defaults to null.
 */
package ru.renmevia.socpayment.common.models

data class EvotorItem(
        var code: String,
        var barcode: String ,
        var name: String,
        var truCode: String? = null
)
