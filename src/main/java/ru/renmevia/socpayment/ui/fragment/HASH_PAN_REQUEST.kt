/*
 * Holds two string keys, each equal to its constant's name.
 */
package ru.renmevia.socpayment.ui.fragment

enum class HASH_PAN_REQUEST(val key: String) {
    REQUEST("HASH_PAN_REQUEST"),
    HASH_PAN_KEY("HASH_PAN_KEY")
}
