/*
 * Pairs each unit with a Russian label, which toString returns, and an nfpValue code.
 */
package ru.renmevia.socpayment.common.models

enum class Measure(val value: String, val nfpValue: String) {
    PIEC("шт", "PIEC"),
    KILO("кг", "KILO"),
    LITR("л", "LITR"),
    METR("м", "METR"),
    KMET("км", "KMET"),
    SCMT("м2", "SCMT"),
    CUMT("м3", "CUMT"),
    /**
     * These four units reuse PIEC, so an nfpValue does not map back to a single unit.
     */
    KOMPL("компл", "PIEC"),
    UPAK("упак", "PIEC"),
    UNITS("ед", "PIEC"),
    FRAC("дроб", "PIEC");

    override fun toString(): String = value
}
