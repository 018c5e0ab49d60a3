/*
 * Shared base for the repositories. It builds a new NSPKSPLib client from the merchant settings on
 * each call and right-pads TRU codes with zeros to thirty characters.
 */
package ru.renmevia.socpayment.nspk.repositories

import com.torsavio.nspksplib.NSPKSPLib
import ru.renmevia.socpayment.common.nspk.models.NspkMerchantSettings

abstract class BaseFederalFlowRepository {

    protected fun getLib(settings: NspkMerchantSettings) = NSPKSPLib(
        settings.nspkUrl,
        settings.terminalId,
        settings.nspkApiKey,
        settings.nspkMacKey,
        settings.megarUrl,
        settings.megarClientId,
        settings.megarApiKey
    )

    /**
     * For example, a 28-character code gets two trailing zeros.
     */
    protected fun patchTruCode(tru: String): String {
        val zerosNumber = TRU_CODE_SIZE - tru.length
        return "$tru${"0".repeat(zerosNumber)}"
    }

    companion object {
        const val TRU_CODE_SIZE = 30
    }

}
