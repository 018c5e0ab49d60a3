/*
 * Carries the outcome of an authorisation. The result defaults to APPR and the amount to zero,
 * while the codes, messages, lists and XML timestamp stay null unless given.
 */
package ru.renmevia.socpayment.common.models

import javax.xml.datatype.XMLGregorianCalendar

data class AuthorisationState(
    var totalAmount : Double = 0.0,
    val transactionResult: TransactionResult = TransactionResult.APPR,
    val transactionDateTime: String,
    val transactionId: String,
    val authCode: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val buyerData: List<String>? = null,
    val certBalance: Double? = null,
    val blackList: List<String>? = null,
    val userNameData: String? = null,
    val transactionDateTimeInXml:XMLGregorianCalendar?=null
)
