/*
 * Shows the basket screen, with a list of basket items and buttons to go on, cancel, or open a
 * recalculation. In onCreate it starts collecting the shared API event flow from BaseViewModel and
 * asks BasketViewModel to recalculate the basket from NFPViewModel's current basket and
 * authorisation answer state. The views are wired in onViewCreated. Pressing next asks for the
 * last authorisation to be cancelled, a successful cancellation event starts a re-authorisation,
 * and a successful re-authorisation sends a StartPaymentUIEvent with the authorised basket. Both
 * view models are activity-scoped, so their state is shared with other fragments of the same
 * activity.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.databinding.FragmentBasketBinding
import ru.renmevia.socpayment.ui.activities.RecalculateFragmentOpenedEvent
import ru.renmevia.socpayment.ui.adapters.BasketItemsAdapter
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel
import ru.renmevia.socpayment.ui.viewmodels.BasketViewModel
import ru.renmevia.socpayment.ui.viewmodels.LastAuthCancellationErrorApiEvent
import ru.renmevia.socpayment.ui.viewmodels.LastAuthCancellationStartApiEvent
import ru.renmevia.socpayment.ui.viewmodels.LastAuthCancellationSuccessfulApiEvent
import ru.renmevia.socpayment.ui.viewmodels.LowBalanceEvent
import ru.renmevia.socpayment.ui.viewmodels.NFPViewModel
import ru.renmevia.socpayment.ui.viewmodels.ReAuthRequestFailEvent
import ru.renmevia.socpayment.ui.viewmodels.ReAuthRequestStartEvent
import ru.renmevia.socpayment.ui.viewmodels.ReAuthRequestSuccessEvent
import ru.renmevia.socpayment.utils.DialogUtils

/**
 * Fragment to view all Basket items
 */
@AndroidEntryPoint
class BasketFragment @JvmOverloads constructor(
    viewModelFactory: (() -> ViewModelProvider.Factory)? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : Hilt_BasketFragment(R.layout.fragment_basket, dispatcher) {

     /**
      * When viewModelFactory is null, activityViewModels uses the activity's default factory.
      */
     private val basketViewModel: BasketViewModel by activityViewModels(factoryProducer = viewModelFactory)
     internal val nfpViewModel: NFPViewModel by activityViewModels(factoryProducer = viewModelFactory)
     private val binding: FragmentBasketBinding by viewBinding()
    /**
     * Created in onCreate, which runs before onViewCreated attaches it to the RecyclerView.
     */
    private lateinit var basketItemAdapter: BasketItemsAdapter

    /**
     * Re-authorisation is not started here. It runs only after handleApiEvent receives
     * LastAuthCancellationSuccessfulApiEvent.
     */
    private val onNextClicked = View.OnClickListener {
        Log.d(TAG, "Start sending cancellation if needed")
        basketViewModel.cancelLastAuth()
    }
    private val onCancelClicked = View.OnClickListener {
        // The cancellation request is sent only from successCallBack, so nothing is sent unless
        // the dialog invokes it.
        SendCancellationDialog(
            successCallBack = {
                Log.d(TAG, "start_sending_cancellationRequest")
                nfpViewModel.sendCancellationRequest()
            }
        ).show(requireActivity().supportFragmentManager, "NoticeDialogFragment")
    }


    private val onRecalculateClicked = View.OnClickListener {
        Log.d(TAG, "sending_recalculate_fragment_opened_event")
        sendEvent(RecalculateFragmentOpenedEvent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collection runs in the fragment's lifecycleScope rather than the view's. It ends
        // when the fragment is destroyed, and it is launched before recalculateBasket below.
        lifecycleScope.launch {
            BaseViewModel.tasksEventSharedFlow.collect {
                handleApiEvent(it)
            }
        }

        // Whenever the adapter invokes this callback, basketViewModel recomputes the basket
        // amounts.
        basketItemAdapter = BasketItemsAdapter(
            parentFragmentManager,
            { basketViewModel.updateAmounts() }
        )

        // The basket and the authorisation answer state both come from the activity-shared
        // NFPViewModel.
        val currentBasket = nfpViewModel.currentBasket
        val authorisationState = nfpViewModel.getAnswerState()
        basketViewModel.recalculateBasket(currentBasket, authorisationState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding needs a lifecycle owner so that observable values in the layout refresh the
        // views.
        binding.lifecycleOwner = this

        binding.basketItemsRV.adapter = basketItemAdapter
        binding.basketNextBtn.setOnClickListener(onNextClicked)
        binding.basketCancelBtn.setOnClickListener(onCancelClicked)
        binding.basketRecalculateFullBtn.setOnClickListener(onRecalculateClicked)

        binding.basketViewModel = basketViewModel

        binding.basketItemsRV.layoutManager = LinearLayoutManager(requireContext())
        binding.basketItemsRV.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * Any event type without a branch here is ignored, because the when has no else. Each start
     * event shows a loading status in the toolbar. Each fail event hides that status and shows the
     * event's errorDesc in a dialog.
     */
    internal fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is ReAuthRequestStartEvent -> {
                binding.basketToolbar.startLoading(getString(R.string.authorisation_in_process_status))
            }
            is ReAuthRequestFailEvent -> {
                binding.basketToolbar.hideStatus()
                DialogUtils.showErrorDialog(requireContext(), event.errorDesc)
            }
            is ReAuthRequestSuccessEvent -> {
                // move to payment with the authorised basket
                binding.basketToolbar.stopLoading(getString(R.string.authorisation_successful_status))

                // When no authorised basket is present, an internal error dialog is shown and
                // payment is not started.
                val authBasket = basketViewModel.authorisedBasket.value
                if (authBasket == null) {
                    val errorDesc = getString(R.string.error_internal_title)
                    DialogUtils.showErrorDialog(requireContext(), errorDesc)
                    return
                }
                sendEvent(StartPaymentUIEvent(authBasket))
            }
            is LastAuthCancellationStartApiEvent -> {
                binding.basketToolbar.startLoading(getString(R.string.cancellation_in_process_status))
            }
            is LastAuthCancellationSuccessfulApiEvent -> {
                binding.basketToolbar.stopLoading(getString(R.string.cancellation_successful_status))
                // A successful cancellation leads straight into a re-authorisation, whose events
                // come back through this same method.
                startReAuth()
            }
            is LastAuthCancellationErrorApiEvent -> {
                binding.basketToolbar.hideStatus()
                DialogUtils.showErrorDialog(requireContext(), event.errorDesc)
            }
            is LowBalanceEvent -> {
                DialogUtils.showErrorDialog(
                    requireContext(),
                    getString(R.string.warning_not_enought_cert_balance_msg),
                    false
                )
            }

        }
    }

    private fun startReAuth() {
        Log.d(TAG, "Start sending reAuth")
        basketViewModel.sendReAuthRequest()
    }

    companion object {
        /**
         * Tag used by this fragment's Log calls.
         */
        const val TAG = "BasketActivity"
    }
}
