/*
 * Holds fiscal identifiers with their FiscalType; only fn and settlementPlace are immutable.
 */
package ru.renmevia.socpayment.common.models

data class EvotorFiscalData(val fn: String, var fd: String, var fp: String, var type: FiscalType,
                            val settlementPlace: String = "1187")
