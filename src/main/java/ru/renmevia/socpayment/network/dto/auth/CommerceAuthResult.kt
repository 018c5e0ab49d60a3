/*
 * Holds one nullable data string, null until a value is assigned.
 */
package ru.renmevia.socpayment.network.dto.auth

class CommerceAuthResult {
    var data: String? = null
}
