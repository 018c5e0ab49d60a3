/*
 * Base type for events that handleUIEvent filters by subtype.
 */
package ru.renmevia.socpayment.ui.activities

abstract class UIEvent
