/*
 * Wraps a client library for the NSPK payment service behind suspend methods that return Answer
 * values. Each method gets a library instance from the inherited getLib using the merchant
 * settings and builds its request, mostly through NspkMapper. It then runs the blocking library
 * call on Dispatchers.IO and maps the response into a domain state. Any IOException becomes
 * Error(UNKNOWN), while other exceptions reach the caller. The class keeps no state of its own,
 * and getBasket consumes the BasketIdState that getBasketId produces.
 */
package ru.renmevia.socpayment.nspk.repositories

import com.torsavio.nspksplib.model.CertificateListCertificate
import com.torsavio.nspksplib.model.CertificateListRequest
import com.torsavio.nspksplib.model.ClientData
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.EvotorFiscalData
import ru.renmevia.socpayment.common.models.UposResponse
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.network.Answer.Error
import ru.renmevia.socpayment.common.network.Answer.Success
import ru.renmevia.socpayment.common.network.ApiError.Companion.UNKNOWN
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapBasketIdRequest
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapBasketIdState
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapBasketRequest
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapBasketState
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapConfirmationRequest
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapConfirmationState
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapEcho
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapPreAuthState
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapPurchaseRequest
import ru.renmevia.socpayment.nspk.mappers.NspkMapper.mapReturnRequest
import ru.renmevia.socpayment.nspk.models.BasketIdState
import ru.renmevia.socpayment.nspk.models.BasketState
import ru.renmevia.socpayment.nspk.models.ConfirmationState
import ru.renmevia.socpayment.nspk.models.PreAuthState
import ru.renmevia.socpayment.nspk.models.RefundingBasket

class NspkRepository : BaseFederalFlowRepository() {
    /**
     * Both a bad result code and a mismatched text yield Success(false), so Error here means only
     * that the exchange itself failed with an IOException.
     */
    suspend fun echo(settings: NspkMerchantSettings): Answer<Boolean> {
        val nspkLib = getLib(settings)
        val echo = mapEcho(settings)

        return try {
            // withContext moves the blocking library call off the caller's dispatcher and suspends
            // until it returns.
            val echoResponse = withContext(Dispatchers.IO) { nspkLib.callEcho(echo) }
            // The service is reachable when it answers with code "0" and mirrors the sent text
            if (echoResponse.result.code == "0" && echoResponse.text == echo.text)
                Success(true)
            else
                Success(false)
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }

    /**
     * Builds a purchase request from the card data, basket and settings and returns whatever
     * PreAuthState mapPreAuthState derives; this method does not inspect the result code itself.
     */
    suspend fun preAuth(
        basket: Basket,
        cardData: UposResponse,
        settings: NspkMerchantSettings,
    ): Answer<PreAuthState> {
        val nspkLib = getLib(settings)

        val purchase = mapPurchaseRequest(cardData, basket, settings)

        return try {
            val purchaseResponse = withContext(Dispatchers.IO) {
                nspkLib.callPurchase(purchase)
            }

            // Any refusal carried in a successful response is encoded inside the mapped
            // PreAuthState, not turned into an Error.
            Success(mapPreAuthState(purchaseResponse))
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }

    /**
     * Sends fiscal data for an existing basket identified by basketId, together with amountCert,
     * and maps the reply into a ConfirmationState.
     */
    suspend fun confirmation(
        basketId: String,
        amountCert: Double,
        fiscalData: EvotorFiscalData,
        settings: NspkMerchantSettings,
    ): Answer<ConfirmationState> {
        val nspkLib = getLib(settings)

        val fiscalRequest = mapConfirmationRequest(
            settings,
            basketId,
            fiscalData,
            amountCert
        )

        return try {
            val fiscalResponse = withContext(Dispatchers.IO) {
                nspkLib.callFiscal(fiscalRequest)
            }
            Success(mapConfirmationState(fiscalResponse))
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }

    /**
     * Requests a basket identifier derived from the fiscal data; the resulting BasketIdState is
     * the input getBasket expects.
     */
    suspend fun getBasketId(
        fiscal: EvotorFiscalData,
        settings: NspkMerchantSettings,
    ): Answer<BasketIdState> {
        val nspkLib = getLib(settings)

        val basketIdRequest = mapBasketIdRequest(settings, fiscal)

        return try {
            val basketIdResponse = withContext(Dispatchers.IO) {
                nspkLib.callBasketId(basketIdRequest)
            }

            Success(mapBasketIdState(basketIdResponse))
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }

    /**
     * Requires a BasketIdState, normally the one returned by getBasketId, to fetch the basket
     * contents.
     */
    suspend fun getBasket(
        basketIdState: BasketIdState,
        settings: NspkMerchantSettings,
    ): Answer<BasketState> {
        val nspkLib = getLib(settings)

        val basketRequest = mapBasketRequest(basketIdState, settings)

        return try {
            val basketResponse = withContext(Dispatchers.IO) {
                nspkLib.callBasket(basketRequest)
            }

            Success(mapBasketState(basketResponse))
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }

    /**
     * Maps the return response with the same mapPreAuthState as preAuth, so callers handle
     * purchases and refunds through one state type.
     */
    suspend fun refundPreAuth(
        refundingBasket: RefundingBasket,
        cardData: UposResponse,
        settings: NspkMerchantSettings,
    ): Answer<PreAuthState> {
        val nspkLib = getLib(settings)

        val returnRequest = mapReturnRequest(settings, refundingBasket, cardData)

        return try {
            val returnResponse = withContext(Dispatchers.IO) {
                nspkLib.callReturn(returnRequest)
            }

            Success(mapPreAuthState(returnResponse))
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }

    /**
     * hashPan is sent unchanged while the algorithm is declared as SHA256, so callers must pass
     * the SHA-256 hash of the card number, not the raw number.
     */
    suspend fun getCertificates(
        hashPan: String,
        settings: NspkMerchantSettings,
    ): Answer<List<CertificateListCertificate>> {
        val nspkLib = getLib(settings)

        val certificateListRequest =
            (CertificateListRequest().apply {
                // The timestamp is taken when the request is built, just before the IO switch.
                requestTime = Date()
                clientData = ClientData().apply {
                    this.hashPan = hashPan
                    hashAlgorithm = ClientData.HashAlgorithmEnum.SHA256
                }
            })

        return try {
            val certificateListResponse = withContext(Dispatchers.IO) {
                nspkLib.callCertificateList(certificateListRequest)
            }

            // Only two result codes are recognised: OK returns the certificate list, and
            // CARD_IS_EMPTY becomes CardIsEmptyError carrying the server's description. Any other
            // code collapses to UNKNOWN, and its description is dropped.
            when (certificateListResponse.result.code) {
                CertificateListResponseCodes.OK.code ->
                    Success(certificateListResponse.certificates)
                CertificateListResponseCodes.CARD_IS_EMPTY.code ->
                    Error(CardIsEmptyError(certificateListResponse.result.description))
                else -> Error(UNKNOWN)
            }
        } catch (e: IOException) {
            Error(UNKNOWN)
        }
    }
}
