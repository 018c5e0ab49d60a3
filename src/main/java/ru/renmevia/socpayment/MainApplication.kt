/*
 * Application class marked for Hilt, which enables dependency injection across the app.
 */
package ru.renmevia.socpayment

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication()
