/*
 * Checks the currency extensions: rubles to kopecks and back, rounding to a two-place BigDecimal,
 * parsing text, and equality that allows for double round-off.
 */
package ru.renmevia.socpayment.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyUtilsTest {

    @Test
    fun rublesAndKopecksConvertBothWays() {
        // The double 1.005 lies just below 1.005, yet it must give 101, so the conversion rounds
        // rather than truncates.
        assertEquals(101, 1.005.toKopeika())
        assertEquals(1999, 19.99.toKopeika())
        assertEquals(12.34, 1234.toRubles(), 0.0)
        assertEquals(BigDecimal("12.35"), 12.345.toCurrencyBigDecimal())
    }

    @Test
    fun textOutsideTheFormatGivesZero() {
        // compareTo ignores scale, so only the parsed value is checked, not its trailing zero.
        assertEquals(0, BigDecimal("12.30").compareTo("12.30".toCurrencyBigDecimal()))
        // Text that is not a number parses to zero instead of throwing.
        assertEquals(0, BigDecimal.ZERO.compareTo("abc".toCurrencyBigDecimal()))
    }

    @Test
    fun comparisonsTolerateDoubleRoundOff() {
        assertTrue((0.1 + 0.2).eq(0.3))
        assertFalse((0.1 + 0.2).neq(0.3))
        assertTrue(0.30.neq(0.31))
    }
}
