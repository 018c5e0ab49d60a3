/*
 * Models an authorised basket with regular and black-listed items plus running totals, and derives
 * per-payment-type sums from the items. The cash, card and certificate sums cover both lists,
 * while the white-item sum covers only the regular list.
 */
package ru.renmevia.socpayment.common.models

import ru.renmevia.socpayment.common.utils.neq

data class AuthorisedBasket(
    var nspkBasketId: String = "1234",
    var isAuthorised: Boolean = true,
    val basketItems: MutableList<BasketItem> = mutableListOf(),
    val blackListItems: MutableList<BasketItem> = mutableListOf(),
    var totalAmount: Double = 0.0,
    val identificationData: List<String>? = null,
    var balance: Double = 0.0,
    var totalAuthorisedAmount: Double = 0.0
) {
    /**
     * Sums amountCash over both lists, keeping only items for which neq 0.0 holds; the card and
     * certificate sums below follow the same pattern.
     */
    fun totalCash(): Double {
        return basketItems.filter { (it.amountCash neq 0.0) }
            .sumOf { it.amountCash } + blackListItems.filter { (it.amountCash neq 0.0) }
            .sumOf { it.amountCash }
    }

    fun totalCard(): Double {
        return basketItems.filter { (it.amountCard neq 0.0) }
            .sumOf { it.amountCard } + blackListItems.filter { (it.amountCard neq 0.0) }
            .sumOf { it.amountCard }
    }

    fun totalCert(): Double {
        return basketItems.filter { (it.amountAuth neq 0.0) }
            .sumOf { it.amountAuth } + blackListItems.filter { (it.amountAuth neq 0.0) }
            .sumOf { it.amountAuth }
    }

    /**
     * Uses the plain amount field and ignores blackListItems.
     */
    fun totalWhiteItems(): Double {
        var total = 0.0
        basketItems.forEach { total += it.amount }
        return total
    }

    /**
     * Items without certCut are left out, and if two items share a code, the later one in the list
     * wins.
     */
    fun getChosenCertificatesPerItems(): HashMap<String, Int> {
        val codeToChosenCert = hashMapOf<String, Int>()

        basketItems.forEach {
            if (it.certCut != null) {
                codeToChosenCert[it.code] = it.certCut!!.count.toInt()
            }
        }

        return codeToChosenCert
    }
}
