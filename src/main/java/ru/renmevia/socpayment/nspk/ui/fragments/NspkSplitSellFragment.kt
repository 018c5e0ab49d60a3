/*
 * Shows the remaining card, cash and certificate amounts from the repository and lets the user pay
 * them off in two groups: certificate and card together, or cash on its own. Both buttons pass
 * their amounts to the same NspkPaymentHandler, and the result each payment call returns is
 * forwarded as an NspkNextPaymentPurposeUIEvent.
 */
package ru.renmevia.socpayment.nspk.ui.fragments

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renmevia.socpayment.R
import ru.renmevia.socpayment.common.repositories.DatabaseRepository
import ru.renmevia.socpayment.common.utils.neq
import ru.renmevia.socpayment.databinding.NspkFragmentSplitSellBinding
import ru.renmevia.socpayment.nspk.payments.NspkPaymentHandler

@AndroidEntryPoint
class NspkSplitSellFragment : Hilt_NspkSplitSellFragment(R.layout.nspk_fragment_split_sell) {

    @Inject
    lateinit var databaseRepository: DatabaseRepository

    private val binding: NspkFragmentSplitSellBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        // Remaining amounts are stored as [card, cash, certificate]
        val remainAmounts = databaseRepository.getRemainAmounts()
        val (amountCard, amountCash, amountCert) = remainAmounts

        binding.amountCardTV.text = getString(R.string.card_sum, amountCard)
        binding.amountTV.text = getString(R.string.cert_sum, amountCert)
        binding.amountCashTV.text = getString(R.string.cash_sum, amountCash)
        // The label depends only on whether a card part remains, because this button pays the card
        // part along with the certificate part.
        if (amountCard.neq(0.0)) {
            binding.basketPayCert.text = getString(R.string.pay_with_cert_and_card)
        } else {
            binding.basketPayCert.text = getString(R.string.pay_with_cert)
        }

        binding.basketPayCash.isEnabled = amountCash.neq(0.0)
        // The button stays enabled while either part remains, since it pays both parts. For
        // example, a certificate amount of 0.0 with a card amount of 200.0 keeps it enabled.
        binding.basketPayCert.isEnabled = amountCert.neq(0.0) || amountCard.neq(0.0)

        // One handler is created for each view creation and shared by both buttons, so it holds
        // the current activity.
        val handler = NspkPaymentHandler(databaseRepository, requireActivity())

        binding.basketPayCert.setOnClickListener {
            // The certificate and card parts are sent as one sum. For example, 300.0 + 200.0 sends
            // 500.0.
            handler.payWithCertAndCard(amountCert + amountCard) {
                sendEvent(NspkNextPaymentPurposeUIEvent(it))
            }
        }

        binding.basketPayCash.setOnClickListener {
            handler.payWithCash(amountCash) {
                sendEvent(NspkNextPaymentPurposeUIEvent(it))
            }
        }

        binding.basketToolbar.setOnBackPressedListener {
            requireActivity().onBackPressed()
        }
    }
}
