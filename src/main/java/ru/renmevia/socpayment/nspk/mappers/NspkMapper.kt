/*
 * Translates between the app's payment models and the nspksplib request and response models for an
 * NSPK certificate payment flow. Request builders combine the terminal id from
 * NspkMerchantSettings with card, basket, fiscal or refund data. Response mappers flatten a reply
 * into a state object holding the response time as text, the result code and description, and any
 * basket contents. Outgoing prices are multiplied into kopecks, and incoming amounts pass through
 * toRubles. The object keeps no mutable state, and mapBasketRequest consumes the BasketIdState
 * that mapBasketIdState produces.
 */
package ru.renmevia.socpayment.nspk.mappers

import com.torsavio.nspksplib.model.ArticleBasketInfo
import com.torsavio.nspksplib.model.ArticlePurchaseRequest
import com.torsavio.nspksplib.model.ArticleReturnRequest
import com.torsavio.nspksplib.model.BasketIdRequest
import com.torsavio.nspksplib.model.BasketIdResponse
import com.torsavio.nspksplib.model.BasketRequest
import com.torsavio.nspksplib.model.BasketResponse
import com.torsavio.nspksplib.model.CertificateBasketInfo
import com.torsavio.nspksplib.model.ClientData
import com.torsavio.nspksplib.model.DefaultResponse
import com.torsavio.nspksplib.model.EchoRequest
import com.torsavio.nspksplib.model.FiscalData
import com.torsavio.nspksplib.model.FiscalRequest
import com.torsavio.nspksplib.model.PurchaseRequest
import com.torsavio.nspksplib.model.PurchaseResponse
import com.torsavio.nspksplib.model.ReturnRequest
import com.torsavio.nspksplib.model.ReturnResponse

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToLong

import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.common.utils.toRubles
import ru.renmevia.socpayment.nspk.models.BasketArticleState
import ru.renmevia.socpayment.nspk.models.BasketCertificateState
import ru.renmevia.socpayment.nspk.models.BasketIdState
import ru.renmevia.socpayment.nspk.models.BasketState
import ru.renmevia.socpayment.nspk.models.ConfirmationState
import ru.renmevia.socpayment.nspk.models.PreAuthArticleState
import ru.renmevia.socpayment.nspk.models.PreAuthCertificateState
import ru.renmevia.socpayment.nspk.models.PreAuthState
import ru.renmevia.socpayment.nspk.models.RefundingBasket
import ru.renmevia.socpayment.utils.toCorrectInt

object NspkMapper {
    /**
     * Tolerance for treating an item count as whole. A count passes when count % 1 is below it, so
     * 3.00001 passes but 2.5 does not.
     */
    private const val EPS = 0.0001
    /**
     * Fixed text carried by every echo request.
     */
    private const val ECHO_TEXT = "Echo test"
    /**
     * Prices go out in kopecks, rounded to the nearest, so 12.5 becomes 1250 and 19.99 becomes 1999.
     */
    private const val KOPEIKA = 100

    /**
     * Builds a connectivity check that carries only the terminal id and the fixed text.
     */
    fun mapEcho(settings: NspkMerchantSettings): EchoRequest {
        return EchoRequest().apply {
            cashboxId = settings.terminalId
            text = ECHO_TEXT
        }
    }

    /**
     * Builds the pre-authorisation request from the card data, the shop basket and the terminal
     * id. The request time is the current clock at the moment of the call.
     */
    fun mapPurchaseRequest(
        cardData: UposResponse,
        basket: Basket,
        settings: NspkMerchantSettings
    ): PurchaseRequest {
        return PurchaseRequest().apply {
            requestTime = Date()
            clientData = mapClientData(cardData)

            // Only items with a whole count and a known unit price are sent
            article = basket.basketItems
                .filter { (it.count != null) && (((it.count!!).toDouble() % 1) < EPS) && (it.unitPrice != null) }
                .mapIndexed { index, item ->
                    ArticlePurchaseRequest().apply {
                        // Numbers are assigned after filtering, so they run 1..n with no gaps. For
                        // example, if the middle item of three has count 1.5, it is dropped and
                        // the third item is sent as number 2.
                        articleNumber = index + 1
                        articleCode = item.code
                        truCode = item.truCode
                        // toInt truncates, so a count that passed the EPS test, such as 3.00001,
                        // is sent as 3.
                        count = item.count!!.toInt()
                        price = (item.unitPrice!! * KOPEIKA).roundToLong()
                    }
                }

            cashboxId = settings.terminalId
        }
    }

    /**
     * When the reply has no basket, basketId becomes "0", the total becomes zero and the article
     * list is empty. Certificate max price and price are both converted with toRubles.
     */
    fun mapPreAuthState(response: PurchaseResponse): PreAuthState {
        return PreAuthState(
            dateTime = response.responseTime.toString(),
            errorCode = response.result.code,
            errorDescription = response.result.description,
            basketId = response.basket?.purchaseBasketId ?: "0",
            totalAmount = response.basket?.totalCertAmount?.toBigDecimal()?.toRubles() ?: BigDecimal(0),
            articlesBasket = response.basket?.article?.map { article ->
                PreAuthArticleState(
                    number = article.articleNumber,
                    truCode = article.truCode,
                    articleCode = article.articleCode,
                    certificates = article.certificate.map { certificate ->
                        PreAuthCertificateState(
                            id = certificate.certificateId,
                            certCount = certificate.certCount,
                            cartMaxPrice = certificate.certMaxPrice.toBigDecimal().toRubles(),
                            certPrice = certificate.certPrice.toBigDecimal().toRubles()
                        )
                    }
                )
            }?.toMutableList() ?: arrayListOf()
        )
    }

    /**
     * Builds the fiscal confirmation for a basket, copying fn, fd, fp, the receipt type and the
     * settlement place from the fiscal receipt.
     */
    fun mapConfirmationRequest(
        settings: NspkMerchantSettings,
        basketId: String,
        fiscalData: EvotorFiscalData,
        amountCert: Double
    ): FiscalRequest {
        return FiscalRequest().apply {
            requestTime = Date()
            cashboxId = settings.terminalId
            this.basketId = basketId
            this.fiscalData = FiscalData().apply {
                fn = fiscalData.fn
                fd = fiscalData.fd
                fp = fiscalData.fp
                type = fiscalData.type.type
                // Going through toString makes the BigDecimal hold the short decimal text of the
                // double, so 150.5 stays exactly 150.5 rather than its binary expansion. Unlike
                // purchase prices, this sum is not multiplied by KOPEIKA.
                sum = BigDecimal(amountCert.toString())
                // The timestamp is the current time to the minute, with no seconds, written in the
                // device's default time zone.
                dateTime = SimpleDateFormat("yyyyMMdd'T'HHmm").format(Date())
                this.settlementPlace = fiscalData.settlementPlace
            }
        }
    }

    /**
     * Carries only the response time and the result, since a confirmation reply has no basket.
     */
    fun mapConfirmationState(
        response: DefaultResponse
    ): ConfirmationState {
        return ConfirmationState(
            dateTime = response.responseTime.toString(),
            errorCode = response.result.code,
            errorDescription = response.result.description
        )
    }

    /**
     * Asks for a basket id using the fiscal document identifiers fn, fd and fp, together with the
     * terminal id.
     */
    fun mapBasketIdRequest(settings: NspkMerchantSettings, fiscal: EvotorFiscalData): BasketIdRequest {
        return BasketIdRequest().apply {
            cashboxId = settings.terminalId
            fn = fiscal.fn
            fd = fiscal.fd
            fp = fiscal.fp
        }
    }

    fun mapBasketIdState(response: BasketIdResponse): BasketIdState {
        return BasketIdState(
            dateTime = response.responseTime.toString(),
            errorCode = response.result.code,
            errorDescription = response.result.description,
            basketId = response.purchaseBasketId
        )
    }

    /**
     * The basket id comes from a BasketIdState, so mapBasketIdState has to run first. If that
     * state holds a null id, the null is passed on unchanged.
     */
    fun mapBasketRequest(basketIdState: BasketIdState, settings: NspkMerchantSettings): BasketRequest {
        return BasketRequest().apply {
            purchaseBasketId = basketIdState.basketId
            cashboxId = settings.terminalId
        }
    }

    /**
     * Unlike the pre-auth mappers, basketId stays null when the basket is missing rather than
     * becoming "0". Articles default to an empty list.
     */
    fun mapBasketState(
        response: BasketResponse
    ): BasketState {
        return BasketState(
            dateTime = response.responseTime.toString(),
            errorCode = response.result.code,
            errorDescription = response.result.description,
            basketId = response.basket?.purchaseBasketId,
            articles = response.basket?.article?.map { article: ArticleBasketInfo ->
                BasketArticleState(
                    number = article.articleNumber,
                    truCode = article.truCode,
                    articleCode = article.articleCode,
                    price = article.price.toBigDecimal().toRubles(),
                    certificates = article.certificate.map { certificate: CertificateBasketInfo ->
                        BasketCertificateState(
                            id = certificate.certificateId,
                            certCount = certificate.certCount,
                            certPrice = certificate.certPrice.toBigDecimal().toRubles()
                        )
                    }
                )
            } ?: arrayListOf()
        )
    }

    /**
     * Builds a refund request against the purchase basket id. It sends the same card identity that
     * mapPurchaseRequest uses.
     */
    fun mapReturnRequest(
        settings: NspkMerchantSettings,
        refundingBasket: RefundingBasket,
        cardData: UposResponse
    ): ReturnRequest {
        return ReturnRequest().apply {
            requestTime = Date()
            cashboxId = settings.terminalId
            purchaseBasketId = refundingBasket.basketId
            clientData = mapClientData(cardData)

            article = arrayListOf<ArticleReturnRequest>().apply {
                // certificatedItems and certificatedItemsArticlesNumber are read as parallel lists
                // by index. The second list must have at least as many entries as the first, or
                // the lookup throws.
                for (i in 0 until refundingBasket.certificatedItems.size) {
                    val certificatedItem = refundingBasket.certificatedItems[i]
                    add(
                        ArticleReturnRequest().apply {
                            // Return articles are renumbered from 1. originalArticleNumber points
                            // back to the article's number in the purchase.
                            articleNumber = i + 1
                            originalArticleNumber = refundingBasket.certificatedItemsArticlesNumber[i]
                            truCode = certificatedItem.truCode
                            // Sends 0 when the item has no certCut or the certCut has no count.
                            count = certificatedItem.certCut?.count?.toCorrectInt() ?: 0
                        }
                    )
                }
            }
        }
    }

    /**
     * Reuses PreAuthState for a return reply, taking basketId from returnBasketId. articleCode is
     * always null. cartMaxPrice is filled from certPrice, so both certificate fields carry the
     * same amount.
     */
    fun mapPreAuthState(response: ReturnResponse): PreAuthState {
        return PreAuthState(
            dateTime = response.responseTime.toString(),
            errorCode = response.result.code,
            errorDescription = response.result.description,
            basketId = response.basket?.returnBasketId ?: "0",
            totalAmount = response.basket?.totalCertAmount?.toBigDecimal()?.toRubles() ?: BigDecimal(0),
            articlesBasket = response.basket?.article?.map { article ->
                PreAuthArticleState(
                    number = article.articleNumber,
                    truCode = article.truCode,
                    articleCode = null,
                    certificates = article.certificate.map { certificate ->
                        PreAuthCertificateState(
                            id = certificate.certificateId,
                            certCount = certificate.certCount,
                            cartMaxPrice = certificate.certPrice.toBigDecimal().toRubles(),
                            certPrice = certificate.certPrice.toBigDecimal().toRubles()
                        )
                    }
                )
            }?.toMutableList() ?: arrayListOf()
        )
    }

    /**
     * Card identity is sent as par plus a hash taken from hash256, with the algorithm fixed to
     * SHA256. Both purchase and return requests share this builder.
     */
    private fun mapClientData(cardData: UposResponse): ClientData {
        return ClientData().apply {
            par = cardData.par
            hashPan = cardData.hash256
            hashAlgorithm = ClientData.HashAlgorithmEnum.SHA256
        }
    }
}
