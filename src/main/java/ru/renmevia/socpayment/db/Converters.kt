package ru.renmevia.socpayment.db

/**
 * Room type converters of NspkAppDatabase. Every entity column is a String, a number or a Boolean,
 * which Room stores as they are, so no conversion is needed yet.
 */
class Converters
