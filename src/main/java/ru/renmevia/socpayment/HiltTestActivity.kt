/*
 * Declares an activity with no code of its own that Hilt can inject into.
 */
package ru.renmevia.socpayment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HiltTestActivity : Hilt_HiltTestActivity()
