/*
 * Shows the manual payback screen with its layout bound to the view model through data binding.
 * The next button sends a start-manual-payback event with the current basket id, and cancel goes
 * back through the activity. Shortly after the view is created, a dialog with the manual payback
 * message appears.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentNspkManualPaybackBinding
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkManualPaybackViewModel
import ru.renmevia.socpayment.utils.DialogUtils

@AndroidEntryPoint
class NspkManualPaybackFragment : Hilt_NspkManualPaybackFragment(R.layout.fragment_nspk_manual_payback) {

    private val binding: FragmentNspkManualPaybackBinding by viewBinding()
    private val viewModel: NspkManualPaybackViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the view lifecycle owner lets bound observable values refresh the layout only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.basketNextBtn.setOnClickListener {
            // While the basket id is still null the click does nothing, so no event goes out
            // without a basket.
            val basketId = viewModel.basketId.value ?: return@setOnClickListener
            sendEvent(StartManualPaybackUIEvent(basketId))
        }
        binding.basketCancelBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Short pause before showing the manual payback hint dialog
        lifecycleScope.launch {
            // The wait runs in the fragment's lifecycle scope, so the pending dialog is cancelled
            // if the fragment is destroyed within these 800 ms.
            delay(800)
            DialogUtils.showErrorDialog(
                requireContext(),
                getString(R.string.manual_dialog_message)
            )
        }
    }

}
