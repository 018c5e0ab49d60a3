/*
 * SOAP action names that NfpService appends to its SOAPAction header, one per request kind.
 */
package ru.renmevia.socpayment.network.services

object NfpCommunicationType {
    const val AUTHENTICATION = "urn:acceptorAuthorisation"
    const val BATCH = "urn:acceptorBatchTransfer"
    const val CANCEL = "urn:acceptorCancellation"
}
