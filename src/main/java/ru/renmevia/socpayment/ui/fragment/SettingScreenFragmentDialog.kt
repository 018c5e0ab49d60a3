/*
 * Base for dialogs that edit one setting: it applies the app theme in onCreate and, on any
 * dismissal, asks the setting view model to restore its value.
 */
package ru.renmevia.socpayment.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.ui.viewmodels.SettingItemViewModel

abstract class SettingScreenFragmentDialog(private val settingViewModel: SettingItemViewModel<*>, layout: Int) :
    DialogFragment(layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Socpayment)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Restore runs before the superclass dismiss handling.
        settingViewModel.restoreValue()
        super.onDismiss(dialog)
    }
}
