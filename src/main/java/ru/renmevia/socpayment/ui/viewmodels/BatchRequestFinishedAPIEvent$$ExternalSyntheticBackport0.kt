/*
 * Declares an empty public class with no members, state or behaviour.
 */
package ru.renmevia.socpayment.ui.viewmodels

public final class `BatchRequestFinishedAPIEvent$$ExternalSyntheticBackport0` {
}
