/*
 * Declares an empty class with no fields or methods.
 */
package ru.renmevia.socpayment.models

class `CancellationState$$ExternalSyntheticBackport0` {
}
