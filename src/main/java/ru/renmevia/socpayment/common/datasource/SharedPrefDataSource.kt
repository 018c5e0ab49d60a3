/*
 * Typed wrapper over one SharedPreferences instance. save() picks a put method from the value's
 * runtime type, and get() picks the getter from the type of the default, so a key must be read
 * with a default of the type it was written as. Settings are read key by key into their models,
 * and amounts and the last authorisation sit under fixed keys. The cancellation queue is one Gson
 * JSON string. Writes use apply(), except saveCancellations, which commits synchronously.
 */
package ru.renmevia.socpayment.common.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import ru.renmevia.socpayment.common.models.CancellationsSharedPrefDto
import ru.renmevia.socpayment.common.models.MerchantSettings
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings

/**
 * Every setting and saved state of the app, in one preferences file. Settings screens write
 * through save() under the keys read here.
 */
class SharedPrefDataSource(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    /**
     * Doubles are stored as their raw long bits, since SharedPreferences has no double type.
     */
    fun <T> save(tag: String, value: T) {
        // Each call opens its own editor and ends with apply(), which updates memory at once and
        // writes to disk in the background.
        sharedPreferences.edit().apply {
            // Any type not listed becomes Gson JSON; get() has no branch that parses it and
            // returns the default for such keys.
            when (value) {
                // A null value removes the key, so a later get() returns its default.
                null -> remove(tag)
                is String -> putString(tag, value)
                is Boolean -> putBoolean(tag, value)
                is Int -> putInt(tag, value)
                is Long -> putLong(tag, value)
                is Float -> putFloat(tag, value)
                is Double -> putLong(tag, java.lang.Double.doubleToRawLongBits(value))
                else -> putString(tag, gson.toJson(value))
            }
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(tag: String, defValue: T): T {
        // Without this check, a missing Double key would read as 0.0 whatever defValue was,
        // because the Double branch falls back to 0L.
        if (!sharedPreferences.contains(tag)) return defValue
        // The branch follows the default's type, not the stored type. A Double saved by save()
        // round-trips, for example 1.5 comes back as 1.5. A key read with the wrong default type
        // throws ClassCastException from SharedPreferences.
        return when (defValue) {
            is String -> sharedPreferences.getString(tag, defValue)
            is Boolean -> sharedPreferences.getBoolean(tag, defValue)
            is Int -> sharedPreferences.getInt(tag, defValue)
            is Long -> sharedPreferences.getLong(tag, defValue)
            is Float -> sharedPreferences.getFloat(tag, defValue)
            is Double -> java.lang.Double.longBitsToDouble(sharedPreferences.getLong(tag, 0L))
            else -> defValue
        } as T
    }

    /**
     * Applied asynchronously, like save() with null.
     */
    fun remove(tag: String) = sharedPreferences.edit().remove(tag).apply()

    /**
     * Missing keys read as empty strings, so an unconfigured merchant gives a MerchantSettings of
     * empty strings, not null.
     */
    fun getSettings() = MerchantSettings(
        companyName = get(COMPANY_NAME_KEY, ""),
        merchantId = get(MERCHANT_ID_KEY, ""),
        terminalId = get(TERMINAL_ID_KEY, ""),
        ccy = get(CCY_KEY, ""),
        salt = get(SALT_KEY, ""),
        hostUrl = get(HOST_URL, "")
    )

    fun getNspkSettings() = NspkMerchantSettings(
        terminalId = get(NSPK_TERMINAL_ID_KEY, ""),
        nspkApiKey = get(NSPK_API_KEY, ""),
        nspkMacKey = get(NSPK_MAC_KEY, ""),
        megarApiKey = get(MEGAR_API_KEY, ""),
        megarClientId = get(MEGAR_CLIENT_ID_KEY, ""),
        nspkUrl = get(NSPK_URL_ID_KEY, ""),
        megarUrl = get(MEGAR_URL_ID_KEY, ""),
        mockUposPan = get(MOCK_PAN_UPOS, ""),
        par = get(MOCK_PAR_UPOS, ""),
        mockSuccUposPan = get(MOCK_PAN_SUCC_UPOS, ""),
        mockFailUposPan = get(MOCK_PAN_FAIL_UPOS, "")
    )

    fun saveIsNfpActive(isNfpActive: Boolean) = save(IS_NFP_PROGRAM, isNfpActive)

    fun isNfpActive(): Boolean = get(IS_NFP_PROGRAM, false)

    /**
     * Takes cash, card, cert, but getRemainAmounts returns card, cash, cert. Saving (10.0, 20.0,
     * 5.0) reads back as [20.0, 10.0, 5.0].
     */
    fun saveRemainAmounts(amountCash: Double, amountCard: Double, amountCert: Double) =
        saveAmounts(REMAIN_PREFIX, amountCash, amountCard, amountCert)

    /**
     * Read back as (card, cash, cert): the order every caller destructures.
     */
    fun getRemainAmounts(): List<Double> = getAmounts(REMAIN_PREFIX)

    fun savePaybackRemainAmounts(amountCash: Double, amountCard: Double, amountCert: Double) =
        saveAmounts(PAYBACK_REMAIN_PREFIX, amountCash, amountCard, amountCert)

    /**
     * Read back as (card, cash, cert), like getRemainAmounts.
     */
    fun getPaybackRemainAmounts(): List<Double> = getAmounts(PAYBACK_REMAIN_PREFIX)

    /**
     * Three separate edits, so the three amounts are not written as one atomic change.
     */
    private fun saveAmounts(prefix: String, amountCash: Double, amountCard: Double, amountCert: Double) {
        save(prefix + CASH, amountCash)
        save(prefix + CARD, amountCard)
        save(prefix + CERT, amountCert)
    }

    /**
     * Missing keys read as 0.0, so an unsaved set gives [0.0, 0.0, 0.0].
     */
    private fun getAmounts(prefix: String): List<Double> =
        listOf(get(prefix + CARD, 0.0), get(prefix + CASH, 0.0), get(prefix + CERT, 0.0))

    /**
     * A null auth code is stored as "", so getLastAuthorisation cannot tell it apart from an unset
     * code.
     */
    fun saveAuthorisation(authCode: String?, transactionDateTime: String, transactionId: String, amount: Double) {
        save(AUTH_CODE, authCode ?: "")
        save(AUTH_DATE_TIME, transactionDateTime)
        save(AUTH_TRANSACTION_ID, transactionId)
        saveAuthAmount(amount)
    }

    /**
     * Auth code, date-time and transaction id, in that order.
     */
    fun getLastAuthorisation(): List<String> =
        listOf(get(AUTH_CODE, ""), get(AUTH_DATE_TIME, ""), get(AUTH_TRANSACTION_ID, ""))

    fun saveAuthAmount(amount: Double) = save(AUTH_AMOUNT, amount)

    fun getAuthAmount(): Double = get(AUTH_AMOUNT, 0.0)

    fun saveHashPan(hash: String) = save(HASH_PAN, hash)

    fun getHashPan(): String = get(HASH_PAN, "")

    fun saveBasketId(basketId: String) = save(BASKET_ID, basketId)

    fun getBasketId(): String = get(BASKET_ID, "")

    /**
     * These keys have no setter here; they decode correctly only if written through save() with a
     * Double.
     */
    fun getNspkCertAmount(): Double = get(NSPK_CERT_AMOUNT, 0.0)

    fun getNspkCardAmount(): Double = get(NSPK_CARD_AMOUNT, 0.0)

    /**
     * Keyed by the Evotor receipt id itself, so remove(evotorReceiptId) drops it.
     */
    fun saveRrnByEvotorReceiptId(evotorReceiptId: String, rrn: String) = save(evotorReceiptId, rrn)

    /**
     * The receipt id itself is the key, so it shares the key space with the constant keys below.
     */
    fun getRrnByEvotorReceiptId(evotorReceiptId: String, defValue: String): String = get(evotorReceiptId, defValue)

    /**
     * A fresh empty queue when none is stored, so callers may add to it.
     */
    fun getCancellations(): CancellationsSharedPrefDto =
        sharedPreferences.getString(CANCELLATIONS, null)
            ?.let { gson.fromJson(it, CancellationsSharedPrefDto::class.java) }
            ?: CancellationsSharedPrefDto(ArrayList())

    /**
     * commit() writes synchronously and returns whether it succeeded; the whole queue is rewritten
     * on each call.
     */
    fun saveCancellations(cancellations: CancellationsSharedPrefDto): Boolean =
        sharedPreferences.edit().putString(CANCELLATIONS, gson.toJson(cancellations)).commit()

    /**
     * Changing one of these strings leaves values already saved under the old string unread.
     */
    companion object {
        const val MERCHANT_ID_KEY = "MERCHANT_ID_KEY"
        const val TERMINAL_ID_KEY = "TERMINAL_ID_KEY"
        const val COMPANY_NAME_KEY = "COMPANY_NAME_KEY"
        const val CCY_KEY = "CCY_KEY"
        const val SALT_KEY = "SALT_KEY"
        const val HOST_URL = "HOST_URL"
        const val IS_NFP_PROGRAM = "IS_NFP_PROGRAM"
        const val NSPK_TERMINAL_ID_KEY = "NSPK_TERMINAL_ID_KEY"
        const val NSPK_API_KEY = "NSPK_API_KEY"
        const val NSPK_MAC_KEY = "NSPK_MAC_KEY"
        const val NSPK_URL_ID_KEY = "NSPK_URL_ID_KEY"
        const val MEGAR_URL_ID_KEY = "MEGAR_URL_ID_KEY"
        const val MEGAR_CLIENT_ID_KEY = "MEGAR_CLIENT_ID_KEY"
        const val MEGAR_API_KEY = "MEGAR_API_KEY"
        const val MOCK_PAN_UPOS = "MOCK_PAN_UPOS"
        const val MOCK_PAR_UPOS = "MOCK_PAR_UPOS"
        const val MOCK_PAN_SUCC_UPOS = "MOCK_PAN_SUCC_UPOS"
        const val MOCK_PAN_FAIL_UPOS = "MOCK_PAN_FAIL_UPOS"
        const val NSPK_CERT_AMOUNT = "NSPK_CERT_AMOUNT"
        const val NSPK_CARD_AMOUNT = "NSPK_CARD_AMOUNT"
        const val HASH_PAN = "HASH_PAN"
        const val BASKET_ID = "BASKET_ID"
        const val AUTH_CODE = "AUTH_CODE"
        const val AUTH_DATE_TIME = "AUTH_DATE_TIME"
        const val AUTH_TRANSACTION_ID = "AUTH_TRANSACTION_ID"
        const val AUTH_AMOUNT = "AUTH_AMOUNT"
        const val CANCELLATIONS = "CANCELLATIONS"
        // Amount keys are a prefix plus a slot: REMAIN_ plus CARD gives REMAIN_CARD.
        private const val REMAIN_PREFIX = "REMAIN_"
        private const val PAYBACK_REMAIN_PREFIX = "PAYBACK_REMAIN_"
        private const val CASH = "CASH"
        private const val CARD = "CARD"
        private const val CERT = "CERT"
    }
}
