package ru.renmevia.socpayment.common.ui.viewmodels

/**
 * Базовый класс для событий API.
 */
abstract class ApiEvent
