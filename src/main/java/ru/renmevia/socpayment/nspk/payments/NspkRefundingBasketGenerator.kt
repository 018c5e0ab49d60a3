/*
 * Splits each certificate-paid item of a refund basket into items grouped by article number. For
 * each item, decomposeCertAmount turns the certificate prices of the matching articles into
 * integer hundredths. It then runs subsetSum, a backtracking subset-sum search, to find
 * certificates whose prices add up to the item's authorised amount, and traces each chosen price
 * back to its article number. createRefundingBasket emits one copy of the item per distinct
 * number. getAvailableAmounts and isDecomposable expose the same price list and search without
 * recording the subset.
 */
package ru.renmevia.socpayment.nspk.payments

import android.util.Log
import ru.renmevia.socpayment.common.models.AmountCut
import ru.renmevia.socpayment.nspk.models.BasketArticleState
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.utils.toCorrectInt

object NspkRefundingBasketGenerator {
    private const val LOG_TAG = "NspkPaybackActivity"

    /**
     * Generating new BasketItems with decomposed counts,
     * based on available articles prices on the cert.
     */
    fun createRefundingBasket(refundingBasket: RefundingBasket): RefundingBasket {
        // The total sums amountAuth over all input items and goes through toString, so the
        // BigDecimal gets the printed decimal form of the Double sum.
        val result = RefundingBasket(refundingBasket.basketId, totalAmount = refundingBasket.certificatedItems.sumOf { it.amountAuth }.toString().toBigDecimal(), certificateBasketState = refundingBasket.certificateBasketState)

        Log.d(LOG_TAG, "Input certificates items: ${refundingBasket.certificatedItems.joinToString { "item ${it.title}: ${it.amountAuth}₽" }}")
        Log.d(LOG_TAG, "Input basket state: ${refundingBasket.certificateBasketState}")

        // Walks the indices of the article-number list but reads certificatedItems at the same
        // index, so that list must be at least as long.
        refundingBasket.certificatedItemsArticlesNumber.forEachIndexed { index, _ ->
            val basketItem = refundingBasket.certificatedItems[index]

            val basketItemCertAmount = basketItem.amountAuth

            val basketItemArticles = refundingBasket.certificateBasketState.articles.filter { it.articleCode == basketItem.code }
            val originalArticlesNumbers = decomposeCertAmount(basketItemCertAmount, basketItemArticles)
            if (originalArticlesNumbers.isEmpty()) {
                Log.d(LOG_TAG, "Could not decompose amount: $basketItemCertAmount")
                // Stops at the first item that cannot be decomposed and returns only the items
                // built so far.
                return result
            }

            // Example: numbers [3, 3, 5] give two copies of the item, one with a certCut count of
            // 2 for article 3 and one with a count of 1 for article 5.
            val groups = originalArticlesNumbers.groupBy { it }
            for ((number, originalArticles) in groups) {
                val newBasketItem = basketItem.copy()
                newBasketItem.certCut = AmountCut(originalArticles.size.toFloat(), basketItem.unitPrice!!)
                result.certificatedItems.add(newBasketItem)
                result.certificatedItemsArticlesNumber.add(number)
            }
        }
        Log.d(LOG_TAG, "Result certificates items: ${result.certificatedItems.joinToString { "item ${it.title}: count=${it.certCut?.count}" }}")
        return result
    }

    /**
     * Reversed subset decomposition algorithm.
     */
    private fun decomposeCertAmount(certAmount: Double, articles: List<BasketArticleState>): List<Int> {
        Log.d(LOG_TAG, "Start decomposing cert amount: $certAmount, articles: $articles")

        val result = arrayListOf<Int>()
        val certificatesAmounts = arrayListOf<Pair<Int?, Int>>()
        // We work with integers to avoid get wrong decimal numbers in result.
        for (article in articles) {
            // The list is shared across articles, so each pass searches every certificate
            // collected so far, until one pass decomposes the amount.
            for (cert in article.certificates) {
                for (i in 0 until cert.certCount) certificatesAmounts += cert.certPrice.toDouble().times(100).toCorrectInt() to article.number!!
            }
            Log.d(LOG_TAG, "Certificates amounts to article number: $certificatesAmounts")

            val decomposition = arrayListOf<Int>()
            val availablePrices = certificatesAmounts.map { it.first!! }.toIntArray()
            // Example: an amount of 150.0 becomes 15000. The first pass, with only (10000 to 1),
            // fails. The next pass adds (5000 to 2) twice, the search returns [5000, 10000], and
            // the result becomes [2, 1].
            val isValidCertAmount = subsetSum(availablePrices, availablePrices.size - 1, certAmount.times(100).toCorrectInt()!!, decomposition)
            Log.d(LOG_TAG, "Check subset: $isValidCertAmount, decomposition: $decomposition")
            if (isValidCertAmount) {
                for (price in decomposition) {
                    // Each chosen price takes the first remaining pair with that price and removes
                    // it, so equal prices map to separate certificates.
                    val availableAmount = certificatesAmounts.firstOrNull { it.first == price }
                    if (availableAmount != null) {
                        result += availableAmount.second
                        certificatesAmounts.remove(availableAmount)
                    }
                }
                break
            } else Log.d(LOG_TAG, "Wrong amount for cert items.")
        }
        Log.d(LOG_TAG, "End decomposing, result: $result")
        return result
    }

    private fun subsetSum(A: IntArray, n: Int, k: Int, subset: MutableList<Int>): Boolean {
        // Base case
        if (k == 0) {
            return true
        }

        if (n < 0 || k < 0) {
            return false
        }

        // Case 1. include current item `A[n]` in subset
        subset.add(A[n])
        // Tries the highest remaining index first, so on success the subset holds the picked
        // values in descending index order. In the worst case the time is exponential in the array
        // size.
        val include = subsetSum(A, n - 1, k - A[n], subset)
        if (include) {
            return true
        }
        subset.removeAt(subset.size - 1) // backtrack

        // Case 2. exclude current item `A[n]` from subset
        return subsetSum(A, n - 1, k, subset)
    }

    fun getAvailableAmounts(articles: List<BasketArticleState>): List<Int> {
        var result: List<Int> = emptyList()
        val certificatesAmounts = arrayListOf<Pair<Int?, Int>>()
        // We work with integers to avoid get wrong decimal numbers in result.
        for (article in articles) {
            for (cert in article.certificates) {
                for (i in 0 until cert.certCount) certificatesAmounts += cert.certPrice.toDouble().times(100).toCorrectInt() to article.number!!
            }
            Log.d(LOG_TAG, "Certificates amounts to article number: $certificatesAmounts")

            // Overwritten on every pass with the whole accumulated list, so the result holds every
            // certificate price of all articles in hundredths, one entry per counted certificate.
            result =
                certificatesAmounts.map { it.first!! }
        }
        return result
    }

    fun isDecomposable(A: IntArray, n: Int = A.size - 1, k: Int): Boolean {
        // Base cases
        if (A.isEmpty()) {
            return true
        }

        if (k == 0) {
            return true
        }

        if (n < 0 || k < 0) {
            return false
        }

        // Case 1. include current item `A[n]` in subset
        val include = isDecomposable(A, n - 1, k - A[n])
        return if (include) {
            true
        } else isDecomposable(A, n - 1, k)
    }
}
