/*
 * Turns a UPOS payment or payback response into a list of printable receipt lines. If the response
 * already has cheque text, that text is split into lines under a divider of 30 "=" characters.
 * Otherwise a receipt is assembled from the response fields by the private createReceipt. The
 * printed sum is amount minus amountCert, each taken through toInt, then converted with toRubles.
 */
package ru.renmevia.socpayment.nspk.utils

import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.utils.toRubles
import ru.renmevia.socpayment.nspk.models.upos.UposPaybackResponse
import ru.renmevia.socpayment.nspk.models.upos.UposPaymentResponse

object CardSellReceiptUtil {

    private const val DIVIDER = "="
    private const val TAB = "   "
    private const val TITLE_SELL = "ОПЛАТА БАНКОВСКОЙ КАРТОЙ"
    private const val TITLE_PAYBACK = "ВОЗВРАТ БАНКОВСКОЙ КАРТОЙ"
    private const val TERMINAL = "Терминал:"
    private const val MERCHANT = "Мерчант:"
    private const val PAN = "Карта:"
    private const val BUYER_DATA = "Клиент:"
    private const val SUM = "Сумма (Руб):"
    private const val AUTH_CODE = "Код авторизации:"

    /**
     * Line order is fixed: divider, blank line, title, then terminal, merchant, card, client, sum,
     * status and auth code. Each null field is omitted. Any type other than FiscalType.SELL gets
     * the payback title.
     */
    private fun createReceipt(
        pan: String? = null,
        buyerData: String? = null,
        sum: Double = 0.0,
        status: String? = null,
        terminalId: String? = null,
        authCode: String? = null,
        merchantId: String? = null,
        type: FiscalType,
    ): List<String> {
        val receipt: MutableList<String> = mutableListOf()

        receipt.add(element = DIVIDER.repeat(n = 30))
        receipt.add(element = "")
        receipt.add(
            element = if (type == FiscalType.SELL) TITLE_SELL else TITLE_PAYBACK
        )
        if (terminalId != null) {
            receipt.add(element = TERMINAL + TAB + terminalId)
        }
        if (merchantId != null) {
            receipt.add(element = MERCHANT + TAB + merchantId)
        }
        if (pan != null) {
            receipt.add(element = PAN + TAB + pan)
        }
        if (buyerData != null) {
            receipt.add(element = BUYER_DATA + TAB + buyerData)
        }
        receipt.add(element = SUM)
        // Formats with the default locale and two decimals, so 12.5 becomes "12.50", and the
        // separator may be a comma.
        val formatSum = "%.2f".format(sum)
        // The amount gets a line of its own under the SUM label, for example "   =12.50".
        receipt.add(element = TAB + DIVIDER + formatSum)
        if (status != null) {
            receipt.add(element = TAB + status)
        }
        if (authCode != null) {
            receipt.add(element = AUTH_CODE + TAB + authCode)
        }
        return receipt
    }

    private fun editUposCheque(textCheque: String?): List<String> {
        textCheque ?: return emptyList()
        // Only CRLF is treated as a line break, so a lone LF stays inside a line.
        val receipt: MutableList<String> = textCheque.split("\r\n").toMutableList()
        receipt.add(index = 0, element = DIVIDER.repeat(n = 30))
        return receipt
    }

    /**
     * A non-null cheque wins outright, and the field-based fallback is used only without it.
     */
    fun createReceipt(uposPaymentResponse: UposPaymentResponse, type: FiscalType): List<String> {
        if (uposPaymentResponse.cheque != null) {
            return editUposCheque(textCheque = uposPaymentResponse.cheque)
        }
        return createReceipt(
            pan = uposPaymentResponse.pan,
            buyerData = uposPaymentResponse.holderName,
            sum = (uposPaymentResponse.amount.toInt() - uposPaymentResponse.amountCert.toInt()).toRubles(),
            status = uposPaymentResponse.message,
            terminalId = uposPaymentResponse.terminalId,
            merchantId = uposPaymentResponse.merchantId,
            authCode = uposPaymentResponse.authCode,
            type = type
        )
    }

    fun createReceipt(uposPaybackResponse: UposPaybackResponse, type: FiscalType): List<String> {
        if (uposPaybackResponse.cheque != null) {
            return editUposCheque(textCheque = uposPaybackResponse.cheque)
        }
        // The payback fallback has only the divider, blank line, title and sum lines, with no
        // terminal, card, status or auth code.
        return createReceipt(
            sum = (uposPaybackResponse.amount.toInt() - uposPaybackResponse.amountCert.toInt()).toRubles(),
            type = type
        )
    }
}
