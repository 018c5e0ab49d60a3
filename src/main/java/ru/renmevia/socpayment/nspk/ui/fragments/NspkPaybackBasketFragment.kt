/*
 * Shows the list of items to refund in a payback flow. On creation it builds, for each distinct
 * item code, the certificate amounts available from articles with that code, and passes them to
 * the list adapter with the basket view model's amount-update callback. It then copies the baskets
 * from the shared payback view model into the basket view model and asks it to recalculate. Next
 * starts the refund with the authorised basket, and Cancel goes back.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.databinding.FragmentNspkPaybackBasketBinding
import ru.renmevia.socpayment.nspk.payments.NspkRefundingBasketGenerator
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackBasketViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkPaybackViewModel
import ru.renmevia.socpayment.ui.adapters.NspkBasketItemsPaybackAdapter

/**
 * When viewModelFactory is null, activityViewModels falls back to its default factory. The
 * dispatcher is passed on to the generated base class.
 */
@AndroidEntryPoint
class NspkPaybackBasketFragment @JvmOverloads constructor(
    viewModelFactory: (() -> ViewModelProvider.Factory)? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : Hilt_NspkPaybackBasketFragment(R.layout.fragment_nspk_payback_basket, dispatcher) {

    companion object {
        const val TAG = "NspkPaybackBasketFragment"
    }

    private lateinit var basketItemAdapter: NspkBasketItemsPaybackAdapter
    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of the same activity.
     */
    private val nspkPaybackViewModel: NspkPaybackViewModel by activityViewModels(factoryProducer = viewModelFactory)
    private val nspkPaybackBasketViewModel: NspkPaybackBasketViewModel by activityViewModels(
        factoryProducer = viewModelFactory
    )

    private val binding: FragmentNspkPaybackBasketBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because of toSet, two items with code A produce a single map key A.
        val itemsCodes = nspkPaybackViewModel.basketToRefund.basketItems.map { it.code }.toSet()
        val availableCertAmountsForItems = itemsCodes.associateWith { itemCode ->
            NspkRefundingBasketGenerator.getAvailableAmounts(
                nspkPaybackViewModel.refundingBasket.certificateBasketState.articles.filter {
                    it.articleCode == itemCode
                }
            )
        }
        basketItemAdapter = NspkBasketItemsPaybackAdapter(
            parentFragmentManager,
            availableCertAmountsForItems,
            nspkPaybackBasketViewModel::updateAmounts
        )
        // These three values are assigned before recalculateRefundBasket runs.
        nspkPaybackBasketViewModel.refundingBasket.value =
            nspkPaybackViewModel.refundingBasket
        nspkPaybackBasketViewModel.basketToRefund.value = nspkPaybackViewModel.basketToRefund
        nspkPaybackBasketViewModel.originalBasket.value = nspkPaybackViewModel.originalBasketPurchase
        nspkPaybackBasketViewModel.recalculateRefundBasket()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData used in the layout bindings update while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        with(binding) {
            basketItemsRV.adapter = basketItemAdapter
            basketNextBtn.setOnClickListener(onNextClicked)
            basketCancelBtn.setOnClickListener(onCancelClicked)
            nspkPaybackBasketViewModel = this@NspkPaybackBasketFragment.nspkPaybackBasketViewModel
            basketItemsRV.layoutManager = LinearLayoutManager(requireContext())
            basketItemsRV.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
        }
    }

    private val onNextClicked = View.OnClickListener {
        // The !! throws if authorisedBasket has no value when Next is tapped.
        sendEvent(StartRefundUIEvent(nspkPaybackBasketViewModel.authorisedBasket.value!!))
    }

    private val onCancelClicked = View.OnClickListener {
        requireActivity().onBackPressed()
    }
}
