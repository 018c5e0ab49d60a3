/*
 * Abstract event keeping a message and a description private to itself.
 */
package ru.renmevia.socpayment.ui.viewmodels

import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent

abstract class MessageDescEvent(private val message: String, private val desc: String) : ApiEvent()
