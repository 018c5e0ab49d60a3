/*
 * Syncs basket and catalogue goods with the nomenclature service through a NSPKSPLib client built
 * per call. checkGoods sends the code of each basket item, copies back the padded TRU code for
 * each match, sets white-list flags on the basket it was given and returns that basket.
 * insertGoods uploads items in chunks with a pause between them and counts the chunks that got a
 * non-empty reply. It then reports full success, a partial-sync error, or an error chosen from the
 * last HTTP code it parsed.
 */
package ru.renmevia.socpayment.nspk.repositories

import android.util.Log
import com.torsavio.nspksplib.modelmegar.CheckGoodsRequest
import com.torsavio.nspksplib.modelmegar.InsertGoodsRequest
import com.torsavio.nspksplib.modelmegar.InsertGoodsResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.renmevia.socpayment.common.models.Basket
import ru.renmevia.socpayment.common.models.EvotorItem
import ru.renmevia.socpayment.common.network.Answer
import ru.renmevia.socpayment.common.network.ApiError
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings

class NomenclatureRepository : BaseFederalFlowRepository() {

    suspend fun checkGoods(basket: Basket, settings: NspkMerchantSettings): Answer<Basket> {
        val nspkLib = getLib(settings)

        val goodList = basket.basketItems.map { CheckGoodsRequest(it.code) }
        val result = try {
            // The call runs on the IO dispatcher. Any failure returns ApiError.UNKNOWN before the
            // basket is changed.
            withContext(Dispatchers.IO) { nspkLib.callCheckList(goodList) }
        } catch (e: Exception) {
            return Answer.Error(ApiError.UNKNOWN)
        }

        for(i in basket.basketItems) {
            for(r in result) {
                if(i.code == r.code) {
                    // A null or empty code from the service sets truCode to null. Items with no
                    // matching result keep their previous truCode.
                    i.truCode = r.nspk_tru_code
                        .takeIf { code -> !code.isNullOrEmpty() }
                        ?.let(::patchTruCode)
                }
            }
            // This is recomputed for every item, matched or not.
            i.isInWhiteList = i.isWithCode && i.truCode != null
        }

        return Answer.Success(basket)
    }

    suspend fun insertGoods(
        items: List<EvotorItem>,
        settings: NspkMerchantSettings
    ): Answer<Boolean> {
        if (items.isEmpty()) {
            Log.i(TAG, "Inserting empty list of products.")
            return Answer.Success(true)
        }

        val nspkLib = getLib(settings)
        var sendItemsNumber = 0
        var httpCode = 200

        for (chunkItems in items.chunked(NOMENCLATURE_CHUNK_SIZE)) {
            Log.d(TAG, "Start sending ${chunkItems.size} items")
            val request = chunkItems.map {
                InsertGoodsRequest(it.code, it.name, it.barcode, it.truCode)
            }
            val result = try {
                nspkLib.callInsertGoods(request)
            } catch (e: IOException) {
                // Example: for the message "HTTP code 404, ..." the word is at 5, so from is 10,
                // to is 13 and the substring is "404".
                val indexOfWord = e.message?.indexOf(HTTP_CODE_NAME)?.takeIf { it >= 0 } ?: 0
                val from = indexOfWord + HTTP_CODE_NAME.length + 1 // +1 skips the separator
                val to = e.message?.indexOf(",", from) ?: 0
                // If "code" is absent, the index falls back to 0 and from becomes 5. A null
                // message also gives from 5. In both cases httpCode keeps its earlier value.
                if (from != 5 && to > 0) { // the message contains an http code
                    httpCode = e.message
                        ?.substring(from, to)
                        ?.let {
                            try {
                                it.toInt()
                            } catch (e: NumberFormatException) {
                                Log.e(TAG, "Could not parse http code: $it", e)
                                DEFAULT_HTTP_ERROR_CODE
                            }
                        }
                        ?: DEFAULT_HTTP_ERROR_CODE
                }
                Log.e(TAG, "Error while inserting goods", e)
                // The empty result marks this chunk as unsent without stopping the loop.
                emptyArray<InsertGoodsResponse>()
            } catch (e: Exception) {
                return Answer.Error(ApiError.UNKNOWN)
            }

            if (result.isNotEmpty()) {
                sendItemsNumber += chunkItems.size
            }

            Log.d(TAG, "Send $sendItemsNumber items")
            // The pause follows every chunk, including the last one.
            delay(CHUNK_DELAY)
        }

        // Example: 12000 items in chunks of 5000, 5000 and 2000 where the second chunk fails gives
        // 7000 sent, so the result is PartlyNomenclatureSync(7000, 12000). The HTTP code is used
        // only when no chunk succeeded; if none was parsed it stays 200.
        return when {
            sendItemsNumber == items.size -> Answer.Success(true)
            sendItemsNumber != 0 -> Answer.Error(
                PartlyNomenclatureSync(
                    sendCount = sendItemsNumber,
                    count = items.size,
                )
            )
            else -> Answer.Error(getErrorByHttpCode(httpCode))
        }
    }

    /**
     * 402 and 200 match no branch and give UNKNOWN.
     */
    private fun getErrorByHttpCode(code: Int): ApiError = when (code) {
        401, 403 -> NomenclatureServiceAuthorizationApiError()
        // 400 is also the fallback for a code that could not be parsed.
        DEFAULT_HTTP_ERROR_CODE, in 404..499 -> NomenclatureServiceApiError(code)
        in 500..599 -> NomenclatureServiceServerApiError()
        else -> ApiError.UNKNOWN
    }

    companion object {
        const val NOMENCLATURE_CHUNK_SIZE = 5000
        const val CHUNK_DELAY = 500L
        const val TAG = "NomenclatureRepository"
        private const val DEFAULT_HTTP_ERROR_CODE = 400
        private const val HTTP_CODE_NAME = "code"
    }

}
