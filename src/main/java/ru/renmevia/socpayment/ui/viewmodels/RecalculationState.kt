/*
 * Mutable certificate, card and cash sums, compared by value as a data class.
 */
package ru.renmevia.socpayment.ui.viewmodels

data class RecalculationState(var sumCert: Double, var sumCard: Double, var sumCash: Double)
