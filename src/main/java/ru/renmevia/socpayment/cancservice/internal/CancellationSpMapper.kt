/*
 * Turns a finished payment into a stored cancellation record, and stored records back into SOAP
 * cancellation requests. The five-argument map() first converts the app's models to the library's
 * through NfpLibModelsMapper, then flattens them with mapToSp. map(cancellations) goes the other
 * way for each record, through mapToModels and then mapToRequest. SavedModels is where both
 * directions meet.
 */
package ru.renmevia.socpayment.cancservice.internal

import com.torsavio.nfpsoaplib.model.AuthorisationState
import com.torsavio.nfpsoaplib.model.AuthorisationType
import com.torsavio.nfpsoaplib.model.Basket
import com.torsavio.nfpsoaplib.model.CardData
import com.torsavio.nfpsoaplib.model.MerchantSettings
import com.torsavio.nfpsoaplib.model.TransactionResult
import com.torsavio.nfpsoaplib.soap.AcceptorCancellationRequest
import com.torsavio.nfpsoaplib.util.XmlGCUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import ru.renmevia.socpayment.common.models.CancellationSharedPrefDto
import ru.renmevia.socpayment.common.models.CancellationsSharedPrefDto
import ru.renmevia.socpayment.repositories.NfpLibModelsMapper

/**
 * Converts pending cancellations between their stored form and the library models the request is
 * built from. Only what the cancellation request reads is stored: the basket keeps its currency
 * and total, the card its hash.
 */
object CancellationSpMapper {

    /**
     * The app models are converted first, so the stored fields come from the same library values
     * that a direct request would use.
     */
    fun map(
        basket: ru.renmevia.socpayment.common.models.Basket,
        cardData: ru.renmevia.socpayment.common.models.UposResponse,
        auth: ru.renmevia.socpayment.common.models.AuthorisationState,
        settings: ru.renmevia.socpayment.common.models.MerchantSettings,
        millis: Long?
    ): CancellationSharedPrefDto = mapToSp(
        SavedModels(
            NfpLibModelsMapper.toNfpLibBasket(basket, settings),
            NfpLibModelsMapper.toNfpLibCardData(cardData),
            NfpLibModelsMapper.toNfpLibAuthState(auth, settings),
            NfpLibModelsMapper.toNfpLibMerchantSettings(settings),
            millis
        )
    )

    /**
     * Keeps the stored order. A record whose amount is not a valid BigDecimal, or whose result is
     * not a TransactionResult name, makes the whole call throw.
     */
    fun map(cancellations: CancellationsSharedPrefDto): ArrayList<AcceptorCancellationRequest> =
        cancellations.cancellations.mapTo(ArrayList()) { mapToRequest(mapToModels(it)) }

    /**
     * Only basket, card, auth and settings go into the request; millis is not used.
     */
    fun mapToRequest(models: SavedModels) =
        AcceptorCancellationRequest(models.basket, models.cardData, models.auth, models.settings)

    fun mapToSp(models: SavedModels) = with(models) {
        // Every field is stored as a string. The total goes through toPlainString, so 1E+2 is
        // stored as "100". The result is stored as its enum name, which valueOf restores. A null
        // millis becomes "", which toLongOrNull reads back as null. The amount comes from the
        // authorisation, and mapToModels rebuilds both the basket and the auth amount from it.
        CancellationSharedPrefDto(
            initgId = settings.initgPty,
            merchantId = settings.merchantId,
            poiId = settings.poiId,
            additionalCardData = cardData.identifier,
            acceptorTxDatetime = auth.transactionDateTime.toXMLFormat(),
            acceptorTxId = auth.transactionId,
            acceptorTxDatetimeInMillis = millis?.toString().orEmpty(),
            acceptorResp = auth.transactionResult.name,
            authCode = auth.authCode.orEmpty(),
            errorCode = auth.errorCode.orEmpty(),
            amount = auth.totalAmount.toPlainString(),
            mcc = settings.mcc,
            salt = settings.salt,
            ccy = basket.currency
        )
    }

    /**
     * The card expiry is not stored; like a new request, it takes the current year and month.
     */
    fun mapToModels(sp: CancellationSharedPrefDto) = SavedModels(
        Basket(emptyList(), BigDecimal(sp.amount), sp.ccy),
        CardData(AuthorisationType.HASH, sp.additionalCardData, SimpleDateFormat("yyyy-MM").format(Date())),
        AuthorisationState(
            BigDecimal(sp.amount),
            TransactionResult.valueOf(sp.acceptorResp),
            XmlGCUtil.StringToXmlGC(sp.acceptorTxDatetime),
            sp.acceptorTxId,
            sp.authCode,
            sp.errorCode,
            sp.ccy,
            null
        ),
        MerchantSettings(sp.initgId, sp.merchantId, sp.poiId, sp.mcc, sp.salt),
        sp.acceptorTxDatetimeInMillis.toLongOrNull()
    )
}
