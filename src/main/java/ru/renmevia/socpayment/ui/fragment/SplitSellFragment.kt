/*
 * Shows the remaining amounts to pay by card, cash and certificate, and lets the user pay each
 * part. The amounts are read once from the database repository when the view is created. Each
 * button passes its amount to one shared PaymentHandler. When the handler calls back, the result
 * is wrapped in a NextPaymentPurposeUIEvent and sent on. The toolbar's back action defers to the
 * activity.
 */
package ru.renmevia.socpayment.ui.fragment

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.databinding.FragmentSplitSellBinding
import ru.renmevia.socpayment.payments.PaymentHandler

@AndroidEntryPoint
class SplitSellFragment : Hilt_SplitSellFragment(R.layout.fragment_split_sell) {

    @Inject lateinit var databaseRepository: DatabaseRepository
    private val binding by viewBinding<FragmentSplitSellBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this

        // The destructuring relies on the components arriving in card, cash, certificate order.
        val (amountCard, amountCash, amountCert) = databaseRepository.getRemainAmounts()

        binding.amountCardTV.text = getString(R.string.card_sum, amountCard)
        binding.amountTV.text = getString(R.string.cert_sum, amountCert)
        binding.amountCashTV.text = getString(R.string.cash_sum, amountCash)

        // A part with nothing left keeps its pay button disabled.
        binding.basketPayCard.isEnabled = amountCard.neq(0.0)
        binding.basketPayCash.isEnabled = amountCash.neq(0.0)
        binding.basketPayCert.isEnabled = amountCert.neq(0.0)

        val paymentHandler = PaymentHandler(databaseRepository, requireActivity())

        binding.basketPayCert.setOnClickListener {
            // The amounts used on click are those read at view creation, not reloaded.
            paymentHandler.payWithCert(amountCert) { sendEvent(NextPaymentPurposeUIEvent(it)) }
        }

        binding.basketPayCard.setOnClickListener {
            paymentHandler.payWithCard(amountCard) { sendEvent(NextPaymentPurposeUIEvent(it)) }
        }

        binding.basketPayCash.setOnClickListener {
            paymentHandler.payWithCash(amountCash) { sendEvent(NextPaymentPurposeUIEvent(it)) }
        }

        binding.basketToolbar.setOnBackPressedListener {
            requireActivity().onBackPressed()
        }
    }
}
