/*
 * Singleton UI event with no data, signalling a not-connected UPOS reply.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import ru.renmevia.socpayment.ui.activities.UIEvent

internal object UposNotConnectedResponce : UIEvent()
