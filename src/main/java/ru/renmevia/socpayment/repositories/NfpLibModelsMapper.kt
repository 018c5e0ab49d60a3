/*
 * Converts between the app's payment models and the nfpsoaplib models. Baskets, card data,
 * merchant settings and authorisation state go out, and authorisation, batch and cancellation
 * states come back. Result enums cross by constant name. Outgoing amounts become currency
 * BigDecimals, and incoming totals become Double or Float, with a null total read as zero.
 */
package ru.renmevia.socpayment.repositories

import com.torsavio.nfpsoaplib.model.AuthorisationState
import com.torsavio.nfpsoaplib.model.AuthorisationType
import com.torsavio.nfpsoaplib.model.Basket
import com.torsavio.nfpsoaplib.model.BatchTransferState
import com.torsavio.nfpsoaplib.model.CardData
import com.torsavio.nfpsoaplib.model.TransactionResult
import com.torsavio.nfpsoaplib.model.UnitOfMeasure
import com.torsavio.nfpsoaplib.util.XmlGCUtil
import java.text.SimpleDateFormat
import java.util.Date
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.utils.toCurrencyBigDecimal
import ru.renmevia.socpayment.models.BatchTransactionState
import ru.renmevia.socpayment.models.CancellationState
import ru.renmevia.socpayment.models.RejectedTransaction

object NfpLibModelsMapper {

    /**
     * Each item's unit falls back to PIEC when units is null or fromValue finds no match. Count
     * and unit price stay null when absent, while the item amount and basket total are always
     * converted. The currency comes from settings.ccy.
     */
    fun toNfpLibBasket(basket: ru.renmevia.socpayment.common.models.Basket, settings: MerchantSettings) = Basket(
        basket.basketItems.map { b ->
            com.torsavio.nfpsoaplib.model.BasketItem(
                b.code,
                UnitOfMeasure.fromValue(b.units?.nfpValue ?: "PIEC") ?: UnitOfMeasure.PIEC,
                b.count?.toCurrencyBigDecimal(),
                b.unitPrice?.toCurrencyBigDecimal(),
                b.amount.toCurrencyBigDecimal()
            )
        },
        basket.totalAmount.toCurrencyBigDecimal(),
        settings.ccy
    )

    /**
     * The card is identified by its hash under AuthorisationType.HASH, together with the current
     * year and month formatted as yyyy-MM in the default time zone.
     */
    fun toNfpLibCardData(cardData: UposResponse) = CardData(
        AuthorisationType.HASH,
        cardData.hash,
        SimpleDateFormat("yyyy-MM").format(Date())
    )

    /**
     * The fourth field is the fixed string 5411 for every merchant; the other values are copied
     * from settings.
     */
    fun toNfpLibMerchantSettings(settings: MerchantSettings) = com.torsavio.nfpsoaplib.model.MerchantSettings(
        settings.companyName,
        settings.merchantId,
        settings.terminalId,
        "5411",
        settings.salt
    )

    /**
     * TransactionResult.valueOf looks up the app enum's constant name and throws
     * IllegalArgumentException if the library enum has no constant of that name. XmlGCUtil parses
     * the date string.
     */
    fun toNfpLibAuthState(
        auth: ru.renmevia.socpayment.common.models.AuthorisationState,
        settings: MerchantSettings
    ) = AuthorisationState(
        auth.totalAmount.toCurrencyBigDecimal(),
        TransactionResult.valueOf(auth.transactionResult.name),
        XmlGCUtil.StringToXmlGC(auth.transactionDateTime),
        auth.transactionId,
        auth.authCode,
        auth.errorCode,
        settings.ccy,
        auth.blackList
    )

    /**
     * The library result's value() string must equal an app TransactionResult constant name, or
     * valueOf throws. The date is kept both as toString text and as the raw object.
     */
    fun fromNfpLibAuthState(data: AuthorisationState) = ru.renmevia.socpayment.common.models.AuthorisationState(
        totalAmount = data.totalAmount?.toDouble() ?: 0.0,
        transactionResult = ru.renmevia.socpayment.common.models.TransactionResult.valueOf(data.transactionResult.value()),
        transactionDateTime = data.transactionDateTime.toString(),
        transactionId = data.transactionId,
        authCode = data.authCode,
        errorCode = data.errorCode,
        errorMessage = data.responseText,
        blackList = data.blackList,
        transactionDateTimeInXml = data.transactionDateTime
    )

    /**
     * errorCode fills both errorCode and transactionResultCode, and a null rejected list becomes
     * an empty list.
     */
    fun fromNfpLibBatchState(data: BatchTransferState) = BatchTransactionState(
        certAmountRemains = data.totalAmount?.toFloat() ?: 0f,
        transactionResult = ru.renmevia.socpayment.common.models.TransactionResult.valueOf(data.transactionResult.value()),
        errorMessage = data.responseText,
        errorCode = data.errorCode,
        transactionResultCode = data.errorCode,
        rejectedTransactions = data.rejectedTransactions?.map { t ->
            RejectedTransaction(
                transactionNumberInBatch = t.transactionNumberInBatch,
                response = t.responseText,
                errorCode = t.errorCode
            )
        } ?: listOf()
    )

    /**
     * Uses the same zero-for-null total and name-based result mapping as fromNfpLibAuthState.
     */
    fun fromNfpLibCancellationState(data: com.torsavio.nfpsoaplib.model.CancellationState) = CancellationState(
        totalAmount = data.totalAmount?.toDouble() ?: 0.0,
        transactionResult = ru.renmevia.socpayment.common.models.TransactionResult.valueOf(data.transactionResult.value()),
        errorMessage = data.responseText,
        errorCode = data.errorCode,
        transactionDateTime = data.transactionDateTime.toString(),
        transactionId = data.transactionId
    )
}
