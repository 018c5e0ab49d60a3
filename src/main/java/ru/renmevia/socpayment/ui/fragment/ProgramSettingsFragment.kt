/*
 * Shows a settings screen whose two text views are filled, once the view exists, from formatted
 * string resources with fixed literal arguments; it keeps no other state.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentProgramSettingsBinding

@AndroidEntryPoint
class ProgramSettingsFragment : Hilt_ProgramSettingsFragment(R.layout.fragment_program_settings) {

    val binding: FragmentProgramSettingsBinding by viewBinding()

    companion object {
        private const val TAG = "ProgramSettingsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner, not the fragment, is used so any observable layout bindings
        // stop together with the view.
        binding.lifecycleOwner = this.viewLifecycleOwner

        binding.marsGroupKernelTv.text = getString(R.string.mars_group_settings_kernel, "0.1")
        binding.marsGroupProgramVersionTv.text = getString(R.string.mars_group_settings_program_version, "1_30")
    }
}
