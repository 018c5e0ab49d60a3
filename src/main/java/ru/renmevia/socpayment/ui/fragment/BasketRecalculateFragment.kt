/*
 * Form that collects three sums and applies them to the shared basket. Each text edit is
 * forwarded, with the field's view id, to a view model scoped to this fragment. On Save, that view
 * model's current state goes to a view model shared with the activity. Save and the toolbar back
 * button both leave by popping the back stack.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentRecalculateBasketBinding
import ru.renmevia.socpayment.ui.viewmodels.BasketRecalculationViewModel
import ru.renmevia.socpayment.ui.viewmodels.BasketViewModel

/**
 * Screen where the certificate, card and cash sums of the basket are entered again; each edit goes
 * to BasketRecalculationViewModel under the id of its field; Save spreads the sums over the basket.
 */
@AndroidEntryPoint
class BasketRecalculateFragment : Hilt_BasketRecalculateFragment(R.layout.fragment_recalculate_basket) {
    /**
     * Binding for fragment_recalculate_basket, the layout passed to the base constructor.
     */
    private val binding by viewBinding(FragmentRecalculateBasketBinding::class.java)

    /**
     * Scoped to this fragment, so entered sums are dropped when the fragment is popped.
     */
    private val basketRecalculationViewModel: BasketRecalculationViewModel by viewModels()
    /**
     * Scoped to the host activity, so the recalculated basket stays visible to other screens of
     * the same activity after this fragment is gone.
     */
    private val basketViewModel: BasketViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view id tells textChanged which of the three fields the text came from.
        listOf(binding.certSumEditText, binding.cardSumEditText, binding.cashSumEditText).forEach { editText ->
            editText.doAfterTextChanged { basketRecalculationViewModel.textChanged(it.toString(), editText.id) }
        }
        binding.saveBasketItemBtn.setOnClickListener {
            // If the state is still null, the basket is left unchanged and the screen still
            // closes.
            basketRecalculationViewModel.state.value?.let { basketViewModel.recalculateBasketWithState(it) }
            parentFragmentManager.popBackStack()
        }
        // Back discards the entered sums without touching the basket.
        binding.statusToolbar.setOnBackPressedListener { parentFragmentManager.popBackStack() }
    }
}
