/*
 * Runs a sell payment through the shared event flows, showing each stage in one reused
 * MessageFragment. On create it subscribes to API and UI events. After two seconds it shows
 * progress and calls acceptLastAuth. A finished batch produces a success result with a receipt
 * built from NFPViewModel's answer state and basket.
 */
package ru.renmevia.socpayment.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.models.FiscalType
import ru.renmevia.socpayment.common.ui.viewmodels.ApiEvent
import ru.renmevia.socpayment.ui.fragment.BaseFragment
import ru.renmevia.socpayment.ui.fragment.MessageFragment
import ru.renmevia.socpayment.ui.viewmodels.BaseViewModel
import ru.renmevia.socpayment.ui.viewmodels.BatchRequestErrorAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.BatchRequestFinishedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.BatchRequestStartedAPIEvent
import ru.renmevia.socpayment.ui.viewmodels.NFPViewModel

@AndroidEntryPoint
class SellActivity: Hilt_SellActivity() {
	
	override val containerId = R.id.sell_fragment
	
	/**
	 * One instance is kept for every stage; its content changes by posting a setup lambda to
	 * funcLiveData instead of creating a new fragment.
	 */
	private val messageFragment = MessageFragment()
	
	private val nfpViewModel: NFPViewModel by viewModels()
	
	private fun handleApiEvent(event: ApiEvent){
		if(event is BatchRequestStartedAPIEvent){
			// The lambda is posted before navigating, so the fragment already holds its setup when
			// it is shown.
			messageFragment.funcLiveData.value = {messageFragment.setInProgress()}
			navigateTo(messageFragment)
		} else if(event is BatchRequestErrorAPIEvent){
			messageFragment.funcLiveData.value = {
				messageFragment.setError(
					event.message, event.desc,
					resources.getString(R.string.return_to_payment)
				)
			}
			navigateTo(messageFragment)
		} else if(event is BatchRequestFinishedAPIEvent){
			messageFragment.funcLiveData.value = {
				messageFragment.setSuccess(resources.getString(R.string.success_payment_title, event.transactionAmount), "")
			}
			navigateTo(messageFragment)
			// Waits PRINT_DELAY (2000 ms) so the success message stays visible; the answer state
			// is read only after that wait.
			lifecycleScope.launch {
				delay(PRINT_DELAY)
				
				setSuccessfulPaymentResult(
					authorisationId = nfpViewModel.getAnswerState().transactionId,
					slipData = createCertReceipt(
						nfpViewModel.getAnswerState().transactionId,
						event.cardData.pan,
						nfpViewModel.getAnswerState().buyerData?.get(0),
						nfpViewModel.currentBasket,
						FiscalType.SELL
					)
				)
			}
		}
	}
	
	private fun handleUIEvent(event: UIEvent){
		if(event is InteractPaymentUIEvent){
			setErrorIntegrationResult(event.msg)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.activity_sell)
		
		messageFragment.applicationContext = this.applicationContext
		
		//start task processing
		lifecycleScope.launch {
			// Both flows are reached through companion objects, so events from any view model or
			// fragment come here while lifecycleScope is active.
			BaseViewModel.tasksEventSharedFlow.collect {
				handleApiEvent(it)
			}
		}
		lifecycleScope.launch {
			BaseFragment.tasksEventSharedFlow.collect {
				handleUIEvent(it)
			}
		}
		
		lifecycleScope.launch {
			// wait activity to set up
			delay(PRINT_DELAY)
			messageFragment.funcLiveData.value = {messageFragment.setInProgress()}
			navigateTo(messageFragment)
			
			nfpViewModel.acceptLastAuth()
		}
	}
	
	override fun onResume() {
		super.onResume()
		navigateTo(messageFragment)
		messageFragment.funcLiveData.value = {
			messageFragment.setInProgress(
				getString(R.string.start_soc_payment), getString(R.string.start_soc_payment_desc)
			)
		}
	}
	
	companion object {
		/**
		 * In milliseconds; used for both the start-up wait and the post-success wait.
		 */
		private const val PRINT_DELAY = 2_000L
	}
}
