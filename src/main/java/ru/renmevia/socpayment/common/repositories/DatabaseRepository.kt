/*
 * Wraps a shared-preferences data source with typed accessors for payment state: remaining and
 * payback amounts, the last authorisation, hashed PAN, basket id, card and certificate amounts, an
 * NFP flag and per-receipt RRNs. Each method delegates straight to the data source, and the
 * repository keeps no state of its own. Most removals overwrite a value with an empty string or
 * zero rather than deleting it, so later reads see those values; only RRNs are deleted by key.
 */
package ru.renmevia.socpayment.common.repositories

import javax.inject.Inject

import ru.renmevia.socpayment.common.datasource.SharedPrefDataSource
import ru.renmevia.socpayment.common.models.AuthorisationState

class DatabaseRepository @Inject constructor(private val sharedPrefDataSource: SharedPrefDataSource) {

    /**
     * The type parameter is passed through unchanged, so which value types can be stored is
     * decided by the data source.
     */
    fun <T> saveValue(tag: String, value: T) = sharedPrefDataSource.save<T>(tag, value)

    fun <T> getValue(tag:String, defValue:T) = sharedPrefDataSource.get<T>(tag, defValue)

    fun getSettings() = sharedPrefDataSource.getSettings()

    fun getNspkSettings() = sharedPrefDataSource.getNspkSettings()

    fun saveRemainAmounts(amountCash: Double, amountCard: Double, amountCert: Double) {
        sharedPrefDataSource.saveRemainAmounts(amountCash, amountCard, amountCert)
    }

    fun getRemainAmounts(): List<Double> {
        return sharedPrefDataSource.getRemainAmounts()
    }

    fun savePaybackRemainAmounts(amountCash: Double, amountCard: Double, amountCert: Double) {
        sharedPrefDataSource.savePaybackRemainAmounts(amountCash, amountCard, amountCert)
    }

    fun getPaybackRemainAmounts(): List<Double> {
        return sharedPrefDataSource.getPaybackRemainAmounts()
    }

    /**
     * Only the code, date-time and transaction id are taken from the state; the authorised amount
     * travels as a separate argument.
     */
    fun saveAuthorisation(authorisationState: AuthorisationState, amountAuth: Double) {
        sharedPrefDataSource.saveAuthorisation(
            authorisationState.authCode, authorisationState.transactionDateTime,
            authorisationState.transactionId, amountAuth, )
    }

    fun getLastAuthorisation(): AuthorisationState {
        val lastAuthorisation = sharedPrefDataSource.getLastAuthorisation()
        // Positions 0, 1 and 2 must match the order in which saveAuthorisation passes code,
        // date-time and id; the amount is not part of the returned state.
        return AuthorisationState(
            authCode = lastAuthorisation[0],
            transactionDateTime = lastAuthorisation[1],
            transactionId = lastAuthorisation[2],
        )
    }

    fun saveHashPan(hash: String) {
        sharedPrefDataSource.saveHashPan(hash)
    }

    fun saveBasketId(basketId: String) {
        sharedPrefDataSource.saveBasketId(basketId)
    }

    fun getBasketId(): String {
        return sharedPrefDataSource.getBasketId()
    }

    fun saveNspkCertAmount(certAmount: Double) {
        // Written under a literal key through the generic save, while reading uses a dedicated
        // getter; both must use the same key for the value to round-trip.
        sharedPrefDataSource.save("NSPK_CERT_AMOUNT", certAmount)
    }

    fun getNspkCertAmount(): Double {
        return sharedPrefDataSource.getNspkCertAmount()
    }

    fun saveNspkCardAmount(cardAmount: Double) {
        sharedPrefDataSource.save("NSPK_CARD_AMOUNT", cardAmount)
    }

    fun getNspkCardAMount(): Double {
        return sharedPrefDataSource.getNspkCardAmount()
    }

    fun getHashPan(): String = sharedPrefDataSource.getHashPan()

    fun getAuthAmount() = sharedPrefDataSource.getAuthAmount()

    /**
     * Clears the last authorisation by writing empty strings and a zero amount instead of deleting
     * the entries.
     */
    fun removeLastAuthorisation() = sharedPrefDataSource.saveAuthorisation(EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, 0.0)

    fun removeAuthAmount() = sharedPrefDataSource.saveAuthAmount(0.0)

    fun removeHashPan() {
        sharedPrefDataSource.saveHashPan(EMPTY_STRING)
    }

    fun saveIsNfpActive(isNfpActive: Boolean) {
        sharedPrefDataSource.saveIsNfpActive(isNfpActive)
    }

    fun isNfpActive(): Boolean = sharedPrefDataSource.isNfpActive()

    fun saveRrn(evotorReceiptId: String, rrn: String) {
        sharedPrefDataSource.saveRrnByEvotorReceiptId(evotorReceiptId, rrn)
    }

    fun getRrnByEvotorReceiptId(evotorReceiptId: String): String {
        // A receipt with no stored RRN yields EMPTY_STRING, so callers test for an empty result
        // rather than null.
        return sharedPrefDataSource.getRrnByEvotorReceiptId(evotorReceiptId, EMPTY_STRING)
    }

    fun removeRrn(evotorReceiptId: String) {
        // Deletes the entry keyed by the bare receipt id.
        sharedPrefDataSource.remove(evotorReceiptId)
    }

    companion object {
        const val EMPTY_STRING = ""
    }
}
