/*
 * Dialog for editing a text setting. The layout binds straight to the string setting view model,
 * and the save button is enabled only while that model's isValid is true. Saving shows a toast,
 * stores the current value and hands this dialog to the caller's onDismiss callback.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.ui.viewmodels.StringSettingItemViewModel
import ru.renmevia.socpayment.databinding.DialogFragmentStringSettingBinding

class StringSettingScreenFragmentDialog(private val settingViewModel: StringSettingItemViewModel, private val onDismiss: (DialogFragment) -> Unit)
    : SettingScreenFragmentDialog(settingViewModel, R.layout.dialog_fragment_string_setting) {

    private val binding by viewBinding<DialogFragmentStringSettingBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.settingItemViewModel = settingViewModel
        // Back dismisses without saving, so the base class's onDismiss restores the value.
        binding.settingsToolbar.setOnBackPressedListener { dismiss() }
        binding.saveSettingsBtn.run {
            setOnClickListener {
                Toast.makeText(requireContext(), getString(R.string.settings_saved_msg), Toast.LENGTH_SHORT).show()
                settingViewModel.saveCurVal()
                onDismiss(this@StringSettingScreenFragmentDialog)
            }
        }

        settingViewModel.isValid.observe(this) {
            binding.saveSettingsBtn.isEnabled = it
        }
    }

}
