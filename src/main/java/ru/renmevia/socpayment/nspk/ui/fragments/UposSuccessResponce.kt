/*
 * UI event pairing an integer transaction code with a response string.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.ui.activities.UIEvent

data class UposSuccessResponce(val transactionCode: Int, val response: String) : UIEvent()
