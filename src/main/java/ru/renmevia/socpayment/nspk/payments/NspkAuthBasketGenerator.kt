/*
 * Splits each basket line's authorised amount across the pre-authorised certificates that match
 * it, producing basket lines sized to fit those certificates. getCustomCertItems looks up each
 * item's certificates in the initial pre-auth response and passes them to getAuthItemsFor. That
 * method fills whole units at each certificate's cartMaxPrice, in list order, and puts any
 * leftover on a one-unit line. groupByTruCode then merges lines that share a unit price and count.
 * Items with no certificates are skipped, and lines priced zero are dropped at the end.
 */
package ru.renmevia.socpayment.nspk.payments

import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.common.models.BasketItem
import ru.renmevia.socpayment.common.utils.eq
import ru.renmevia.socpayment.nspk.models.PreAuthArticleState
import ru.renmevia.socpayment.nspk.models.PreAuthCertificateState

object NspkAuthBasketGenerator {
    private const val TAG = "NspkAuthBasketGenerator"
    /**
     * Returns an empty list when the pre-auth response is null. Items with no matching article, or
     * with an empty certificate list, add nothing to the result.
     */
    fun getCustomCertItems(
        basketItems: List<BasketItem>,
        initialAuthArticles: List<PreAuthArticleState>?,
    ): List<BasketItem> {
        val result = mutableListOf<BasketItem>()
        if (initialAuthArticles == null) {
            Log.e(TAG, "Could not load initial PreAuth response")
            return mutableListOf()
        }

        for (item in basketItems) {
            Log.d(TAG, "Start processing for ${item.title}")
            // An article matches only when both truCode and the item's code agree; if the response
            // repeats an article, the first match wins.
            val itemCerts =
                initialAuthArticles.firstOrNull { it.truCode == item.truCode && it.articleCode == item.code }?.certificates
            if (itemCerts.isNullOrEmpty()) {
                Log.e(TAG, "Could not find certificates for white list item: ${item.title}")
                continue
            }
            Log.d(
                TAG,
                "Item certs: ${itemCerts.joinToString { "(Count=${it.certCount}, unitPrice=${it.certPrice}, maxUP=${it.cartMaxPrice})" }}",
            )
            val authItems = getAuthItemsFor(item, itemCerts)

            val groupedAuthItems = groupByTruCode(authItems)
            result.addAll(groupedAuthItems)
            Log.d(TAG, "End processing with ${authItems.joinToString { "(${it.unitPrice}, ${it.count})" }}")
        }

        // Drops lines with a zero unit price; every remaining line must have a non-null unitPrice,
        // or this throws.
        result.removeAll { (it.unitPrice!!).eq(0.0) }

        return result
    }

    private fun getAuthItemsFor(
        item: BasketItem,
        certs: List<PreAuthCertificateState>,
    ): List<BasketItem> {
        val newCertAmount = item.amountAuth.toBigDecimal()
        var currentAmount = BigDecimal(0.0)
        val result: MutableList<BasketItem> = mutableListOf()
        Log.d(TAG, "New cert amount = $newCertAmount")
        if (newCertAmount.equals(0.0)) return listOf()
        certsIterator@ for ((index, cert) in certs.withIndex()) {
            Log.d(TAG, "Start $index cert")
            if (currentAmount == newCertAmount) break@certsIterator
            val remainAmount = newCertAmount.subtract(currentAmount)
            // Whole units still affordable, truncated: remain 250 / price 100 gives 2.
            val maxCount =
                remainAmount.divide(cert.cartMaxPrice, RoundingMode.DOWN).setScale(0, RoundingMode.DOWN)
            // Capped by how many units the certificate offers.
            val realCount = if (maxCount < cert.certCount.toBigDecimal()) maxCount else cert.certCount.toBigDecimal()
            currentAmount += realCount.times(cert.cartMaxPrice)
            Log.d(TAG, "RealCount = $realCount, current amount = $currentAmount")
            // A zero count means even one unit at this certificate's price exceeds what remains.
            // The whole remainder therefore becomes one line priced at the remainder, and the walk
            // stops.
            if (realCount == BigDecimal.ZERO) {
                val newBasketItem =
                    item.copy().apply {
                        val lastAmount = newCertAmount.subtract(currentAmount).toDouble()
                        this.amountAuth = lastAmount
                        this.unitPrice = lastAmount
                        this.count = 1f
                        this.certCut = AmountCut(1f, lastAmount)
                    }
                result.add(newBasketItem)
                currentAmount += newCertAmount.subtract(currentAmount)
                break@certsIterator
            }
            val newBasketItem =
                item.copy().apply {
                    this.amountAuth = cert.cartMaxPrice.toDouble() * realCount.toDouble()
                    this.unitPrice = cert.cartMaxPrice.toDouble()
                    this.count = realCount.toFloat()
                    this.certCut = AmountCut(realCount.toFloat(), cert.cartMaxPrice.toDouble())
                }
            result.add(newBasketItem)
            // The certificate still has units, but the remainder is below its price, so the
            // remainder is closed with a one-unit line and later certificates are not used.
            if (currentAmount < newCertAmount && realCount < cert.certCount.toBigDecimal()) {
                val correctionBasketItem =
                    item.copy().apply {
                        val remain = newCertAmount.subtract(currentAmount).toDouble()
                        this.amountAuth = remain
                        this.unitPrice = remain
                        this.count = 1f
                        this.certCut = AmountCut(1f, remain)
                    }
                result.add(correctionBasketItem)
                currentAmount += newCertAmount.subtract(currentAmount)
                break@certsIterator
            }
        }
        // Reached when all certificates run out before amountAuth; the shortfall goes onto the
        // last line. At least one line must exist in result, or last() throws.
        if (currentAmount < newCertAmount) {
            val lastItem = result.last()
            val addition = newCertAmount.subtract(currentAmount).toDouble()
            // A one-unit line simply absorbs the addition. A multi-unit line gives up one unit,
            // which becomes a new one-unit line priced at unitPrice plus the addition, so the
            // other units keep the certificate price.
            if (lastItem.count == 1f) {
                lastItem.amountAuth += addition
                lastItem.unitPrice = lastItem.amountAuth
                lastItem.certCut = AmountCut(1f, lastItem.certCut!!.unitPrice + addition)
            } else {
                lastItem.count = lastItem.count!!.minus(1f)
                lastItem.amountAuth -= lastItem.unitPrice!!
                lastItem.certCut = AmountCut(lastItem.count!!, lastItem.certCut!!.unitPrice)
                lastItem.copy().apply {
                    this.count = 1f
                    this.amountAuth = this.unitPrice!! + addition
                    this.unitPrice = this.amountAuth
                    this.certCut = AmountCut(1f, this.certCut!!.unitPrice + addition)
                }.also { result.add(it) }
            }
        }
        return result
    }

    /**
     * Merges the lines of each truCode by mutating and returning the same objects; lines whose
     * truCode is null are left out of the result.
     */
    private fun groupByTruCode(items: List<BasketItem>): List<BasketItem> {
        val result = mutableListOf<BasketItem>()
        val truCodes = items.map { it.truCode }.toSet()
        for (truCode in truCodes) {
            truCode ?: continue
            val itemsWithTruCode = items.filter { it.truCode == truCode }.toMutableList()
            if (itemsWithTruCode.size == 1) {
                result.add(itemsWithTruCode[0])
                continue
            }
            // the size is checked on every pass, as merged items are removed from the list
            var i = 0
            while (i < itemsWithTruCode.size) {
                // Lines merge only when both unitPrice and count match; counts, amounts and cert
                // cuts are summed.
                val sameItems =
                    itemsWithTruCode.filterIndexed { index, element ->
                        index != i && (element.unitPrice!!.eq(itemsWithTruCode[i].unitPrice!!)) &&
                            element.count == itemsWithTruCode[i].count
                    }
                // The line at i takes the counts and amounts of its matches; its certCut keeps its
                // own unit price with the summed count.
                for (sameItem in sameItems) {
                    itemsWithTruCode[i].count = itemsWithTruCode[i].count!! + sameItem.count!!
                    itemsWithTruCode[i].amountAuth += sameItem.amountAuth
                    itemsWithTruCode[i].certCut =
                        AmountCut(itemsWithTruCode[i].count!!, itemsWithTruCode[i].certCut!!.unitPrice)
                    itemsWithTruCode.remove(sameItem)
                }
                result.add(itemsWithTruCode[i])
                i++
            }
        }
        return result
    }
}
