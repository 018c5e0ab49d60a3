/*
 * Singleton UI event with no data, signalling a cancel UPOS reply.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.ui.activities.UIEvent

internal object UposCancelResponce : UIEvent()
