/*
 * Shows the basket of goods that was pre-authorised for payment and lets the user continue or
 * cancel. On creation it recalculates the basket from the goods and pre-authorisation state and
 * builds the list adapter. When the adapter reports edits, it feeds the current items back to the
 * basket view model to refresh the amounts. The companion's list of partially paid codes is shared
 * by every instance: while it is non-empty, a dialog opens and the amounts are refreshed on each
 * resume. Next sends either a re-pre-authorisation event or a payment event, depending on whether
 * the basket changed.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.util.Log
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
import ru.renmevia.socpayment.databinding.FragmentNspkBasketBinding
import ru.renmevia.socpayment.nspk.ui.viewmodels.GoodsViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkBasketViewModel
import ru.renmevia.socpayment.nspk.ui.viewmodels.NspkViewModel
import ru.renmevia.socpayment.ui.adapters.NspkBasketItemsAdapter
import ru.renmevia.socpayment.utils.DialogUtils

@AndroidEntryPoint
class NspkBasketFragment @JvmOverloads constructor(
    viewModelFactory: (() -> ViewModelProvider.Factory)? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : Hilt_NspkBasketFragment(R.layout.fragment_nspk_basket, dispatcher) {
    companion object {
        const val TAG = "NspkBasketFragment"
        /**
         * Lives in the companion, so it survives fragment recreation and is read by every
         * instance; any non-empty content triggers the dialog and the refresh on resume.
         */
        var partialCertPaymentItems: MutableList<String> = mutableListOf()
    }

    private val binding: FragmentNspkBasketBinding by viewBinding()

    /**
     * All three view models are scoped to the activity and shared with other screens; a supplied
     * factory replaces the default one only when it is non-null.
     */
    private val goodsViewModel: GoodsViewModel by activityViewModels(factoryProducer = viewModelFactory)
    private val nspkViewModel: NspkViewModel by activityViewModels(factoryProducer = viewModelFactory)
    private val nspkBasketViewModel: NspkBasketViewModel by activityViewModels(factoryProducer = viewModelFactory)

    // адаптер для списка элементов корзины
    private lateinit var nspkBasketItemAdapter: NspkBasketItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the dialog only if the fragment under this tag is not already that dialog, so an
        // open dialog is not stacked again when the fragment is recreated.
        if (partialCertPaymentItems.isNotEmpty() &&
            parentFragmentManager.findFragmentByTag(TAG) !is SendPartialCertPaymentDialog)
            SendPartialCertPaymentDialog().show(parentFragmentManager, TAG)

        // создаём адаптер
        nspkBasketItemAdapter =
            NspkBasketItemsAdapter(parentFragmentManager, { nspkBasketViewModel.updateAmounts(nspkBasketItemAdapter.getBasketItems()) })

        // пересчитываем корзину
        val currentBasket = goodsViewModel.currentBasket
        // Runs in onCreate rather than onViewCreated, so the recalculation happens once per
        // fragment instance and not every time the view is rebuilt.
        nspkBasketViewModel.recalculateBasket(currentBasket, nspkViewModel.preAuthState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        with(binding) {
            // устанавливаем адаптер
            basketItemsRV.adapter = nspkBasketItemAdapter

            // устанавливаем обработчики для клика
            basketNextBtn.setOnClickListener(onNextClicked)
            basketCancelBtn.setOnClickListener(onCancelClicked)

            // присоединяем вью модель
            binding.nspkBasketViewModel = this@NspkBasketFragment.nspkBasketViewModel

            binding.basketItemsRV.layoutManager = LinearLayoutManager(requireContext())
            binding.basketItemsRV.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // Each emission of true opens a new error dialog, including a value redelivered when
            // the view is recreated.
            this@NspkBasketFragment.nspkBasketViewModel.isButtonDisabled.observe(viewLifecycleOwner) { isDisabled ->
                if (isDisabled)
                    DialogUtils.showErrorDialog(requireContext(), getString(R.string.choose_more))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so amounts are refreshed after returning from the partial-payment
        // dialog.
        validatePreAuthSending()
    }

    private fun validatePreAuthSending() {
        if (partialCertPaymentItems.isNotEmpty()) {
            val nspkItemViewModels = nspkBasketItemAdapter.getBasketItems()
            // The matching item for each code is only logged; codes with no item in the adapter
            // are skipped.
            partialCertPaymentItems.forEach { partialPayedTruCode ->
                val item =
                    nspkItemViewModels.firstOrNull { it.basketItem.truCode == partialPayedTruCode }
                item?.let {
                    Log.d(TAG, "partially paid item is $it")
                }
            }
            // Recalculates amounts from all adapter items, not just the partially paid ones.
            nspkBasketViewModel.updateAmounts(nspkItemViewModels)
        }
    }

    // передаём заказ на повторную предавторизацию или на оплату
    private val onNextClicked = View.OnClickListener {
        // A basket changed since authorisation needs a new pre-authorisation, while an unchanged
        // one goes straight to payment. Both branches require authorisedBasket to hold a value.
        if (nspkBasketViewModel.isBasketChanged()) {
            Log.d(TAG, "sending StartRePreAuthUIEvent")
            sendEvent(StartRePreAuthUIEvent(nspkBasketViewModel.authorisedBasket.value!!))
        } else {
            Log.d(TAG, "sending StartPaymentUIEvent")
            sendEvent(StartPaymentUIEvent(nspkBasketViewModel.authorisedBasket.value!!))
        }

    }

    // клик по кнопке отмены
    private val onCancelClicked = View.OnClickListener {
        // Cancelling uses the activity's normal back handling.
        requireActivity().onBackPressed()
    }
}
